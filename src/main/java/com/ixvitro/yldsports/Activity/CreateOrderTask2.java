/*
 * Background task that posts an order to the server's order/add endpoint. On success it stores the
 * returned order number on the OnlineActivity and starts Alipay or WeChat payment according to its
 * preorderSceneId. The caller passes 17 positional strings. createOrder runs on the worker thread,
 * maps them to request keys and returns the raw response, and handleOrderResult parses that
 * response on the main thread. The optional loading view is shown in onPreExecute and hidden again
 * on every result path.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class CreateOrderTask2
        extends AsyncTask<String, Integer, String> {
    /**
     * When true, the activity's loadingLayout and loadingSpinner stay visible for the whole
     * request.
     */
    private boolean showLoading;
    /**
     * Used only for the order-creation-failed toast; the other toasts use the activity's
     * application context.
     */
    private Context context;

    public CreateOrderTask2(OnlineActivity activity, Context currentActivity, boolean loading) {
        this.activity = activity;
        this.context = currentActivity;
        this.showLoading = loading;
    }

    final OnlineActivity activity;

    @Override
    protected String doInBackground(String... params) {
        return createOrder(params);
    }

    /**
     * Delegates to updateProgress, which is empty; nothing in this task calls publishProgress.
     */
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        handleOrderResult(result);
    }

    @Override
    protected void onPreExecute() {
        if (this.showLoading) {
            this.activity.loadingLayout.setVisibility(View.VISIBLE);
            this.activity.loadingSpinner.startSpinning();
        }
    }

    /**
     * Runs on the worker thread. params must hold at least 17 entries, otherwise indexing throws
     * ArrayIndexOutOfBoundsException and the task fails.
     */
    protected String createOrder(String... params) {
        // 读取订单参数
        this.userId = params[0];
        this.productId = params[1];
        this.prepaid = params[2];
        this.counts = params[3];
        this.fullPrice = params[4];
        this.sceneId = params[5];
        this.usedPoints = params[6];
        this.paymentStatus = params[7];
        this.contacts = params[8];
        this.contactsPhone = params[9];
        // Index 10 is stored as remarks and sent as preorder_remarks; ConfirmOrderDialogListener
        // puts the activity's couponId in this slot.
        this.remarks = params[10];
        this.invoiceType = params[11];
        this.deliveryAddressId = params[12];
        this.invoiceHeader = params[13];
        // 添加常用联系人到产品预定
        this.activity.deductibleText = params[14];
        // A null or the literal text "null" becomes an empty string, so the request never carries
        // "null" as the traveller ids or notes.
        if (this.activity.deductibleText == null || this.activity.deductibleText.equals("null")) {
            this.activity.deductibleText = "";
        }
        // 添加留言
        notes = params[15];
        if (notes == null || notes.equals("null")) {
            notes = "";
        }

        // 赛事id
        zcSceneId = params[16];

        HashMap<String, String> map = new HashMap<>();
        // 获得map键值
        map.put("preorder_contacts", this.contacts);
        map.put("preorder_contactsphonenumber", this.contactsPhone);
        map.put("preorder_notes", this.notes);
        map.put("preorder_invoiceheader", this.invoiceHeader);
        map.put("preorder_userid", this.userId);
        map.put("preorder_productid", this.productId);
        map.put("preorder_prepaid", this.prepaid);
        map.put("preorder_counts", this.counts);
        map.put("preorder_fullprice", this.fullPrice);
        map.put("preorder_sceneid", this.sceneId);
        map.put("preorder_usedpoints", this.usedPoints);
        map.put("preorder_paymentstatus", this.paymentStatus);
        map.put("preorder_remarks", this.remarks);
        map.put("preorder_invoicetype", this.invoiceType);
        map.put("preorder_deliveryaddressid", this.deliveryAddressId);
        map.put("preorder_travellerids", this.activity.deductibleText);
        // Only a non-empty id adds preorder_zcsceneid; every other key is put into the map
        // unconditionally.
        if (this.zcSceneId != null && !this.zcSceneId.equals("")) {
            map.put("preorder_zcsceneid", this.zcSceneId);
        }

        // 访问服务器返回预定单结果
        // 根据参数生成订单
        return HttpUtils.httpPost(this.activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/order/add", map);
    }

    /**
     * Copies of the request values, filled in by createOrder on the worker thread.
     */
    private String userId;
    private String productId;
    private String prepaid;
    private String counts;
    private String fullPrice;
    private String sceneId;
    private String usedPoints;
    private String paymentStatus;
    private String contacts;
    private String contactsPhone;
    private String invoiceHeader;
    private String remarks; // 订单备注
    private String notes;
    private String invoiceType;
    private String deliveryAddressId;
    // 赛事id
    private String zcSceneId;

    protected void updateProgress(Integer... progress) {
    }

    /**
     * Runs on the main thread with the raw response. An empty or null response hides the spinner
     * and shows the load-error toast, and no payment starts.
     */
    protected void handleOrderResult(String result) {
        // 接下来是处理返回的预定单结果
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);

            if (this.showLoading) {
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }

            Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error,
                    Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject object = new JSONObject(result);
                // A reply such as {"result":1,"OrderInfo":{"preorder_outtradeno":"..."}} counts as
                // success; any other result value shows the failure toast.
                if (object.getInt("result") == 1) {
                    JSONObject jsonObject = object.getJSONObject("OrderInfo");
                    // The order number is stored on the activity before payment starts, so later
                    // steps such as PayResultHandler2's Alipay branch can read it.
                    this.activity.orderId = jsonObject.getString("preorder_outtradeno");

                    // If preorderSceneId is neither "Alipay" nor "WeChat", the order is created
                    // but no payment starts.
                    if ("Alipay".equals(this.activity.preorderSceneId)) {
                        this.activity.pay();
                    } else if ("WeChat".equals(this.activity.preorderSceneId)) {
                        this.activity.startWeChatPay();
                    }
                } else {
                    Toast.makeText(this.context, "创建订单失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Malformed JSON or a missing key ends up here; only the stack trace is printed
                // and no toast is shown.
                e.printStackTrace();
            }

            // This sits outside the try, so the spinner is hidden on success, on server failure
            // and after an exception alike.
            if (this.showLoading) {
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }
        }
    }
}
