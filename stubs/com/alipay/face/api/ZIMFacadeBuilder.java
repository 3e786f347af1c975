// Stand-in for the Alipay face-verification SDK's com.alipay.face.api.ZIMFacadeBuilder (an SDK and service that
// cannot be had), written from the app's calls; not the SDK's code.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
