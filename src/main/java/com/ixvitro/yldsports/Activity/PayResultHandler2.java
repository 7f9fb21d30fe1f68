/*
 * Handler for OnlineActivity's payment flow. Message 3001 carries the server's payment parameters
 * from WechatPaymentTask and starts either a WeChat payment request or an Alipay payment on a new
 * thread. Message 1 brings the Alipay result string back from AlipayPayRunnable2 and decides where
 * the user goes next, and message 2 shows a check result. The progress dialog shown when Alipay
 * starts is dismissed when its result arrives.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.toosl.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果回调
 */
class PayResultHandler2 extends Handler {
    final OnlineActivity activity;

    PayResultHandler2(OnlineActivity onlineActivity) {
        activity = onlineActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 3001://服务端返回支付参数后发起支付
                // This is the JSON object built by WechatPaymentTask.handleWechatResult. A retcode
                // other than 0 shows the server's errormsg instead of paying.
                JSONObject obj = (JSONObject) message.obj;
                try {
                    int retCode = obj.getInt("retcode");
                    if (retCode == 0) {
                        // Only "wechat" takes the WeChat path; any other tool value, including a
                        // different spelling or case, falls through to Alipay.
                        String tool = obj.getString("tool");
                        if ("wechat".equals(tool)) {
                            // Each field is read with getString, so a single missing key throws
                            // JSONException and no payment starts.
                            String timeStamp = obj.getString("timestamp");
                            String appId = obj.getString("appid");
                            String partnerId = obj.getString("partnerid");
                            String prepayId = obj.getString("prepayid");
                            String nonceStr = obj.getString("noncestr");
                            String packageValue = obj.getString("package");
                            String sign = obj.getString("sign");

                            // The request is handed to the application's shared WeChat API object
                            // through sendReq.
                            PayReq req = new PayReq();
                            req.appId = appId;
                            req.partnerId = partnerId;
                            req.prepayId = prepayId;
                            req.packageValue = packageValue;
                            req.nonceStr = nonceStr;
                            req.timeStamp = timeStamp;
                            req.sign = sign;
                            // 发起支付
                            IncoolApplication.getWxApi().sendReq(req);
                        } else {
                            // 成功，开启支付宝
                            String orderInfo = OrderActivity.buildPayParams(activity.orderId, activity.orderName, activity.orderName, activity.finalPrice);
                            // The order string is built from the activity's orderId, orderName
                            // (used twice) and finalPrice, then signed. orderId must already be
                            // set, as CreateOrderTask2 does before starting payment.
                            String sign = OrderActivity.rsaSign(orderInfo);
                            try {
                                // The signature is URL-encoded before being quoted into payInfo.
                                // Every Java platform must support UTF-8, so this catch is not
                                // expected to run.
                                sign = URLEncoder.encode(sign, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The resulting shape is orderInfo&sign="encodedSign"& followed by the
                            // sign-type parameter.
                            final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"&"
                                    + OrderActivity.getSignTypeParam();

                            // 调用pay方法，启动支付宝支付
                            AlipayPayRunnable2 alipayPayRunnable2 = new AlipayPayRunnable2(this, payInfo);
                            // 必须异步调用
                            Thread payThread = new Thread(alipayPayRunnable2);
                            // The thread is started before the progress dialog is shown; case 1
                            // below dismisses the dialog when the result arrives.
                            payThread.start();
                            activity.progressDialog.show();
                        }
                    } else {
                        // 不成功，弹出错误信息
                        String errormsg = obj.getString("errormsg");
                        activity.showPayResult(errormsg);
                    }
                } catch (JSONException e) {
                    // A malformed or incomplete object ends here with only a stack trace, and the
                    // user sees no message.
                    e.printStackTrace();
                }
                break;
            case 1: {
                // The dialog is dismissed first so that it closes whatever the result is.
                activity.progressDialog.dismiss();
                PayResult payResult = new PayResult((String) message.obj);
                String resultStatus = payResult.resultStatus;
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 得到从上个界面传过来的参数
                    activity.competition = activity.getIntent().getStringExtra("Competition");
                    // The extras are read again from the launching intent, so routing depends on
                    // how the activity was opened rather than on values set earlier.
                    activity.orderDetails = activity.getIntent().getStringExtra("OederDetails");
                    //判断是否为竞赛详情跳转过来的
                    if ("Competition".equals(activity.competition)) {
                        // "Competition" goes to EntryActivity and "OederDetails" goes to
                        // MainActivity with tab "4". Any other launch goes to
                        // PaymentSuccessfulActivity with the order details as extras.
                        Intent intenda = new Intent(activity, EntryActivity.class);
                        activity.startActivity(intenda);
                    } else if ("OederDetails".equals(activity.orderDetails)) {
                        Intent intenda = new Intent(activity, MainActivity.class);
                        intenda.putExtra("tab", "4");
                        activity.startActivity(intenda);
                    } else {
                        Intent intent = new Intent(activity, PaymentSuccessfulActivity.class);
                        intent.putExtra("typeo", activity.payType);
                        intent.putExtra("titlep", activity.title);
                        intent.putExtra("orderName", activity.orderName);
                        intent.putExtra("product_id", activity.productId);
                        intent.putExtra("zc_id", activity.zcId);
                        intent.putExtra("preorder_zcsceneid", activity.preorderZcSceneId);
                        activity.startActivity(intent);
                    }
                    // The activity is finished after each of the three routes, so the payment
                    // screen leaves the back stack.
                    activity.finish();
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2:
                // obj is the boolean posted by AlipayCheckRunnable2, shown as text.
                Toast.makeText(activity, "检查结果为：" + message.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
