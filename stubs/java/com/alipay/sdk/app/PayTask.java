// Stand-in for Alipay SDK PayTask: no Alipay here, payV2 answers cancelled ("6001"), or paid ("9000") when a test set testPaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class PayTask {
    /** Set by tests only: payments succeed. */
    public static volatile boolean testPaid;
    /** Set by tests only: told the order string of each paid order, as the payment server tells the backend. */
    public static volatile Consumer<String> testPaymentNotifier;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = testPaid;
        Consumer<String> notifier = testPaymentNotifier;
        if (paid && notifier != null) {
            notifier.accept(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
