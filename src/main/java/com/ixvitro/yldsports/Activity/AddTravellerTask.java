/*
 * Adds a traveller for a user by posting to the server on a worker thread, then handles the reply
 * on the UI thread. VisitorSubmitListener builds the task and passes four strings in this order:
 * user id, name, ID card number and traveller type. doInBackground hands them to addTraveller, and
 * the raw response goes through onPostExecute to handleResult. When showProgress is set,
 * onPreExecute shows the activity's loading layout and spinner, and handleResult hides them again
 * on every path.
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
 * 后台异步任务：添加旅客
 * 
 */
class AddTravellerTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private boolean showProgress;
    private String userId;
    private String travellerName;
    private String idCardNumber;
    private String travellerType;

    final VisitorActivity activity;

    public AddTravellerTask(VisitorActivity visitoractivity, Context context, boolean showProgress) {
        activity = visitoractivity;
        this.context = context;
        this.showProgress = showProgress;
    }

    /**
     * Runs on the worker thread and needs at least four params; with fewer, params[3] throws
     * ArrayIndexOutOfBoundsException. It returns HttpUtils.httpPost's result unchanged, and
     * handleResult treats a null or empty result as a failed request.
     */
    protected String addTraveller(String... params) {
        this.userId = params[0];
        this.travellerName = params[1];
        this.idCardNumber = params[2];
        this.travellerType = params[3];
        Map<String, String> arguments = new HashMap<String, String>();
        arguments.put("UID", this.userId);
        arguments.put("TravellerName", this.travellerName);
        arguments.put("TravellerIDcardno", this.idCardNumber);
        arguments.put("TravellerType", this.travellerType);
        String result = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/traveller/add",
                arguments);
        return result;
    }

    /**
     * Runs on the UI thread. A null or empty reply is reported as a load error. Otherwise the JSON
     * field result decides: 1 opens AddressActivity on tab y and finishes this screen, and any
     * other value shows a failure toast. A reply that is not JSON or has no result field only
     * prints the stack trace and shows no toast.
     */
    protected void handleResult(String result) {
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if (this.showProgress) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt("result");
            if (code == 1) {
                Intent intent = new Intent(activity, AddressActivity.class);
                intent.putExtra("tab", "y");
                activity.startActivity(intent);
                activity.finish();
                Toast.makeText(this.context, "添加成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.context, "添加失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success, an error code or a parse exception, so the spinner is hidden in
        // each of those cases.
        if (this.showProgress) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.loadingSpinner.stopSpinning();
        }
    }

    protected void updateProgress(Integer... progress) {

    }

    @Override
    protected String doInBackground(String... params) {
        return addTraveller(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        if (this.showProgress) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }
}
