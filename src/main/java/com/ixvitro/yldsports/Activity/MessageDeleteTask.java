/*
 * Deletes one message on the server in the background, then reports the outcome and reloads the
 * message list on the UI thread. execute takes a two-element string array; doInBackground casts it
 * and requestDeleteMessage posts params[0] as UID and params[1] as MessageID to the message delete
 * endpoint. onPostExecute passes the response to handleDeleteResult, which shows a toast and, when
 * result is 1, starts a MessageListTask for the first page. When showLoading is true, onPreExecute
 * shows the activity's loading layout and wheel, and both result branches hide them again.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class MessageDeleteTask extends AsyncTask {
    final XinxiActivity activity;
    private Context context;
    private String userId;
    private String messageId;
    private boolean showLoading;

    public MessageDeleteTask(XinxiActivity activity, Context context, boolean showLoading) {
        this.activity = activity;
        this.context = context;
        this.showLoading = showLoading;
    }

    /**
     * Runs on the background thread and needs at least two params, or it throws
     * ArrayIndexOutOfBoundsException. It returns whatever HttpUtils.httpPost returns, and
     * handleDeleteResult treats a null or empty value as failure.
     */
    protected String requestDeleteMessage(String... params) {
        userId = params[0];
        messageId = params[1];

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("UID", userId);
        requestParams.put("MessageID", messageId);

        return HttpUtils.httpPost(
                activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/message/delete",
                requestParams
        );
    }

    /**
     * A null or empty response counts as a network failure and shows load_data_error. Otherwise
     * the JSON result field decides the outcome: 1 triggers a reload and the deleteyoukey toast,
     * and any other value shows the deleteyouken toast.
     */
    protected void handleDeleteResult(String fetchedResult) {
        if (TextUtils.isEmpty(fetchedResult)) {
            super.onPostExecute(fetchedResult);
            if (showLoading) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonResponse = new JSONObject(fetchedResult);
                int status = jsonResponse.getInt("result");
                if (status == 1) {
                    // Reloads the list from position 0 with five items, passing the activity's
                    // userToken as the first argument.
                    new MessageListTask(activity, context, false, true, false)
                            .execute(new String[]{activity.userToken, "0", "5"});
                    Toast.makeText(context, context.getString(R.string.deleteyoukey), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.deleteyouken), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (showLoading) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
        }
    }

    protected void handleProgress(Integer... progressValues) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestDeleteMessage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleDeleteResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        if (showLoading) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingWheel.startSpinning();
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        handleProgress((Integer[]) values);
    }
}
