// Stand-in for the Alipay SDK (not available): only what the app calls; see README.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Alipay payment. There is no Alipay here: pay() answers at once with an unpaid result
 * (resultStatus 6001, cancelled) in the SDK's result format. Only a test may set answerPaid to get "9000".
 */
public class PayTask {

    /** When true pay() answers paid (resultStatus 9000). Default false: unpaid. For tests only. */
    public static boolean answerPaid = false;

    /** The order string of the last pay() call. */
    public static String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the order; returns "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        lastOrderInfo = orderInfo;
        if (answerPaid) {
            return "resultStatus={9000};memo={支付成功};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={支付未完成};result={}";
    }

    /** Whether an Alipay account is set up on the device: none here. */
    public boolean a() {
        return false;
    }
}
