/*
 * Fetches a page of competition products in the background, turns each JSON entry into an
 * ActivityItem and posts the list to VoteActivity's handler. Two flags pick the mode. replaceData
 * sends a count and posts message 1013, so the list is replaced. loadMore posts 1012, so items are
 * appended. With neither flag the plain first load also posts 1013. Parsed values pass through
 * this task's fields one entry at a time before being copied into each item, and showProgress
 * controls the spinner in onPreExecute and handleResult.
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
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 后台异步任务：查询活动赛
 * 
 */
class CompetitionListTask extends AsyncTask<String, Integer, String> {

    private Context context;
    /**
     * Set by pull-down refresh: the request carries a count, and the results replace the current
     * list.
     */
    private boolean replaceData;
    private boolean showProgress;
    /**
     * Set by pull-up refresh: the results are appended to the list instead of replacing it.
     */
    private boolean loadMore;
    private String startPosition;
    /**
     * Scratch fields for the entry being parsed; they are overwritten for each array entry and
     * then copied into an ActivityItem.
     */
    String productId;
    String productType;
    String productAvatar;
    String productName;
    String productArea;
    String productPrice;
    String travelStartPlace;
    String travelEndPlace;
    String auditFailReason;
    String productVendorId;
    String beginDate;
    String endDate;
    String beginFirst;
    String beginSecond;
    String beginThird;
    String endFirst;
    String endSecond;
    String endThird;
    String description;
    String marketPrice;
    String price17Dong;
    String hasCoupon;
    String hasPromotion;
    String points;
    String playsCount;

    final VoteActivity activity;

    public CompetitionListTask(VoteActivity activity, Context context, boolean replaceData, boolean showProgress, boolean loadMore) {
        this.activity = activity;
        this.context = context;
        this.replaceData = replaceData;
        this.showProgress = showProgress;
        this.loadMore = loadMore;
    }

    /**
     * Runs on the worker thread. params[0] is the start position, and params[1] is read as the
     * count only in replaceData mode, so loadMore callers pass a single value. Example: a
     * pull-down with 12 adapter rows sends {"0","10"}, which gives startposition=0 and count=10.
     */
    protected String requestCompetitions(String... params) {
        String count = null;
        this.startPosition = params[0];
        if (this.replaceData) {
            count = params[1];
        }
        Map<String, String> arguments = new HashMap<String, String>();
        arguments.put("startposition", this.startPosition);
        if (count != null) {
            arguments.put("count", count);
        }
        String result = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/competition/list", arguments);
        return result;
    }

    protected void handleResult(String result) {
        // On a null or empty reply, any pull-to-refresh animation is ended so the list does not
        // stay in its refreshing state. The spinner is then hidden and a load error is shown.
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
                // Every entry must have all the keys read below. A missing key makes getString
                // throw, which skips the rest of the list, so no message is sent and the list is
                // left as it was.
                JSONArray competitionList = json.getJSONArray("CompetitionList");
                List<ActivityItem> items = new ArrayList<ActivityItem>();
                int i = 0;
                for (i = 0; i < competitionList.length(); i++) {
                    JSONObject obj = competitionList.getJSONObject(i);
                    // Each pass reads the same keys, so after the loop the fields hold this
                    // entry's values. An entry with no keys skips the loop, and its item gets the
                    // previous entry's values.
                    for (int j = 0; j < obj.length(); j++) {
                        this.productId = obj.getString("product_id");
                        this.productType = obj.getString("product_type");
                        this.productAvatar = obj.getString("product_avatar");
                        this.productName = obj.getString("product_name");
                        this.productArea = obj.getString("product_area");
                        this.productPrice = obj.getString("product_price");
                        this.productVendorId = obj.getString("product_vendorid");
                        this.description = obj.getString("product_description");
                        this.auditFailReason = obj
                                .getString("product_auditfailreason");
                        this.travelEndPlace = obj.getString("product_travelendplace");
                        this.travelStartPlace = obj.getString("product_travelstartplace");
                        // Each event time arrives as a JSON-encoded string holding an object with
                        // an args array. Its first three parts are joined with dashes; for
                        // example, args 7, 8, 9 give "7-8-9".
                        JSONObject eventbegintime = new JSONObject(
                                obj.getString("product_eventbegintime"));
                        JSONObject eventendtime = new JSONObject(
                                obj.getString("product_eventendtime"));
                        JSONArray beginArgs = eventbegintime.getJSONArray("args");
                        JSONArray endArgs = eventendtime.getJSONArray("args");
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
                        this.marketPrice = obj.getString("productmarketprice");
                        this.price17Dong = obj.getString("product17dongprice");
                        this.hasCoupon = obj.getString("producthascoupon");
                        this.hasPromotion = obj.getString("producthaspromotion");
                        this.points = obj.getString("productpoints");
                        this.playsCount = obj.getString("productplayscount");
                    }

                    // VoteItemClickListener2 reads this mapping back. value holds the product id,
                    // status the vendor id, title and subtitle the two prices with a yuan sign,
                    // time the end date, and category the product type.
                    ActivityItem item = new ActivityItem();
                    item.setValue(this.productId);
                    item.setName(this.productName);
                    item.setCode(this.productAvatar);
                    item.setType2(this.travelEndPlace);
                    item.setNumber(this.productPrice);
                    item.setCategory(this.productType);
                    item.setTitle("￥" + this.marketPrice);
                    item.setContent(this.hasCoupon);
                    item.setImage(this.hasPromotion);
                    item.setLink(this.points);
                    item.setDate(this.beginDate);
                    item.setTime(this.endDate);
                    item.setLocation(this.description);
                    item.setLevel(this.travelStartPlace);
                    item.setTag(this.auditFailReason);
                    item.setSubtitle("￥" + this.price17Dong);
                    item.setStatus(this.productVendorId);
                    item.setScore(this.playsCount);
                    items.add(item);
                }
                // Both refresh modes stop the pull-to-refresh animation; the plain first load has
                // no animation to stop. For the handler, 1013 means clear and refill, and 1012
                // means append.
                if (this.replaceData) {
                    activity.refreshList.onRefreshComplete();
                    Message msg = activity.handler.obtainMessage(1013);
                    msg.obj = items;
                    msg.sendToTarget();
                } else if (this.loadMore) {
                    activity.refreshList.onRefreshComplete();
                    Message msg = activity.handler.obtainMessage(1012);
                    msg.obj = items;
                    msg.sendToTarget();
                } else {
                    Message msg = activity.handler.obtainMessage(1013);
                    msg.obj = items;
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
        return requestCompetitions(params);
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
