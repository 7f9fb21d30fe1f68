/*
 * Requests a password-recovery SMS code for a phone number and applies the server's JSON reply to
 * the PhonenumberActivity that started it. onPreExecute shows a spinner dialog in secondaryDialog,
 * doInBackground posts the number, and onPostExecute closes the dialogs. It then either stores the
 * returned code and starts the countdown, or re-enables the send button and shows a toast.
 * SendCodeClickListener shows progressDialog and disables the send button around execute, and this
 * task undoes both.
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

class FindPasswordSmsTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private boolean showProgress;
    String mobilePhone;

    public FindPasswordSmsTask(PhonenumberActivity activity, Context context, boolean showProgress) {

        super();

        this.context = context;

        this.showProgress = showProgress;

        this.activity = activity;

    }

    protected void onPreExecute() {

        // A new dialog is created for each request and kept on the activity so that onPostExecute
        // can dismiss it; setCancelable(false) stops the back key from closing it while the
        // request runs.
        activity.secondaryDialog = new ProgressDialog(activity);

        this.activity.secondaryDialog.setMessage("正在获取验证码，请稍候...");

        this.activity.secondaryDialog.setIndeterminate(true);

        this.activity.secondaryDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        this.activity.secondaryDialog.setCancelable(false);

        this.activity.secondaryDialog.show();

    }

    protected String doInBackground(String... params) {

        // Only params[0] is read, and it is posted as mobilePhone.
        this.mobilePhone = params[0];
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("mobilePhone", this.mobilePhone);
        String result = HttpUtils.httpPost(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/sendsmscode/findpassword", paramsMap);
        return result;
    }

    protected void onProgressUpdate(Integer... progress) {

    }

    protected void onPostExecute(String result) {

        // On an empty or null reply, both dialogs are closed and the send button is re-enabled so
        // the user can try again.
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);

            this.activity.secondaryDialog.dismiss();
            this.activity.progressDialog.dismiss();
            this.activity.sendCodeButton.setEnabled(true);
            if (this.showProgress) {
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int results = json.getInt("result");
                if (results == 1) {
                    this.activity.secondaryDialog.dismiss();
                    // The returned code is kept in sentCode, which VerifyCodeClickListener
                    // compares with the typed code. The send button stays disabled here until
                    // SmsCountDownTimer re-enables it in onFinish.
                    this.activity.sentCode = json.getString("VerifyCode");

                    this.activity.countDownTimer.start();

                    this.activity.sendCodeButton.setBackgroundResource(R.drawable.fa_button);
                    this.activity.sendCodeButton.setTextColor(Color.parseColor("#ffffff"));
                    Toast.makeText(this.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else if (results == 0) {
                    // Codes 0, -1, -2 and -3 each close the spinner dialog, re-enable the button
                    // and show their own toast: number already registered, send failed, number
                    // empty, and bad number format.
                    this.activity.secondaryDialog.dismiss();
                    this.activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(this.activity, "手机号码已经被注册", Toast.LENGTH_SHORT).show();
                } else if (results == -1) {
                    this.activity.secondaryDialog.dismiss();
                    this.activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(this.activity, "发送失败", Toast.LENGTH_SHORT).show();
                } else if (results == -2) {
                    this.activity.secondaryDialog.dismiss();
                    this.activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(this.activity, "手机号码为空", Toast.LENGTH_SHORT).show();
                } else if (results == -3) {
                    this.activity.secondaryDialog.dismiss();
                    this.activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(this.activity, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A parse failure, such as a missing "result" key, closes the dialog and
                // re-enables the button but shows no toast.
                e.printStackTrace();
                this.activity.secondaryDialog.dismiss();
                this.activity.sendCodeButton.setEnabled(true);
            }
            // progressDialog is dismissed after the branch, so it closes for every non-empty reply
            // whatever the result code.
            this.activity.progressDialog.dismiss();
            if (this.showProgress) {
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }
        }
    }

    final PhonenumberActivity activity;
}
