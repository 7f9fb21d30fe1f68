/*
 * Posts a phone-number update for a user to the server in the background, then handles the JSON
 * reply on the UI thread. Result 1 opens PhonenumberActivity3 with the number and closes this
 * screen, result 0 shows a failure toast, and an empty reply shows a load error. The task reads
 * and writes widgets of the PhonenumberActivity2 that created it.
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

class BindPhoneTask extends AsyncTask<String, Integer, String> {

    private Context context;
    /**
     * When true, onPreExecute shows the activity's loading layout and spinner and onPostExecute
     * hides them; BindPhoneClickListener passes false.
     */
    private boolean showProgress;
    String userId;
    String phoneNumber;

    public BindPhoneTask(PhonenumberActivity2 activity, Context context, boolean showProgress) {

        super();

        this.context = context;

        this.showProgress = showProgress;

        this.activity = activity;

    }

    protected void onPreExecute() {

        if (this.showProgress) {

            this.activity.loadingLayout.setVisibility(View.VISIBLE);

            this.activity.loadingSpinner.startSpinning();

        }

    }

    /**
     * params[0] is sent as UID and params[1] as UserPhonenumber, so execute needs at least two
     * arguments in that order.
     */
    protected String doInBackground(String... params) {

        this.userId = params[0];

        this.phoneNumber = params[1];

        Map<String, String> paramsMap = new HashMap();

        paramsMap.put("UID", this.userId);

        paramsMap.put("UserPhonenumber", this.phoneNumber);

        String result = HttpUtils.httpPost(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/phonenumber/update", paramsMap);

        return result;

    }

    protected void onProgressUpdate(Integer... progress) {

    }

    protected void onPostExecute(String result) {

        // An empty or null reply is treated as a request failure: the button comes back and a
        // load-error toast is shown.
        if (TextUtils.isEmpty(result)) {

            super.onPostExecute(result);

            this.activity.nextButton.setEnabled(true);

            if (this.showProgress) {

                this.activity.loadingLayout.setVisibility(View.GONE);

                this.activity.loadingSpinner.stopSpinning();

            }

            Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();

        } else {

            try {

                // The button is re-enabled before parsing, so it comes back even when the JSON
                // parse throws.
                this.activity.nextButton.setEnabled(true);

                JSONObject json = new JSONObject(result);

                // getInt throws JSONException when "result" is missing, and the catch only logs
                // it; any value other than 1 or 0 leaves the screen as it is with no toast.
                int resultString = json.getInt("result");

                if (resultString == 1) {

                    Intent intent = new Intent(this.activity, PhonenumberActivity3.class);

                    // The extra carries the activity's pendingText, as read by
                    // BindPhoneClickListener, rather than the phoneNumber field of this task.
                    intent.putExtra("phonenumber", this.activity.pendingText);

                    this.activity.startActivity(intent);

                    this.activity.finish();

                } else if (resultString == 0) {

                    Toast.makeText(this.activity, "手机号码绑定失败", Toast.LENGTH_SHORT).show();

                }

            } catch (Exception e) {

                e.printStackTrace();

            }

            if (this.showProgress) {

                this.activity.loadingLayout.setVisibility(View.GONE);

                this.activity.loadingSpinner.stopSpinning();

            }

        }

    }

    final PhonenumberActivity2 activity;

}
