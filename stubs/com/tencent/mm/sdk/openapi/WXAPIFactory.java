// Stand-in for the WeChat SDK (not available): only what the app calls; see README.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;


/**
 * Makes the IWXAPI. There is no WeChat app here: the handle keeps the last request it was given, says
 * whether "WeChat is installed" from a field, and answers a sign-in request the way WeChat does, by starting
 * the app's wxapi.WXEntryActivity with the answer in the Intent. A payment request is not paid (the app has no
 * WXPayEntryActivity to hear an answer) unless a test sets payPaid: then, as WeChat Pay's server notifies the shop's
 * backend, the order (its prepay id is the order's trade number at the stand-in server) is reported paid to the app's
 * backend (the server its setting R.string.defaultServerAddress names) through /api/v3.0/order/finish.
 */
public class WXAPIFactory {

    /** What isWXAppInstalled() answers; a test or the start command may set it. */
    public static boolean installed = false;

    /** The last request given to sendReq (any IWXAPI). */
    public static BaseReq lastRequest;

    /**
     * The code a sign-in request is answered with (errCode 0). Null: the sign-in is answered as
     * cancelled by the user (errCode -2). Set by a test or the start command.
     */
    public static String signInCode;

    /** When true a payment request is paid. Default false: unpaid. For tests only. */
    public static boolean payPaid = false;

    static final String EXTRA_ERR_CODE = "wxstandin_errCode";
    static final String EXTRA_CODE = "wxstandin_code";
    static final String EXTRA_STATE = "wxstandin_state";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastRequest = req;
            if (req instanceof SendAuth.Req) {
                answerSignIn((SendAuth.Req) req);
            }
            if (req instanceof PayReq && payPaid) {
                final String outTradeNo = ((PayReq) req).prepayId;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        notifyPaid(outTradeNo);
                    }
                }).start();
            }
            return true;
        }

        private void answerSignIn(SendAuth.Req req) {
            String packageName = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String code = signInCode;
            if (code != null) {
                intent.putExtra(EXTRA_ERR_CODE, 0);
                intent.putExtra(EXTRA_CODE, code);
            } else {
                intent.putExtra(EXTRA_ERR_CODE, -2);
            }
            intent.putExtra(EXTRA_STATE, req.state);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // the app has no WXEntryActivity: nobody to answer
            }
        }

        /** WeChat Pay's payment notification to the shop's backend. */
        private void notifyPaid(String outTradeNo) {
            standin.StandInServer.reportPaid(context.getString(context.getResources().getIdentifier("defaultServerAddress",
                    "string", context.getPackageName())), outTradeNo, "wechat");
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            handler.onResp(resp);
            return true;
        }
    }
}
