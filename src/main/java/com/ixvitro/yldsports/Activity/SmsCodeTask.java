/*
 * Requests a registration SMS code for ZhuceActivity: doInBackground posts the phone number, and
 * onPostExecute reads the numeric result from the JSON reply. On success it stores the returned
 * VerifyCode in the activity, starts the activity's countdown timer and restyles the send button;
 * on failures it re-enables the button and shows a reason. The progress dialog is always created
 * in onPreExecute, so handleResponse dismisses it without a showProgress check; showProgress only
 * governs the activity's loading overlay.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SmsCodeTask extends AsyncTask {
    final ZhuceActivity activity;

    private Context context;
    private boolean showProgress;
    private ProgressDialog progressDialog;

    /**
     * The number sent, kept from strings[0].
     */
    String phone;

    public SmsCodeTask(ZhuceActivity activity, Context context, boolean showProgress) {
        this.activity = activity;
        this.context = context;
        this.showProgress = showProgress;
    }

    
    protected String requestSmsCode(String... strings) {
        // 参数对应
        phone = strings[0];

        // API地址
        String api = activity.getString(R.string.defaultServerAddress);
        String method = "/api/v3.0/sendsmscode/registration";


        Map<String, String> params = new HashMap<String, String>();
        params.put("mobilePhone", phone);

        return HttpUtils.httpPost(api, method, params);
    }


    protected void handleResponse(String data) {
        // Empty or null reply: the dialog closes, the send button is re-enabled for another
        // attempt and the load error is shown.
        if (TextUtils.isEmpty(data)) {
            super.onPostExecute(data);
            progressDialog.dismiss();
            activity.sendCodeButton.setEnabled(true);
            if (showProgress) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject json = new JSONObject(data);
                int result = json.getInt("result");
                if (result == 1) {
                    progressDialog.dismiss();
                    // The code from the reply is kept in pendingPhone; the send button is not
                    // re-enabled on this path, and deviceId is taken from the phone input's
                    // current text.
                    activity.pendingPhone = json.getString("VerifyCode");
                    activity.countDownTimer.start();
                    activity.sendCodeButton.setBackgroundResource(R.drawable.fa_button);
                    activity.sendCodeButton.setTextColor(Color.parseColor("#ffffff"));
                    activity.deviceId = activity.phoneInput.getText().toString().trim();
                    Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else if (result == 0) {
                    // Result 0 means the number is already registered, -2 an empty number and -3 a
                    // bad format; each of these failure paths re-enables the send button.
                    progressDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "手机号码已经被注册,如忘记密码，请进行密码找回", Toast.LENGTH_SHORT).show();
                } else if (result == -1) {

                    progressDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                } else if (result == -2) {
                    progressDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "手机号码为空", Toast.LENGTH_SHORT).show();
                } else if (result == -3) {
                    progressDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A malformed reply or missing result key also closes the dialog and re-enables
                // the button, but shows no message.
                e.printStackTrace();
                progressDialog.dismiss();
                activity.sendCodeButton.setEnabled(true);
            }
            // The bind dialog and, when showProgress is set, the loader are closed after any
            // non-empty reply, whatever the result.
            activity.bindDialog.dismiss();
            if (showProgress) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
        }
    }

    
    protected void handleProgress(Integer... values) {

    }

    @Override
    protected Object doInBackground(Object... strings) {
        return requestSmsCode((String[])strings);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResponse((String)o);
    }

    @Override
    protected void onPreExecute() {
        // Created whatever showProgress is, unlike in RegisterTask and UserRegisterTask.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        handleProgress((Integer[])values);
    }
}
