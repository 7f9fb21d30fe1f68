/*
 * Loads the current user's vote list from the server and hands it to MyVoteActivity as Vote
 * objects. loadVotes runs on the worker thread, stores the user id on the activity and returns the
 * raw response. handleResult runs on the main thread, turns each element of AllUserVotes into a
 * Vote, and posts the list to the activity's handler with a code that depends on whether this is a
 * refresh, a load-more or a first load. The optional loading view is shown before the request and
 * hidden on every result path after a non-empty reply.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取投票列表任务
 */
class VoteListTask extends AsyncTask<String, Integer, String> {
    /**
     * These are set per task. showLoading controls the spinner, while isRefresh and isLoadMore
     * pick the message code and whether the pull-to-refresh list is told to stop; isRefresh wins
     * if both are true.
     */
    private boolean showLoading, isRefresh, isLoadMore;
    /**
     * Used only for the connection-failure toast.
     */
    private Context context;

    public VoteListTask(MyVoteActivity activity, Context context, boolean isRefresh, boolean showLoading, boolean isLoadMore) {
        this.activity = activity;
        this.context = context;
        this.isRefresh = isRefresh;
        this.showLoading = showLoading;
        this.isLoadMore = isLoadMore;
    }

    final MyVoteActivity activity;

    @Override
    protected String doInBackground(String... params) {
        return loadVotes(params);
    }

    /**
     * Delegates to the empty updateProgress; this task never calls publishProgress.
     */
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        if (showLoading) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    /**
     * params[0] must be the user id; it is written to activity.userId and sent as the UID
     * parameter.
     */
    protected String loadVotes(String... params) {
        activity.userId = params[0];

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UID", activity.userId);

        return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/user/vote/list", map);
    }

    /**
     * Scratch fields reused for every element while parsing; after handleResult they hold the
     * values of the last element parsed.
     */
    String voteId, voteName, voteStatus;
    String beginTime, endTime, beginYear, beginMonth, beginDay, endYear, endMonth, endDay;
    String permission, countMode, countWhenShare, description;
    String maxResultCount, reserve1, reserve2;
    String userAlreadyVoted, totalVoteTimes;

    /**
     * An empty or null response hides the spinner and shows the load-error toast, and no message
     * is sent to the activity's handler.
     */
    protected void handleResult(String result) {
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);

            if (showLoading) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }

            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
                    Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject object = new JSONObject(result);
                // The list is parsed only when result is 1; any other value shows the
                // connection-failure toast.
                if (object.getInt("result") == 1) {
                    // 服务端发回的投票列表
                    JSONArray array = object.getJSONArray("AllUserVotes");
                    // 遍历该JSONArray中的所有对象，将它们一一添加到list中
                    List<Vote> votes = new ArrayList<Vote>();
                    for (int i = 0; i < array.length(); i++) {
                        // 获取每个对象成员
                        JSONObject jsonObject = array.getJSONObject(i);
                        // The inner loop runs once per key of the element and reads the same keys
                        // on every pass, so the fields end up holding that element's values.
                        for (int j = 0; j < jsonObject.length(); j++) {
                            voteId = jsonObject.getString("vote_id");
                            voteName = jsonObject.getString("vote_name");
                            voteStatus = jsonObject.getString("vote_status");
                            // vote_begintime and vote_endtime hold JSON text inside a string. The
                            // first three "args" entries of each are read as the year, month and
                            // day parts.
                            JSONObject jsonBeginTime = new JSONObject(jsonObject.getString("vote_begintime"));
                            JSONObject jsonEndTime = new JSONObject(jsonObject.getString("vote_endtime"));
                            JSONArray jsonBeginArgs = jsonBeginTime.getJSONArray("args");
                            JSONArray jsonEndArgs = jsonEndTime.getJSONArray("args");
                            beginYear = jsonBeginArgs.getString(0);
                            beginMonth = jsonBeginArgs.getString(1);
                            beginDay = jsonBeginArgs.getString(2);
                            endYear = jsonEndArgs.getString(0);
                            endMonth = jsonEndArgs.getString(1);
                            endDay = jsonEndArgs.getString(2);
                            // The parts are joined with hyphens exactly as given, with no padding,
                            // so single-digit parts stay one character long.
                            beginTime = beginYear + "-" + beginMonth + "-" + beginDay;
                            endTime = endYear + "-" + endMonth + "-" + endDay;
                            permission = jsonObject.getString("vote_permission");
                            countMode = jsonObject.getString("vote_countmode");
                            countWhenShare = jsonObject.getString("vote_countwhenshare");
                            description = jsonObject.getString("vote_description");
                            maxResultCount = jsonObject.getString("vote_maxresult_count");
                            reserve1 = jsonObject.getString("vote_reserve1");
                            reserve2 = jsonObject.getString("vote_reserve2");
                            userAlreadyVoted = jsonObject.getString("useralreadyvoted");
                            totalVoteTimes = jsonObject.getString("totalvotetimes");
                        }

                        // 封装成Vote对象加入列表
                        Vote vote = new Vote();
                        vote.setVoteId(voteId);
                        vote.setVoteName(voteName);
                        vote.setVoteStatus(voteStatus);
                        vote.setVoteBeginTime(beginTime);
                        vote.setVoteEndTime(endTime);
                        vote.setVotePermission(permission);
                        vote.setVoteCountMode(countMode);
                        vote.setVoteCountWhenShare(countWhenShare);
                        vote.setVoteDescription(description);
                        vote.setVoteMaxResultCount(maxResultCount);
                        vote.setVoteReserve1(reserve1);
                        vote.setVoteReserve2(reserve2);
                        vote.setVoteCover(userAlreadyVoted);
                        vote.setVoteAvatar(totalVoteTimes);
                        votes.add(vote);
                    }

                    // 通知界面更新列表
                    if (isRefresh) {
                        // A refresh stops the pull-to-refresh indicator and sends 1003 with the
                        // list, and load-more stops it and sends 1002. A first load sends 1003
                        // without touching the list widget.
                        activity.refreshList.onRefreshComplete();
                        // obtainMessage returns a message already targeted at the activity's
                        // handler, so sendToTarget delivers it there.
                        Message msg = activity.handler.obtainMessage(1003);
                        msg.obj = votes;
                        msg.sendToTarget();
                    } else if (isLoadMore) {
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
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any JSON error or missing key ends parsing with only a stack trace; the votes
                // parsed so far are dropped and no message is sent.
                e.printStackTrace();
            }
            // This sits after the try, so success, server failure and exceptions all clear the
            // spinner.
            if (showLoading) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }

    protected void updateProgress(Integer... progress) {
    }
}
