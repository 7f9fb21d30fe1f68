/*
 * Checks the stored user's state with the server in the background and caches the reply in the
 * HomeActivity's SharedPreferences. execute passes UID, password and device token to checkState,
 * which POSTs them from a worker thread. handleState then runs on the UI thread and puts GiftCode
 * into a new editor. On result 1 it saves the user fields and updates the message badge, and on
 * result 0 it clears the stored data. Any other result commits nothing.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 用户状态加载Task
 */
class UserStateTask extends AsyncTask {

    private String uid;
    private String userPassword;
    private String deviceToken;

    final HomeActivity activity;



    public UserStateTask(HomeActivity homeActivity, Context context) {
        this.activity = homeActivity;

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Object doInBackground(Object... params) {
        // Params must be an actual String[] of {UID, password, device token}. An Object[] fails
        // the cast.
        return checkState((String[]) params);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[]) values);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleState((String) result);

    }

    protected String checkState(String... params) {
        uid = params[0];
        userPassword = params[1];
        deviceToken = params[2];
        // 发起HTTP请求
        String encryptedPwd = userPassword;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("UID", uid);
        paramMap.put("UserPassword", encryptedPwd);
        paramMap.put("DeviceToken", deviceToken);
        // Blocking POST to the check-state path on the worker thread. The raw response string is
        // returned for handleState.
        String resp = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/user/checkstate", paramMap);
        return resp;
    }

    protected void handleState(String response) {
        // A null or empty response leaves the stored preferences untouched.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsResp = new JSONObject(response);
                // 获取SharedPreferences的Editor对象
                activity.userEditor = activity.userPrefs.edit();
                int result = jsResp.getInt("result");
                // 获取礼品码信息

                String giftCode = jsResp.getString("GiftCode");
                // GiftCode is read for every result, so a reply without it throws before anything
                // is written.
                activity.userEditor.putString("GiftCode", giftCode);
                if (result == 1) {
                    JSONObject userInfo = jsResp.getJSONObject("UserInfo");
                    String user_Id = userInfo.getString("user_id");
                    String user_name = userInfo.getString("user_name");
                    String userpoints = userInfo.getString("user_points");
                    String userPhonenumber = userInfo.getString("user_phonenumber");
                    // NewMsg is read before anything is committed, so a missing key aborts without
                    // saving the user fields.
                    int newMsg = jsResp.getInt("NewMsg");
                    // 更新底部消息角标
                    MainActivity mainActivity = (MainActivity) activity.getParent();
                    if (mainActivity != null) {
                        mainActivity.updateBadge(newMsg);
                    }
                    // 把用户信息存放到 SharedPreferences
                    activity.userEditor.putString("UID", user_Id);
                    activity.userEditor.putString("user_name", user_name);
                    activity.userEditor.putString("user_points", userpoints);
                    activity.userEditor.putString("user_phonenumber", userPhonenumber);
                    // commit writes synchronously on the UI thread and stores GiftCode and the
                    // user fields together.
                    activity.userEditor.commit();
                } else if (result == 0) {
                    // 清空本地缓存
                    activity.userEditor.clear();
                    activity.userEditor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    protected void updateProgress(Integer... args) {
    }
}
