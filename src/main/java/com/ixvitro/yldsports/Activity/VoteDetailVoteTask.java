/*
 * Posts one vote for an option from the detail screen and responds to the server's result code.
 * postVote runs off the UI thread and keeps the user and option ids in fields. On success,
 * handleVoteResult starts an OptionDetailTask that reloads the same option so its vote count is
 * refreshed. The showProgress flag controls both starting the spinner in onPreExecute and stopping
 * it after the reply.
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

class VoteDetailVoteTask extends AsyncTask<String, Object, String> {
    private Context context;
    private boolean showProgress;
    private String userId;
    private String optionId;

    final VoteDetailActivity activity;

    public VoteDetailVoteTask(VoteDetailActivity activity, Context context, boolean showProgress) {
        this.activity = activity;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected String doInBackground(String... params) {
        return postVote(params);
    }

    /**
     * params[0] must be the user id and params[1] the option id.
     */
    protected String postVote(String... params) {
        userId = params[0];
        optionId = params[1];
        HashMap<String, String> map = new HashMap<String, String>();
        // The server takes a list of option ids, so a single id is wrapped in brackets: option 42
        // becomes "[42]".
        String ss = "[" + optionId + "]";
        map.put("UID", userId);
        map.put("VoteOptionID", ss);
        return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/vote/option/vote", map);
    }

    @Override
    protected void onPostExecute(String result) {
        handleVoteResult(result);
    }

    protected void handleVoteResult(String result) {
        // An empty reply is treated as a network failure: the spinner is stopped if it was shown,
        // an error toast appears, and no reload starts.
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if (showProgress) {
                activity.loadingProgress.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject json;
        /**
         * result 1 投票成功 2 已经投票过了，无法再次投票 3 你今天投票过了，请明天再来投票 4
         * 投票已经结束，无法投票
         */
        try {
            json = new JSONObject(result);
            int res = json.getInt("result");
            // Codes other than 1 to 4 show nothing. A reply without an integer "result" throws,
            // and the exception is only logged.
            if (res == 1) {
                // The reload reads the option id from the activity, not from this task's field. It
                // passes hideProgress true, so it runs its own spinner.
                new OptionDetailTask(activity, context, false, true, false).execute(activity.voptId, userId);
                Toast.makeText(context, "投票成功", Toast.LENGTH_SHORT).show();
            } else if (res == 2) {
                Toast.makeText(context, "你已经投票过了，无法再次投票", Toast.LENGTH_SHORT).show();
            } else if (res == 3) {
                Toast.makeText(context, "你今天投票过了，请明天再来投票", Toast.LENGTH_SHORT).show();
            } else if (res == 4) {
                Toast.makeText(context, "投票已结束，无法投票", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path past the empty-reply check, so a spinner started in onPreExecute
        // is stopped.
        if (showProgress) {
            activity.loadingProgress.setVisibility(View.GONE);
            activity.loadingSpinner.stopSpinning();
        }
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            activity.loadingProgress.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[]) values);
    }

    protected void updateProgress(Integer... values) {

    }
}
