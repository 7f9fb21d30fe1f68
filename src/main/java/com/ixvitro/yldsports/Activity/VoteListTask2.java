/*
 * Fetches a page of votes for a user in the background, turns each JSON entry into a Vote and
 * posts the list to VoteActivity's handler. replaceData sends a count and posts 1003 to replace
 * the list; loadMore posts 1002 to append; the plain first load also posts 1003. The task writes
 * activity.voteCount from its params and sends that value as the UID query argument. With
 * showProgress set, onPreExecute shows the spinner and handleResult hides it.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Vote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 后台异步任务：查询投票
 * 
 */
class VoteListTask2 extends AsyncTask<String, Integer, String> {

    private Context context;
    private boolean replaceData;
    private boolean showProgress;
    private boolean loadMore;
    private String startPosition;
    /**
     * Scratch fields for the entry being parsed; they are overwritten for each entry and then
     * copied into a Vote.
     */
    String voteId;
    String voteName;
    String voteStatus;
    String beginDate;
    String endDate;
    String beginFirst;
    String beginSecond;
    String beginThird;
    String endFirst;
    String endSecond;
    String endThird;
    String permission;
    String countMode;
    String countWhenShare;
    String description;
    String maxResultCount;
    String reserve1;
    String reserve2;
    String userAlreadyVoted;
    String totalVoteTimes;

    final VoteActivity activity;

    public VoteListTask2(VoteActivity voteactivity, Context context, boolean replaceData, boolean showProgress, boolean loadMore) {
        activity = voteactivity;
        this.context = context;
        this.replaceData = replaceData;
        this.showProgress = showProgress;
        this.loadMore = loadMore;
    }

    /**
     * The param layout depends on the mode: loadMore gets {start, UID} and replaceData gets
     * {start, count, UID}. Example: a pull-down with 12 adapter rows and voteCount u sends
     * {"0","10","u"}, which gives startposition=0, count=10 and UID=u.
     */
    protected String requestVotes(String... params) {
        String count = null;
        this.startPosition = params[0];
        // Set before the mode check so a two-value call still has a UID; in replaceData mode
        // params[2] overwrites it below.
        activity.voteCount = params[1];
        if (this.replaceData) {
            count = params[1];
            activity.voteCount = params[2];
        }
        Map<String, String> arguments = new HashMap<String, String>();
        arguments.put("startposition", this.startPosition);
        arguments.put("UID", activity.voteCount);
        if (count != null) {
            arguments.put("count", count);
        }
        String result = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/vote/list", arguments);
        return result;
    }

    protected void handleResult(String result) {
        // On a null or empty reply, any pull-to-refresh animation is ended so the list does not
        // stay refreshing. The spinner is then hidden and a load error is shown.
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if (this.replaceData || this.loadMore) {
                activity.refreshList.onRefreshComplete();
            }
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
                // A missing key in any entry makes getString throw, so no message is sent and the
                // list stays as it was.
                JSONArray voteLists = json.getJSONArray("VoteList");
                List<Vote> votes = new ArrayList<Vote>();
                for (int i = 0; i < voteLists.length(); i++) {
                    JSONObject obj = voteLists.getJSONObject(i);
                    // Each pass reads the same keys, so after the loop the fields hold this
                    // entry's values. An entry with no keys skips the loop, and its Vote gets the
                    // previous entry's values.
                    for (int j = 0; j < obj.length(); j++) {
                        this.voteId = obj.getString("vote_id");
                        this.voteName = obj.getString("vote_name");
                        this.voteStatus = obj.getString("vote_status");
                        // Each time is a JSON-encoded string with an args array whose first three
                        // parts are joined with dashes; for example, 7, 8, 9 give "7-8-9".
                        JSONObject begintime = new JSONObject(obj.getString("vote_begintime"));
                        JSONObject endtime = new JSONObject(obj.getString("vote_endtime"));
                        JSONArray beginArgs = begintime.getJSONArray("args");
                        JSONArray endArgs = endtime.getJSONArray("args");
                        this.beginFirst = beginArgs.getString(0);
                        this.beginSecond = beginArgs.getString(1);
                        this.beginThird = beginArgs.getString(2);
                        this.endFirst = endArgs.getString(0);
                        this.endSecond = endArgs.getString(1);
                        this.endThird = endArgs.getString(2);
                        this.beginDate = (new StringBuilder(
                                String.valueOf(this.beginFirst))).append("-").append(this.beginSecond)
                                .append("-").append(this.beginThird).toString();
                        this.endDate = (new StringBuilder(String.valueOf(this.endFirst)))
                                .append("-").append(this.endSecond).append("-").append(this.endThird)
                                .toString();
                        this.permission = obj.getString("vote_permission");
                        this.countMode = obj.getString("vote_countmode");
                        this.countWhenShare = obj.getString("vote_countwhenshare");
                        this.description = obj.getString("vote_description");
                        this.maxResultCount = obj.getString("vote_maxresult_count");
                        this.reserve1 = obj.getString("vote_reserve1");
                        this.reserve2 = obj.getString("vote_reserve2");
                        this.userAlreadyVoted = obj.getString("useralreadyvoted");
                        this.totalVoteTimes = obj.getString("totalvotetimes");
                    }

                    Vote vote = new Vote();
                    vote.setVoteId(this.voteId);
                    vote.setVoteName(this.voteName);
                    vote.setVoteStatus(this.voteStatus);
                    vote.setVoteBeginTime(this.beginDate);
                    vote.setVoteEndTime(this.endDate);
                    vote.setVotePermission(this.permission);
                    vote.setVoteCountMode(this.countMode);
                    vote.setVoteCountWhenShare(this.countWhenShare);
                    vote.setVoteDescription(this.description);
                    vote.setVoteMaxResultCount(this.maxResultCount);
                    vote.setVoteReserve1(this.reserve1);
                    vote.setVoteReserve2(this.reserve2);
                    // The already-voted flag goes into setVoteCover and the total vote count into
                    // setVoteAvatar, so code reading a Vote must use those getters for these
                    // values.
                    vote.setVoteCover(this.userAlreadyVoted);
                    vote.setVoteAvatar(this.totalVoteTimes);
                    votes.add(vote);
                }
                // Both refresh modes end the pull-to-refresh animation. For the handler, 1003
                // means clear and refill, and 1002 means append.
                if (this.replaceData) {
                    activity.refreshList.onRefreshComplete();
                    Message msg = activity.handler.obtainMessage(1003);
                    msg.obj = votes;
                    msg.sendToTarget();
                } else if (this.loadMore) {
                    activity.refreshList.onRefreshComplete();
                    Message msg = activity.handler.obtainMessage(1002);
                    msg.obj = votes;
                    msg.sendToTarget();
                } else {
                    Message msg = activity.handler.obtainMessage(1003);
                    msg.obj = votes;
                    msg.sendToTarget();
                }

            } else {
                // A result code other than 1 only shows a toast, and the list is left unchanged.
                Toast.makeText(this.context, "链接失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after success, an error code or a parse exception, so the spinner is hidden in
        // each case.
        if (this.showProgress) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.loadingSpinner.stopSpinning();
        }
    }

    protected void updateProgress(Integer... progress) {

    }

    /**
     * Runs on the worker thread; the raw response is passed unchanged to onPostExecute on the UI
     * thread.
     */
    @Override
    protected String doInBackground(String... params) {
        return requestVotes(params);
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
