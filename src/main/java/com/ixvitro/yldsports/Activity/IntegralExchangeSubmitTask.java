/*
 * Posts a points exchange order in the background and reacts to the server's JSON result. execute
 * takes 14 strings in a fixed order, which requestOrder stores in fields and copies into
 * preorder_* form values; fewer than 14 throws in the background. Result 1 shows the success
 * toast, opens MainActivity on tab "0" and finishes this screen, and any other result shows the
 * failure toast. The optional loading overlay is shown before the request and hidden after the
 * reply on every path.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class IntegralExchangeSubmitTask extends AsyncTask {
    final IntegralExchangeActivity activity;
    private Context context;
    private boolean showProgress;
    /**
     * Copies of the last submitted parameters, written on the background thread by requestOrder.
     */
    private String userId, productId, prepaid, counts, fullPrice, sceneId, usedPoints, paymentStatus, contacts, contactsPhone,
            remarks, invoiceType, addressId, invoiceHeader;

    public IntegralExchangeSubmitTask(IntegralExchangeActivity integralExchangeActivity, Context context, boolean showProgress) {
        this.activity = integralExchangeActivity;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            activity.loadingProgress.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        String[] p = (String[]) params;
        return requestOrder(p);
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
        updateProgress((Integer[]) progress);
    }

    @Override
    protected void onPostExecute(Object object) {
        showOrderResult((String) object);
    }

    /**
     * Index order is 0 user, 1 product, 2 prepaid, 3 counts, 4 full price, 5 scene, 6 used points,
     * 7 payment status, 8 contact, 9 phone, 10 remarks, 11 invoice type, 12 address id, 13 invoice
     * header. The map keys are inserted in a different order, which a HashMap ignores.
     */
    protected String requestOrder(String... params) {
        userId = params[0];
        productId = params[1];
        prepaid = params[2];
        counts = params[3];
        fullPrice = params[4];
        sceneId = params[5];
        usedPoints = params[6];
        paymentStatus = params[7];
        contacts = params[8];
        contactsPhone = params[9];
        remarks = params[10];
        invoiceType = params[11];
        addressId = params[12];
        invoiceHeader = params[13];

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("preorder_contacts", contacts);
        map.put("preorder_contactsphonenumber", contactsPhone);
        map.put("preorder_invoiceheader", invoiceHeader);
        map.put("preorder_userid", userId);
        map.put("preorder_productid", productId);
        map.put("preorder_prepaid", prepaid);
        map.put("preorder_counts", counts);
        map.put("preorder_fullprice", fullPrice);
        map.put("preorder_sceneid", sceneId);
        map.put("preorder_usedpoints", usedPoints);
        map.put("preorder_paymentstatus", paymentStatus);
        map.put("preorder_remarks", remarks);
        map.put("preorder_invoicetype", invoiceType);
        map.put("preorder_deliveryaddressid", addressId);

        return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/order/add", map);
    }

    protected void updateProgress(Integer... progress) {
    }

    protected void showOrderResult(String object) {
        // A null or empty reply hides the overlay and shows the load error toast.
        if (TextUtils.isEmpty(object)) {
            super.onPostExecute(object);
            // 无数据
            if (showProgress) {
                activity.loadingProgress.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                String datas = object;
                JSONObject jSON = new JSONObject(datas);
                int result = jSON.getInt("result");
                if (result == 1) {
                    Toast.makeText(context, context.getString(R.string.exchangespy), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, MainActivity.class);
                    // tab is sent as the string "0", so MainActivity must read it as a string
                    // extra.
                    intent.putExtra("tab", "0");
                    activity.startActivity(intent);
                    // Finishing removes the exchange screen, so going back does not return to the
                    // submitted form.
                    activity.finish();
                } else {
                    Toast.makeText(context, context.getString(R.string.exchangespn), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A body that is not JSON or lacks result is only logged, and the overlay is still
                // hidden below.
                e.printStackTrace();
            }
            if (showProgress) {
                activity.loadingProgress.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }
}
