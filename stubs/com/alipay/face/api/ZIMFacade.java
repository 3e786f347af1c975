// Stand-in for the Alipay face-verification SDK's com.alipay.face.api.ZIMFacade (an SDK and service that cannot be
// had), written from the app's calls; not the SDK's code. There is no camera or verification service behind it:
// verify answers, on the main thread, that the face was not verified because the user left (code 1003), so the app
// takes its own failure path.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    /** The user left the verification before it ended. */
    static final int CODE_USER_CANCELLED = 1003;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    /** What the verification server is told of the device and app, as a JSON string. */
    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("appName", context.getPackageName())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String certifyId, boolean isCapture, Map<String, String> extParams, final ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(new ZIMResponse(CODE_USER_CANCELLED));
            }
        });
    }
}
