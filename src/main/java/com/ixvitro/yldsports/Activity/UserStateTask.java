/*
 * Checks a user's state with the server in the background and, on success, stores the returned
 * user details in the activity's userPrefs. doInBackground forwards the user id, password and
 * device token to requestUserState, which posts them. onPostExecute passes the body to
 * handleUserState on the main thread. The task shows no progress UI.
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

class UserStateTask extends AsyncTask
{
    public UserStateTask(ProductDetailsActivity activity, Context context_)
    {
        super();
        this.activity = activity;
    }

    /**
     * Params order is user id, password, device token; fewer than three throws
     * ArrayIndexOutOfBoundsException.
     */
    protected String requestUserState(String... params)
    {
        userId = params[0];
        userPassword = params[1];
        deviceToken = params[2];
        String loginPassword = userPassword;
        HashMap params_ = new HashMap();
        params_.put("UID", userId);
        params_.put("UserPassword", loginPassword);
        params_.put("DeviceToken", deviceToken);
        return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/checkstate", params_);
    }

    protected void handleUserState(String respJson)
    {
        // An empty or null body only shows the load error toast and changes no stored values.
        if(TextUtils.isEmpty(respJson))
        {
            super.onPostExecute(respJson);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else
        try
        {
            JSONObject respObj = new JSONObject(respJson);
            int result = respObj.getInt("result");
            // On result 1, the UserInfo object supplies id, name and points, which are saved under
            // UID, user_name and user_points, and user_vendorphonenumber is copied to the
            // activity's pendingTitle. Any other result changes nothing.
            if(result == 1)
            {
                JSONObject userInfo = respObj.getJSONObject("UserInfo");
                String userId = userInfo.getString("user_id");
                String userName = userInfo.getString("user_name");
                String userPoints = userInfo.getString("user_points");
                activity.pendingTitle = userInfo.getString("user_vendorphonenumber");
                android.content.SharedPreferences.Editor editor = activity.userPrefs.edit();
                editor.putString("UID", userId);
                editor.putString("user_name", userName);
                editor.putString("user_points", userPoints);
                // commit writes the edits synchronously before returning, so later reads of
                // userPrefs see them.
                editor.commit();
            }
        }
        catch (Exception ex)
        {
            // Every key is read before the editor is opened, so a missing key or bad JSON is only
            // logged and leaves the stored preferences unchanged.
            ex.printStackTrace();
        }
    }

    protected void updateProgress(Integer changes[])
    {
    }

    protected Object doInBackground(Object aobj[])
    {
        // The cast requires execute to receive an actual String array; an Object array throws
        // ClassCastException.
        return requestUserState((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        handleUserState((String)obj);
    }

    protected void onPreExecute()
    {
    }

    protected void onProgressUpdate(Object aobj[])
    {
        updateProgress((Integer[])aobj);
    }

    private String userId;
    private String userPassword;
    private String deviceToken;
    final ProductDetailsActivity activity;
}
