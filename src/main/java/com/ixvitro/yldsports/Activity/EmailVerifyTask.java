/*
 * Sends a user's email to the server for verification on a background thread and handles the JSON
 * reply on the UI thread. execute takes the user id and the email, in that order. The email is
 * kept in a field so handleResult can forward it to EmailActivity2 when the reply's "result" is 1.
 * The activity's progress dialog is shown before the request and dismissed on every path through
 * handleResult.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邮箱验证
 */
class EmailVerifyTask extends AsyncTask<String, Integer, String> {
    /** 用户ID */
    private String userId;
    /** 邮箱号码 */
    private String email;
    /**
     * Context used for the toasts in the parsed-reply branch.
     */
    private Context context;
    final EmailActivity activity;

    public EmailVerifyTask(EmailActivity emailActivity, Context context) {
        this.activity = emailActivity;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before doInBackground starts.
        activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return requestEmailVerify(params);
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
     * 请求邮箱验证
     */
    protected String requestEmailVerify(String... params) {
        // Stored in fields because handleResult runs later on the UI thread and needs the email.
        this.userId = params[0];
        this.email = params[1];
        Map<String, String> map = new HashMap<String, String>();
        map.put("UID", userId);
        map.put("UserEmail", email);
        String serviceAddr = activity.getString(R.string.defaultServerAddress);
        String resourceAddr = "/api/v3.0/user/email/verify";
        // Blocking POST on the worker thread; a null or empty reply is treated as failure.
        String json = HttpUtils.httpPost(serviceAddr, resourceAddr, map);
        return json;

    }

    protected void updateProgress(Integer... values) {
    }

    /**
     * 处理查询结果
     */
    protected void handleResult(String result) {
        // Re-enabled first, so every outcome, including an exception, lets the user retry.
        activity.emailButton.setEnabled(true);
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            activity.progressDialog.dismiss();
            Toast
                    .makeText(activity.getApplicationContext(),
                            R.string.load_data_error, Toast.LENGTH_SHORT)
                    .show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                final int res = jsonObject.getInt("result");
                // A result of 1 opens EmailActivity2 with the email and closes this screen. Any
                // other value shows a failure toast.
                if (res == 1) {
                    Intent intent = new Intent(activity, EmailActivity2.class);
                    intent.putExtra("emailet", email);
                    activity.startActivity(intent);
                    activity.finish();
                    Toast.makeText(context, context
                            .getString(R.string.yif_emaily),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context,
                            context.getString(R.string.yanzhensb),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // JSON errors are only logged and show no toast; the dialog is still dismissed
                // below.
                e.printStackTrace();
            }
            activity.progressDialog.dismiss();
        }
    }

}
