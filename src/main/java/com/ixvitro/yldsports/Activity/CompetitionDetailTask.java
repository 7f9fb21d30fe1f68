/*
 * Loads one competition's detail from the server in the background and hands it to
 * StartinglActivity. The worker step stores the first execute argument in the activity's productId
 * and sends it as PID in a GET request. On the main thread the JSON reply is checked for result 1,
 * and its CompetitionDetail object is posted to payHandler as code 1001. An empty reply or another
 * result code only shows a toast.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class CompetitionDetailTask extends AsyncTask {
    final StartinglActivity activity;
    private Context context;

    public CompetitionDetailTask(StartinglActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected String fetchDetail(String... args) {
        // productId is set on the worker thread before the request, and the registration click and
        // submit listeners later read this same field.
        activity.productId = args[0];

        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("PID", activity.productId);

        String response = HttpUtils.httpGet(
                activity.getString(R.string.defaultServerAddress), "/api/v3.0/competition/detail",
                parameters);

        return response;
    }

    protected void showDetail(String result) {
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);

            Toast.makeText(activity.getApplicationContext(),
                    R.string.load_data_error, Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int resultCode = json.getInt("result");
                if (resultCode == 1) {
                    JSONObject detail = json.getJSONObject("CompetitionDetail");
                    Message msg = new Message();
                    msg.obj = detail;
                    msg.what = 1001;
                    // Parse errors, such as a missing result or CompetitionDetail key, are caught
                    // below and only printed, so no message is posted and no toast appears.
                    activity.payHandler.sendMessage(msg);
                } else {
                    Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected Object doInBackground(Object... args) {
        return fetchDetail((String[]) args);
    }

    @Override
    protected void onProgressUpdate(Object... args) {
        updateProgress((Integer[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        showDetail((String) result);
    }

    protected void updateProgress(Integer... args) {
    }

    @Override
    protected void onPreExecute() {
    }
}
