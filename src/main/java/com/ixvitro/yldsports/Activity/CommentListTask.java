/*
 * Loads comments for AllCommentActivity: doInBackground sends a GET with start position, count,
 * product id and comment level, and onPostExecute parses the JSON reply on the UI thread. Each
 * comment becomes an ItemInfo whose content is the mean of its three scores, and the list goes to
 * the activity's commentHandler as message 1002 for load-more or 1003 otherwise. The reply's
 * counts are written into the activity, and the level-"2" summary request also refreshes totals,
 * good rate and rating bars. The optional loader is shown in onPreExecute and hidden once the
 * reply is handled.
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
import com.ixvitro.yldsports.util.ItemInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentListTask extends AsyncTask {
    final AllCommentActivity activity;

    /**
     * Overall scores from the reply, read with getInt, and fed to the three rating bars only in
     * the summary case.
     */
    float score1 = 0;
    float score2 = 0;
    float score3 = 0;

    private Context context;
    /**
     * isRefresh and isLoadMore choose the handler message code; showLoader controls the loading
     * overlay and spinner.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private boolean showLoader = false;
    private String startPosition;
    private String count;
    private String commentLevel;
    String  year;
    String  month;
    String  day;

    public CommentListTask(AllCommentActivity activity, Context context, boolean isRefresh, boolean showLoader, boolean isLoadMore) {
        this.activity = activity;
        this.context = context;
        this.isRefresh = isRefresh;
        this.showLoader = showLoader;
        this.isLoadMore = isLoadMore;
    }

    
    /**
     * Runs on the background thread; strings must hold start position, count, product id and
     * comment level in that order, and the product id is copied back into the activity.
     */
    protected String requestComments(String... strings) {
        // 参数对应
        startPosition = strings[0];
        count = strings[1];
        activity.productId = strings[2];
        commentLevel  = strings[3];

        // API地址
        String api = activity.getString(R.string.defaultServerAddress);
        String method = "/api/v3.0/comment/list";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("startposition", startPosition);
        params.put("count", count);
        params.put("productid", activity.productId );
        params.put("commentlevel", commentLevel);

        return HttpUtils.httpGet(api, method, params);
    }

    protected void handleResponse(String data) {
        activity.refreshList.onRefreshComplete();
        // An empty or null reply only hides the loader and shows an error toast, so no message
        // reaches commentHandler.
        if (TextUtils.isEmpty(data)) {
            super.onPostExecute(data);
            if (showLoader) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            // All four tabs are re-enabled before parsing, so a tab disabled by a tab listener
            // comes back even if the JSON below fails.
            activity.allTabLayout.setEnabled(true);
            activity.goodTabLayout.setEnabled(true);
            activity.lnTabLayout.setEnabled(true);
            activity.differenceTabLayout.setEnabled(true);
            try {
                JSONObject json = new JSONObject(data);
                int result = json.getInt("result");
                activity.refreshList.onRefreshComplete();

                // These are read before result is checked, so the activity's counts update even
                // when result is not 1; a missing key throws and skips everything below.
                activity.goodCount =json.getInt("Good");
                activity.moderateCount =json.getInt("Moderate");
                activity.poorCount =json.getInt("Pool");
                score1 =json.getInt("Score1");
                score2 =json.getInt("Score2");
                score3 =json.getInt("Score3");

                if (result == 1) {
                    List<ItemInfo> itemInfoList = new ArrayList<ItemInfo>();


                    JSONArray CommentList = json.getJSONArray("CommentList");
                    for (int i = 0; i < CommentList.length(); i++) {
                        JSONObject items = CommentList.getJSONObject(i);
                        for (int j = 0; j < items.length(); j++) {
                            // comment_time is itself JSON text whose args array holds year, month
                            // and day at indices 0, 1 and 2, joined below with hyphens.
                            JSONObject  datajs = new JSONObject(items.getString("comment_time"));

                            JSONArray headerJson =datajs.getJSONArray("args");
                            for (int u = 0; u <headerJson .length();u++){
                                year =headerJson.getString(0);
                                month =headerJson.getString(1);
                                day =headerJson.getString(2);

                            }
                            activity.commentTime =year+"-"+month+"-"+day ;


                            activity.commentContent =items.getString("comment_content");
                            activity.commentScore1 =items.getString("comment_score1");
                            activity.commentScore2 =items.getString("comment_score2");
                            activity.commentScore3 =items.getString("comment_score3");
                            activity.commentUserName =items.getString("commentusername");
                            activity.commentLevel =items.getString("comment_level");
                            activity.commentUserAvatar =items.getString("commentuseravatar");



                        }
                        // A score that is not a number makes parseFloat throw, which ends in the
                        // outer catch and drops the whole list.
                        float num1 = Float.parseFloat(activity.commentScore1);
                        float num2 = Float.parseFloat(activity.commentScore2);
                        float num3 = Float.parseFloat(activity.commentScore3);

                        // Plain mean of the three scores, e.g. 5, 4 and 3 give 4.0, stored as the
                        // text 4.0.
                        float sum = (num1 + num2 + num3) / 3;
                        // Fields are used as they stand: title is the date, subtitle the text,
                        // remark the comment's own level, content the mean, imageUrl the user
                        // name, price the avatar and link the requested level.
                        ItemInfo itemInfo = new ItemInfo();
                        itemInfo.setTitle(activity.commentTime);
                        itemInfo.setSubtitle(activity.commentContent);
                        itemInfo.setRemark(activity.commentLevel);
                        itemInfo.setContent(sum+"");
                        itemInfo.setImageUrl(activity.commentUserName);
                        itemInfo.setPrice(activity.commentUserAvatar);
                        itemInfo.setLink(commentLevel);

                        itemInfoList.add(itemInfo);

                    }
                    if(commentLevel.equals("2") &&startPosition.equals("0") && count.equals("0")) {
                        activity.totalCount = activity.goodCount + activity.moderateCount + activity.poorCount;

                        NumberFormat numFormat = NumberFormat.getInstance();
                        numFormat.setMaximumFractionDigits(2);
                        // Good rate as a percentage with at most two decimals in the default
                        // locale, e.g. 7 good of 9 gives 77.777… shown as 77.78; with a total of 0
                        // the float division yields NaN instead of throwing, and that text is not
                        // shown.
                        String fbl = numFormat.format((float) activity.goodCount / (float) activity.totalCount * 100);

                        activity.commentCountText.setText(activity.totalCount  + "");
                        // With no comments the rating bars keep their current values and the pinl
                        // string replaces the rate.
                        if (activity.totalCount == 0) {
                            activity.goodRateText.setText(context.getString(R.string.pinl));
                        } else {
                            activity.goodRateText.setText(fbl +"%" );
                            activity.satisfactionBar.setRating(score1);
                            activity.teachingBar.setRating(score2);
                            activity.facilitiesBar.setRating(score3);
                        }

                        activity.allCountText.setText("(" + activity.totalCount + ")");
                        activity.goodCountText.setText("(" + activity.goodCount + ")");
                        activity.moderateCountText.setText("(" + activity.moderateCount + ")");
                        activity.poorCountText.setText("(" + activity.poorCount + ")");
                    }
                    // Refresh and the plain load both send 1003 and load-more sends 1002, each
                    // with the new list as obj.
                    if (isRefresh) {
                        activity.refreshList.onRefreshComplete();
                        Message msg = activity.commentHandler.obtainMessage(1003);
                        msg.obj = itemInfoList;
                        msg.sendToTarget();
                    } else if (isLoadMore) {
                        activity.refreshList.onRefreshComplete();
                        Message msg = activity.commentHandler.obtainMessage(1002);
                        msg.obj = itemInfoList;
                        msg.sendToTarget();
                    } else {
                        Message msg = activity.commentHandler.obtainMessage(1003);
                        msg.obj = itemInfoList;
                        msg.sendToTarget();
                    }
                } else {
                    // Any other result shows the lianjias message; the counts read above are kept.
                    Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Parse errors are only printed; the tabs stay enabled and the loader is still
                // hidden below.
                e.printStackTrace();
            }
            if (showLoader) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }

    
    protected void handleProgress(Integer... values) {

    }

    /**
     * execute is called with a String[], which Java passes as the Object... array itself, so this
     * cast succeeds; separate String arguments would arrive as an Object[] and fail it.
     */
    @Override
    protected Object doInBackground(Object... strings) {
        return requestComments((String[])strings);
    }


    @Override
    protected void onPostExecute(Object o) {
        handleResponse((String)o);
    }


    @Override
    protected void onPreExecute() {
        if (showLoader) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        handleProgress((Integer[])values);
    }
}
