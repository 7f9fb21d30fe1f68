// Stand-in for the Alipay SDK (not available): only what the app calls; see README.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay payment. There is no Alipay here: pay() answers at once with an unpaid result
 * (resultStatus 6001, cancelled) in the SDK's result format. Only a test may set answerPaid to get "9000"; then,
 * as Alipay's server notifies the shop's backend, the order (out_trade_no) is reported paid to the app's backend
 * (the server its setting R.string.defaultServerAddress names) through /api/v3.0/order/finish with trade_status=TRADE_SUCCESS.
 */
public class PayTask {

    /** When true pay() answers paid (resultStatus 9000). Default false: unpaid. For tests only. */
    public static boolean answerPaid = false;

    /** The order string of the last pay() call. */
    public static String lastOrderInfo;

    private static final Pattern OUT_TRADE_NO = Pattern.compile("out_trade_no=\"([^\"]*)\"");

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the order; returns "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        lastOrderInfo = orderInfo;
        if (answerPaid) {
            Matcher m = OUT_TRADE_NO.matcher(orderInfo);
            if (m.find()) notifyPaid(m.group(1));
            return "resultStatus={9000};memo={支付成功};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={支付未完成};result={}";
    }

    /** Whether an Alipay account is set up on the device: none here. */
    public boolean a() {
        return false;
    }

    /** Alipay's payment notification to the shop's backend. */
    private void notifyPaid(String outTradeNo) {
        standin.StandInServer.reportPaid(activity.getString(activity.getResources().getIdentifier("defaultServerAddress",
                "string", activity.getPackageName())), outTradeNo, "alipay");
    }
}
