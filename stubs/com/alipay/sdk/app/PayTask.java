// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the payment service is not rebuilt here; the real SDK
// would talk to Alipay's servers from payV2), written from the app's calls; not the SDK's code.
// payV2 answers as a user who closed the cashier: resultStatus 6001, nothing paid. Only a test's own call to
// answerNext may give the next payV2 another result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> next;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result the next payV2 call returns. */
    public static synchronized void answerNext(Map<String, String> result) {
        next = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            if (next != null) {
                Map<String, String> result = next;
                next = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
