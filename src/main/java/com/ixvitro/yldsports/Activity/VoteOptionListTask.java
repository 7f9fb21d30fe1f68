/*
 * Loads a page of vote options from the server and passes them to the activity's handler as a list
 * of VoteOption objects. fetchVoteOptions runs in the background, records the vote id, user id and
 * sort type on the activity, and issues a GET to the vote option list endpoint. parseVoteOptions
 * runs on the UI thread, builds one VoteOption per array entry and sends the list with what 1002
 * when loadMore is set and 1003 otherwise. The refresh, showLoading and loadMore flags fixed at
 * construction decide the parameter layout, whether the spinner is shown and which message code is
 * sent.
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
import com.ixvitro.yldsports.util.VoteOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class VoteOptionListTask extends AsyncTask {
    final VoteoPtionActivity activity;
    private Context context;
    private boolean refresh;
    private boolean showLoading;
    private boolean loadMore;
    private String startPosition;
    /**
     * These fields carry one item's parsed values from the inner loop to the VoteOption built
     * after it. They are overwritten for every item, so after parsing they hold the last option's
     * values.
     */
    String voteOptionId;
    String voteId;
    String title;
    String description;
    String sortWeight;
    String firstAvatar;
    String avatarJson;
    String result;
    String reserve1;
    String reserve2;
    String userAlreadyVoted;
    String totalVoteTimes;

    public VoteOptionListTask(VoteoPtionActivity activity, Context context, boolean refresh, boolean showLoading, boolean loadMore) {
        this.activity = activity;
        this.context = context;
        this.refresh = refresh;
        this.showLoading = showLoading;
        this.loadMore = loadMore;
    }

    /**
     * Without refresh, params is [voteId, startPosition, userId, sortType] and no count is sent.
     * With refresh, it is [voteId, startPosition, count, userId, sortType]. For example,
     * ["7","0","10","u1","s"] sends VID 7, startposition 0, count 10, UID u1 and sort s. The first
     * four reads happen in both cases, so a refresh call must pass five entries and any other call
     * at least four.
     */
    protected String fetchVoteOptions(String... params) {
        activity.voteId = params[0];
        startPosition = params[1];
        activity.userId = params[2];
        activity.sortType = params[3];
        String count = null; // optional count param

        // on refresh the count sits at index 2 and shifts the user id and sort type back
        if (refresh) {
            count = params[2];
            activity.userId = params[3];
            activity.sortType = params[4];
        }

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("VID", activity.voteId);
        requestParams.put("startposition", startPosition);
        requestParams.put("UID", activity.userId);
        requestParams.put("sort", activity.sortType);

        if (count != null) {
            requestParams.put("count", count);
        }

        return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/vote/option/list", requestParams);
    }

    /**
     * Called on the UI thread with the raw response. The pull-to-refresh view is told the refresh
     * is complete first, so its indicator stops even when loading fails.
     */
    protected void parseVoteOptions(String fetchedVoteOptions) {
        activity.pullToRefreshScrollView.onRefreshComplete();

        if (TextUtils.isEmpty(fetchedVoteOptions)) {
            super.onPostExecute(fetchedVoteOptions);
            if (showLoading) {
                activity.loadingProgress.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject json = new JSONObject(fetchedVoteOptions);
                int resultCode = json.getInt("result");

                if (resultCode == 1) {
                    JSONArray voteOptionArray = json.getJSONArray("VoteOptionList");
                    List<VoteOption> voteOptions = new ArrayList<VoteOption>();

                    // Each array element becomes one VoteOption, kept in response order.
                    for (int i = 0; i < voteOptionArray.length(); i++) {
                        JSONObject item = voteOptionArray.getJSONObject(i);

                        // This loop runs once per key in the item and reads the same fields on
                        // every pass, so each pass stores identical values. A missing key throws a
                        // JSONException that abandons the whole list.
                        for (int j = 0; j < item.length(); j++) {
                            voteOptionId = item.getString("vote_option_id");
                            voteId = item.getString("vote_option_voteid");
                            title = item.getString("vote_option_title");
                            description = item.getString("vote_option_description");
                            sortWeight = item.getString("vote_option_sortweight");
                            // vote_option_avatar holds a JSON array encoded as a string, so it is
                            // parsed a second time. firstAvatar is its first entry, or an empty
                            // string when the array is empty.
                            JSONArray avatarsArray = new JSONArray(item.getString("vote_option_avatar"));
                            firstAvatar = avatarsArray.length() > 0 ? avatarsArray.getString(0) : "";
                            // activity.extraList is cleared and refilled for each item, and the
                            // same list reference is passed to every option's setAvatars.
                            activity.extraList.clear();

                            for (int k = 0; k < avatarsArray.length(); k++) {
                                activity.extraList.add(avatarsArray.getString(k));
                            }

                            avatarJson = item.getString("vote_option_avatar");
                            activity.placeholderText = item.getString("vote_option_video");
                            result = item.getString("vote_option_result");
                            reserve1 = item.getString("vote_option_reserve1");
                            reserve2 = item.getString("vote_option_reserve2");
                            userAlreadyVoted = item.getString("useralreadyvoted");
                            totalVoteTimes = item.getString("totalvotetimes");
                        }

                        VoteOption option = new VoteOption();
                        option.setVoteOptionId(voteOptionId);
                        option.setVoteId(voteId);
                        option.setTitle(title);
                        option.setDescription(description);
                        option.setSortWeight(sortWeight);
                        // setStatus receives the first avatar, setCreateTime receives the
                        // useralreadyvoted value and setUpdateTime receives totalvotetimes, so
                        // readers of VoteOption must use those getters for these values.
                        option.setStatus(firstAvatar);
                        option.setAvatars(activity.extraList);
                        option.setVideo(activity.placeholderText);
                        option.setResult(result);
                        option.setReserve1(reserve1);
                        option.setReserve2(reserve2);
                        option.setCreateTime(userAlreadyVoted);
                        option.setUpdateTime(totalVoteTimes);
                        voteOptions.add(option);

                        activity.scrollView.smoothScrollTo(0, 0);
                        // 33 is View.FOCUS_UP, so after the smooth scroll the view jumps to the
                        // top. Both calls run once per parsed item.
                        activity.scrollView.fullScroll(33);
                    }

                    // A refresh and the plain initial load both send what 1003, and only loadMore
                    // sends 1002. The built list travels as msg.obj.
                    if (refresh) {
                        activity.pullToRefreshScrollView.onRefreshComplete();
                        Message msg = activity.handler.obtainMessage(1003);
                        msg.obj = voteOptions;
                        msg.sendToTarget();
                    } else if (loadMore) {
                        activity.pullToRefreshScrollView.onRefreshComplete();
                        Message msg = activity.handler.obtainMessage(1002);
                        msg.obj = voteOptions;
                        msg.sendToTarget();
                    } else {
                        Message msg = activity.handler.obtainMessage(1003);
                        msg.obj = voteOptions;
                        msg.sendToTarget();
                    }
                } else {
                    // Any result code other than 1 shows this fixed toast and sends no message, so
                    // the current list stays unchanged.
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            }

            if (showLoading) {
                activity.loadingProgress.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }

    protected void handleProgress(Integer... progressValues) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Arrays.copyOf with String[].class copies the Object varargs into a String array. An
        // element that is not a String throws ArrayStoreException.
        return fetchVoteOptions(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object fetchedVoteOptions) {
        parseVoteOptions((String) fetchedVoteOptions);
    }

    @Override
    protected void onPreExecute() {
        if (showLoading) {
            activity.loadingProgress.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected void onProgressUpdate(Object... progressValues) {
        handleProgress((Integer[]) progressValues);
    }
}
