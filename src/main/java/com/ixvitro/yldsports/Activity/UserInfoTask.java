/*
 * Looks up a user's profile by POST on a background thread. When the reply's "result" is 1, it
 * copies UserInfo.user_phonenumber into DeliveryAddressActivity.userPhone. execute takes only the
 * user id. No view is updated. The address submit and manage listeners read userPhone, so they see
 * the fetched number only after this task has finished.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查询用户信息
 * 
 */
class UserInfoTask extends AsyncTask<String, Integer, String> {
    /** 要查询的用户id */
    private String userId;
    final DeliveryAddressActivity activity;
    private Context context;

    public UserInfoTask(DeliveryAddressActivity deliveryAddressActivity, Context context) {
        this.activity = deliveryAddressActivity;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        return requestUserInfo(params);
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
     * 请求用户信息
     */
    protected String requestUserInfo(String... params) {
        // Only params[0] is read; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException.
        this.userId = params[0];
        Map<String, String> map = new HashMap<String, String>();
        map.put("UID", userId);
        String serviceAddr = activity.getString(R.string.defaultServerAddress);
        String resourceAddr = "/api/v3.0/user/queryinfo";
        String json = HttpUtils.httpPost(serviceAddr, resourceAddr, map);
        return json;

    }

    protected void updateProgress(Integer... values) {
    }

    /**
     * 处理查询结果
     */
    protected void handleResult(String result) {

        // An empty reply shows the load-error toast and leaves userPhone unchanged.
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            Toast
                    .makeText(activity.getApplicationContext(),
                            R.string.load_data_error, Toast.LENGTH_SHORT)
                    .show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                final int res = jsonObject.getInt("result");
                // Any other result value leaves userPhone unchanged and shows nothing.
                if (res == 1) {
                    // This empty object is replaced by the assignment on the next line.
                    JSONObject jsonObjectUser = new JSONObject();
                    jsonObjectUser = jsonObject.getJSONObject("UserInfo");
                    // getString throws if the key is missing; the catch below then leaves
                    // userPhone unchanged.
                    activity.userPhone = jsonObjectUser.getString("user_phonenumber");
                }
            } catch (Exception e) {
                // Errors are only logged.
                e.printStackTrace();
            }
        }
    }

}
