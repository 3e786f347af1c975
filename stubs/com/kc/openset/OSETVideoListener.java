// Stand-in for the OSET ad SDK's com.kc.openset.OSETVideoListener (an SDK that cannot be had), written from the
// app's implementations; not the SDK's code. The reward-video callbacks, in the order the stand-in
// OSETRewardVideoCache reports them: onLoad, onShow, onVideoStart, onVideoEnd, onReward, onClose.
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onShow(String key);

    void onClick();

    void onClose(String key);

    void onVideoStart();

    void onVideoEnd(String key);

    void onError(String code, String message);

    void onReward(String key, int i);

    void onServiceResponse(int code);
}
