/*
 * Checks a user's state on the server and caches the returned user details in the activity's
 * preferences. execute takes three strings (user id, password and device token), which
 * fetchUserState posts to the checkstate endpoint as UID, UserPassword and DeviceToken. On the UI
 * thread, applyUserInfo parses the reply. When result is 1, it stores UID, user_name and
 * user_points in activity.userPrefs and copies user_vendorphonenumber into activity.unusedTextR.
 * The Context passed to the constructor is not kept.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class UserStateCheckTask extends AsyncTask {
    final WeekendAvtivity activity;
    private String userId;
    private String password;
    private String deviceToken;

    public UserStateCheckTask(WeekendAvtivity weekendAvtivity, Context context) {
        this.activity = weekendAvtivity;
    }

    /**
     * Needs at least three args, and the same values are also saved in fields. Returns the raw
     * HttpUtils.httpPost response.
     */
    protected String fetchUserState(String... args) {
        userId = args[0];
        password = args[1];
        deviceToken = args[2];
        String userPassword = password;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("UID", userId);
        params.put("UserPassword", userPassword);
        params.put("DeviceToken", deviceToken);
        return HttpUtils.httpPost(
                activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/user/checkstate",
                params
        );
    }

    /**
     * A null or empty response shows load_data_error. A result other than 1 is ignored without a
     * message. Any JSON error, such as a missing UserInfo key, only prints a stack trace. In all
     * of these cases nothing is written to the preferences.
     */
    protected void applyUserInfo(String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            super.onPostExecute(responseString);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject responseObject = new JSONObject(responseString);
                int result = responseObject.getInt("result");
                if (result == 1) {
                    JSONObject userInfo = responseObject.getJSONObject("UserInfo");
                    String userId = userInfo.getString("user_id");
                    String userName = userInfo.getString("user_name");
                    String userPoints = userInfo.getString("user_points");
                    activity.unusedTextR = userInfo.getString("user_vendorphonenumber");
                    SharedPreferences.Editor editor = activity.userPrefs.edit();
                    editor.putString("UID", userId);
                    editor.putString("user_name", userName);
                    editor.putString("user_points", userPoints);
                    // commit writes synchronously on the UI thread and returns whether it
                    // succeeded; that return value is not checked here.
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void handleProgress(Integer... progressValues) { }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchUserState((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyUserInfo((String) result);
    }

    @Override
    protected void onPreExecute() { }

    @Override
    protected void onProgressUpdate(Object... values) {
        handleProgress((Integer[]) values);
    }
}
