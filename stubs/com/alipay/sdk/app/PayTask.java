// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the payment service is not rebuilt here; the real SDK
// would talk to Alipay's servers from payV2), written from the app's calls; not the SDK's code.
// payV2 always answers as a user who closed the cashier: resultStatus 6001, nothing paid. An order or top-up becomes
// paid only by a test's own call of StubServer.alipayNotify on the stand-in server object.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
