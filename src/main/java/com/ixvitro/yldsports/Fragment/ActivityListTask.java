/*
 * Fetches one page of activities for ExerciseFragment from the activity list endpoint on a
 * background thread, then parses the JSON into ActivityList beans on the UI thread and sends them
 * to the owner's handler. Three constructor flags choose the flow. showProgress shows the owner's
 * loading overlay before the request and hides it afterwards. refresh decides how the parameter
 * array is read, and refresh or loadMore also pick the message code. Callers must pass the string
 * parameters in the fixed order doInBackground expects.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.bean.ActivityList;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ActivityListTask extends AsyncTask<String, Integer, String> {
    final ExerciseFragment owner;
    private Context context;
    private boolean loadMore;
    private boolean refresh;
    private boolean showProgress;
    private String startPosition;
    private String categoryId;
    private String sortType;
    private String location;

    public ActivityListTask(ExerciseFragment owner, Context context, boolean refresh, boolean showProgress, boolean loadMore) {
        this.owner = owner;
        this.context = context;
        this.refresh = refresh;
        this.showProgress = showProgress;
        this.loadMore = loadMore;
    }

    @Override
    protected void onPreExecute() {
        if (this.showProgress) {
            this.owner.loadingLayout.setVisibility(View.VISIBLE);
            this.owner.loadingSpinner.startSpinning();
        }

    }

    /**
     * With refresh the layout is [start, count, category, sort, location]; otherwise it is [start,
     * category, sort, location]. Example: ["0","20","a","1",""] sends startposition=0, count=20,
     * category_id=a, sort=1 and no location.
     */
    @Override
    protected String doInBackground(String... startPosition) {
        this.startPosition = startPosition[0];
        String count = null;
        // a refresh passes a count as second parameter
        if (this.refresh) {
            count = startPosition[1];
            this.categoryId = startPosition[2];
            this.sortType = startPosition[3];
            this.location = startPosition[4];
        } else {
            this.categoryId = startPosition[1];
            this.sortType = startPosition[2];
            this.location = startPosition[3];
        }

        HashMap params = new HashMap();
        params.put("startposition", this.startPosition);
        if (count != null) {
            params.put("count", count);
        }

        // Empty category, sort or location strings add no key to the query; each must be non-null,
        // because equals is called on it.
        if (!this.categoryId.equals("")) {
            params.put("category_id", this.categoryId);
        }

        if (!this.sortType.equals("")) {
            params.put("sort", this.sortType);
        }

        if (!this.location.equals("")) {
            params.put("location", this.location);
        }

        // The base address comes from a string resource, and the raw response string goes to
        // onPostExecute unchanged.
        String serverAddress = this.context.getString(R.string.defaultServerAddress);
        String response = HttpUtils.httpGet(serverAddress, "/api/v3.0/activity/list", params);
        return response;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.reportProgress(values);
    }

    @Override
    protected void onPostExecute(String json) {
        this.parseActivityList(json);
    }

    /**
     * Receives every progress update; it does nothing here.
     */
    protected void reportProgress(Integer... values) {
    }

    /**
     * Ends the pull animation first so it stops even when parsing fails. Any JSON error, including
     * a null or non-JSON response or a missing field, jumps to the catch, which prints the error
     * and sends no message.
     */
    protected void parseActivityList(String json) {
        this.owner.refreshList.onRefreshComplete();

        try {
            JSONObject response = new JSONObject(json);
            // Only result 1 counts as success; any other value shows a short failure toast and
            // leaves the list as it was.
            if (response.getInt("result") == 1) {
                JSONArray jsonArray = response.getJSONArray("ActivityList");
                ArrayList list = new ArrayList();

                for (int i = 0; i < jsonArray.length(); ++i) {
                    String activityId;
                    JSONObject item = jsonArray.getJSONObject(i);
                    // getString throws when a key is missing, so one incomplete item drops the
                    // whole page.
                    activityId = item.getString("activity_id");
                    String beginTime = item.getString("activity_begintime");
                    String status = item.getString("activity_status");
                    String productId = item.getString("activity_productid");
                    String avatar = item.getString("activity_avatar");
                    String mark = item.getString("activity_mark");
                    String categoryId = item.getString("activity_categoryid");
                    String price = item.getString("activity_price");
                    String sortWeight = item.getString("activity_sortweight");
                    String name = item.getString("activity_name");
                    String description = item.getString("activity_description");
                    String endTime = item.getString("activity_endtime");
                    ActivityList activity = new ActivityList();
                    activity.setActivity_id(activityId);
                    activity.setActivity_begintime(beginTime);
                    activity.setActivity_status(status);
                    activity.setActivity_price(price);
                    activity.setActivity_description(description);
                    activity.setActivity_endtime(endTime);
                    activity.setActivity_mark(mark);
                    activity.setActivity_name(name);
                    activity.setActivity_productid(productId);
                    activity.setActivity_avatar(avatar);
                    activity.setActivity_sortweight(sortWeight);
                    activity.setActivity_categoryid(categoryId);
                    list.add(activity);
                }

                // The codes match ActivityListHandler's: 1003 replaces and 1002 appends. Refresh
                // is checked before loadMore, and a task with neither flag set also uses 1003.
                Message message;
                if (this.refresh) {
                    this.owner.refreshList.onRefreshComplete();
                    message = this.owner.handler.obtainMessage(1003);
                    message.obj = list;
                    message.sendToTarget();
                } else if (this.loadMore) {
                    this.owner.refreshList.onRefreshComplete();
                    message = this.owner.handler.obtainMessage(1002);
                    message.obj = list;
                    message.sendToTarget();
                } else {
                    message = this.owner.handler.obtainMessage(1003);
                    message.obj = list;
                    message.sendToTarget();
                }
            } else {
                Toast.makeText(this.context, "链接失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits after the try, so the overlay is hidden both on success and after a parse error.
        if (this.showProgress) {
            this.owner.loadingLayout.setVisibility(View.GONE);
            this.owner.loadingSpinner.stopSpinning();
        }

    }
}
