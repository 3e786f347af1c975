// Stand-in for the OSET ad SDK's com.kc.openset.ad.OSETRewardVideoCache (an SDK and ad service that cannot be had),
// written from the app's calls; not the SDK's code. Its reward video "plays" at once: showAd reports, on the main
// thread, onLoad, onShow, onVideoStart, onVideoEnd, onReward and onClose in that order, and verify confirms a key
// once if a video of this cache issued it with its reward.
package com.kc.openset.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.OSETVideoListener;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class OSETRewardVideoCache {
    /** The answer to verify: whether the key is that of a rewarded video. */
    public interface VerifyListener {
        void onVerify(boolean isReward);
    }

    private static final OSETRewardVideoCache INSTANCE = new OSETRewardVideoCache();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> rewardKeys = new HashSet<>();
    private Context context;
    private String posId;
    private String userId;
    private OSETVideoListener listener;

    public static OSETRewardVideoCache getInstance() {
        return INSTANCE;
    }

    public OSETRewardVideoCache setContext(Context context) {
        this.context = context;
        return this;
    }

    public OSETRewardVideoCache setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public OSETRewardVideoCache setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public OSETRewardVideoCache setOSETVideoListener(OSETVideoListener listener) {
        this.listener = listener;
        return this;
    }

    /** Nothing to fetch: the stand-in's video is always ready. */
    public void startLoad() {
    }

    public void showAd(Activity activity) {
        final OSETVideoListener videoListener = listener;
        if (videoListener == null) {
            return;
        }
        final String key = UUID.randomUUID().toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                videoListener.onLoad();
                videoListener.onShow(key);
                videoListener.onVideoStart();
                videoListener.onVideoEnd(key);
                synchronized (rewardKeys) {
                    rewardKeys.add(key);
                }
                videoListener.onReward(key, 1);
                videoListener.onClose(key);
            }
        });
    }

    /** Answers at once: true for a key a rewarded video of this cache issued, the first time it is asked. */
    public void verify(String key, VerifyListener callback) {
        boolean isReward;
        synchronized (rewardKeys) {
            isReward = rewardKeys.remove(key);
        }
        callback.onVerify(isReward);
    }

    public void destroy() {
        listener = null;
        context = null;
    }
}
