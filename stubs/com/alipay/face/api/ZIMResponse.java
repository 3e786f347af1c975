// Stand-in for the Alipay face-verification SDK's com.alipay.face.api.ZIMResponse (an SDK and service that cannot be
// had), written from the app's calls; not the SDK's code. code: 1000 verified; 1003 the user left the verification.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;

    public ZIMResponse(int code) {
        this.code = code;
    }
}
