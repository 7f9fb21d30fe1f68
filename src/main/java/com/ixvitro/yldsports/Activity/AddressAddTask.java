/*
 * Posts a new delivery address for a user to the server on a background thread, then handles the
 * JSON reply on the UI thread. The caller passes five strings to execute in a fixed order: user
 * id, name, phone, address detail and zip code. requestAddAddress turns them into form fields, and
 * handleResult reads the integer "result" field. If it is 1, the user is sent to AddressActivity.
 * The task writes to views owned by DeliveryAddressActivity, so it must finish while that activity
 * is alive. It also re-enables the submit button that the listener disabled before starting it.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加地址
 */
class AddressAddTask extends AsyncTask<String, Integer, String> {
    /** 用户ID */
    private String userId;
    /** 真实姓名 */
    private String name;
    /** 手机号码 */
    private String phone;
    /** 详细地址 */
    private String detail;
    /** 邮编 */
    private String zipcode;
    /**
     * The activity whose views this task updates; its string resources also supply the server
     * address.
     */
    final DeliveryAddressActivity activity;
    /**
     * When true, the loading overlay is shown in onPreExecute and hidden again in both branches of
     * handleResult.
     */
    private boolean showProgress;
    private Context context;

    public AddressAddTask(DeliveryAddressActivity deliveryAddressActivity,
                          Context context, boolean showProgress) {
        this.activity = deliveryAddressActivity;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the request starts, so touching views is allowed here.
        if (showProgress == true) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs on a worker thread; the returned JSON text, which may be empty, goes to
        // onPostExecute.
        return requestAddAddress(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    /*
     * 请求添加地址
     */
    protected String requestAddAddress(String... params) {
        // Arguments are positional: indexes 0 to 4 must be user id, name, phone, detail and zip.
        // Fewer than five throws ArrayIndexOutOfBoundsException on the worker thread.
        this.userId = params[0];
        this.name = params[1];
        this.phone = params[2];
        this.detail = params[3];
        this.zipcode = params[4];
        Map<String, String> map = new HashMap<String, String>();
        map.put("UID", userId);
        map.put("AddressName", name);
        map.put("AddressPhonenumber", phone);
        map.put("AddressDetail", detail);
        map.put("AddressZipcode", zipcode);
        String serviceAddr = activity.getString(R.string.defaultServerAddress);
        String resourceAddr = "/api/v3.0/user/address/add";
        // Blocking POST; an empty or null reply is treated as a load error in handleResult.
        String json = HttpUtils.httpPost(serviceAddr, resourceAddr, map);
        return json;

    }

    /**
     * No-op hook; publishProgress is never called in this class.
     */
    protected void updateProgress(Integer... values) {
    }

    /**
     * 处理添加结果
     */
    protected void handleResult(String result) {

        // TextUtils.isEmpty treats both null and "" as failure, so no JSON parsing is attempted.
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            // Re-enables the button the submit listener disabled, so the user can retry.
            activity.submitButton.setEnabled(true);
            if (showProgress == true) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast
                    .makeText(activity.getApplicationContext(),
                            R.string.load_data_error,
                            Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Re-enabled before parsing, so a malformed reply still leaves the button usable.
                activity.submitButton.setEnabled(true);
                JSONObject jsonObject = new JSONObject(result);
                final int res = jsonObject.getInt("result");
                // A result of 1 opens AddressActivity and closes this screen. Any other value
                // shows a failure toast and stays here.
                if (res == 1) {
                    Intent intent = new Intent(activity, AddressActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    Toast.makeText(context,
                            context.getString(R.string.addy), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context,
                            context.getString(R.string.addn), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A parse error, such as invalid JSON or a missing "result", is only logged and
                // shows no toast; the overlay below is still hidden.
                e.printStackTrace();
            }
            // Placed after the try so the spinner stops whether parsing succeeded or threw.
            if (showProgress == true) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }

}
