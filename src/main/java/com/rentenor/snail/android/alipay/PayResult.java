package com.rentenor.snail.android.alipay;

import java.util.Map;

/**
 * 名称：支付宝支付结果
 * Reads the map that PayTask.payV2 returns; resultStatus "9000" means the payment succeeded.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    /**
     * Stays null when the raw map was null or has no resultStatus key.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
