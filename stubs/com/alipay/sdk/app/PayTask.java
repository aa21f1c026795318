// Stand-in for Alipay PayTask (no reachable registry serves it): no cashier exists here, so a payment answers "user cancelled" (6001) unless a test sets the result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test/start-up setting: the resultStatus the next payments answer ("9000" paid, "6001" cancelled, "4000" failed…); null restores 6001. */
    public static void setResultForTest(String resultStatus) {
        resultForTest = resultStatus;
    }

    /** Blocking like the real cashier (call it off the main thread); answers {resultStatus, result, memo}. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultForTest == null ? "6001" : resultForTest;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo(status));
        return result;
    }

    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "";
            case "6001":
                return "用户中途取消";
            case "4000":
                return "订单支付失败";
            default:
                return "支付结果未知";
        }
    }
}
