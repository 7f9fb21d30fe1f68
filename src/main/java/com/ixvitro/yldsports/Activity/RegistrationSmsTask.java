/*
 * Requests a registration SMS code for the phone number on PhonenumberActivity2 and applies the
 * JSON reply to that activity. onPreExecute shows a spinner dialog in secondaryDialog,
 * doInBackground posts the number, and onPostExecute closes the dialogs. It then either stores the
 * returned code in lastCode and starts the countdown, or re-enables the send button with a toast.
 * RegisterSendCodeClickListener shows progressDialog and disables the button before executing it.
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

class RegistrationSmsTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private boolean showProgress;
    String phone;

    public RegistrationSmsTask(PhonenumberActivity2 activity, Context context, boolean showProgress) {

        super();

        this.context = context;
        this.showProgress = showProgress;
        this.activity = activity;
    }

    protected void onPreExecute() {

        // A new dialog is made for each request and kept on the activity so onPostExecute can
        // dismiss it; setCancelable(false) stops the back key from closing it.
        activity.secondaryDialog = new ProgressDialog(activity);

        activity.secondaryDialog.setMessage("正在获取验证码，请稍候...");

        activity.secondaryDialog.setIndeterminate(true);

        activity.secondaryDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        activity.secondaryDialog.setCancelable(false);

        activity.secondaryDialog.show();

    }

    protected String doInBackground(String... params) {

        this.phone = params[0];

        Map<String, String> paramsMap = new HashMap();

        // The posted number is read from activity.pendingText, set by
        // RegisterSendCodeClickListener just before execute, while params[0] is only kept in
        // phone.
        paramsMap.put("mobilePhone", activity.pendingText);

        String result = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/sendsmscode/registration", paramsMap);

        return result;

    }

    protected void onProgressUpdate(Integer... progress) {

    }

    protected void onPostExecute(String result) {

        // On an empty or null reply, both dialogs close, the button is re-enabled and a load-error
        // toast is shown.
        if (TextUtils.isEmpty(result)) {

            super.onPostExecute(result);

            activity.secondaryDialog.dismiss();
            activity.progressDialog.dismiss();
            activity.sendCodeButton.setEnabled(true);

            if (showProgress) {

                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();

            }

            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();

        } else {
            try {
                JSONObject json = new JSONObject(result);
                int results = json.getInt("result");
                if (results == 1) {
                    activity.secondaryDialog.dismiss();
                    // lastCode is the value BindPhoneClickListener compares with the typed code
                    // before binding.
                    activity.lastCode = json.getString("VerifyCode");
                    // The button stays disabled on success; Phone2CountDownTimer re-enables it in
                    // onFinish.
                    activity.countDownTimer.start();

                    activity.sendCodeButton.setBackgroundResource(R.drawable.fa_button);
                    activity.sendCodeButton.setTextColor(Color.parseColor("#ffffff"));
                    Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else if (results == 0) {
                    // Codes 0, -1, -2 and -3 each close the spinner dialog, re-enable the button
                    // and show their own toast: number already registered, send failed, number
                    // empty, and bad number format.
                    activity.secondaryDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "手机号码已经被注册", Toast.LENGTH_SHORT).show();
                } else if (results == -1) {
                    activity.secondaryDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
                } else if (results == -2) {
                    activity.secondaryDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "手机号码为空", Toast.LENGTH_SHORT).show();
                } else if (results == -3) {
                    activity.secondaryDialog.dismiss();
                    activity.sendCodeButton.setEnabled(true);
                    Toast.makeText(activity, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A parse failure, such as a missing "result" key, closes the dialog, re-enables
                // the button and shows the load-error toast.
                e.printStackTrace();
                activity.secondaryDialog.dismiss();
                activity.sendCodeButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            }
            // progressDialog is dismissed after the branch, so it closes for every non-empty
            // reply.
            activity.progressDialog.dismiss();
            if (showProgress) {

                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();

            }

        }

    }

    final PhonenumberActivity2 activity;

}
