// Stand-in for the Alipay face-verification SDK's com.alipay.face.api.ZIMCallback (an SDK and service that cannot
// be had), written from the app's calls; not the SDK's code. The verification's answer; the return value tells the
// SDK the app took it.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
