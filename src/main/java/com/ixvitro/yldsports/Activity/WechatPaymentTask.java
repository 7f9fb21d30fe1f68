/*
 * Asks the server for payment parameters for an order and forwards the parsed JSON to the
 * OnlineActivity's resultHandler as message 3001, where the WeChat or Alipay payment actually
 * starts. requestWechatPay runs on the worker thread and handleWechatResult handles the reply on
 * the main thread; no loading view is shown.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Silences the lint warning for String.format without an explicit Locale, which the price
 * conversion below uses.
 */
@SuppressLint("DefaultLocale")
class WechatPaymentTask
        extends AsyncTask<String, Integer, String> {
    final OnlineActivity activity;

    public WechatPaymentTask(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestWechatPay(params);
    }

    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        handleWechatResult(result);
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * 发所有支付信息
     *
     * @param params 商品名、价格、订单号、支付方式
     */
    protected String requestWechatPay(String... params) {
        // params must hold product name, price, order number and tool, in that order; fewer than
        // four entries throws ArrayIndexOutOfBoundsException.
        String productName = params[0];
        String orderPrice = params[1];
        String orderNo = params[2];// 订单号
        String tool = params[3];

        HashMap<String, String> map = new HashMap<>();
        map.put("tool", tool);
        map.put("plat", "Android");
        map.put("order_no", orderNo);
        map.put("product_name", productName);
        // tool is dereferenced here, so a null tool throws NullPointerException.
        if (tool.equals("wechat")) {
            // 微信以分为单位
            map.put("order_price", String.format("%.0f", Float.valueOf(orderPrice) * 100));
        } else {
            // Other tools send the price text unchanged.
            map.put("order_price", orderPrice);
        }

        // 访问服务器，取回支付参数
        return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/payment/wechat", map);
    }

    protected void updateProgress(Integer... progress) {
    }

    protected void handleWechatResult(String result) {
        // An empty or null response shows the load-error toast and sends nothing, so no payment
        // starts.
        if (TextUtils.isEmpty(result)) {
            // 警告
            super.onPostExecute(result);

            Toast.makeText(activity.getApplicationContext(),
                    R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // 收到服务端返回的支付参数
                JSONObject object = new JSONObject(result);

                Message msg = new Message();
                // 3001 is the code that PayResultHandler2 treats as the server's payment
                // parameters.
                msg.what = 3001;
                msg.obj = object;
                // 交给resultHandler处理
                activity.resultHandler.sendMessage(msg);
            } catch (Exception e) {
                // Text that is not a JSON object ends here with only a stack trace and no message.
                e.printStackTrace();
            }
        }
    }
}
