/*
 * Loads a page of a product's comments from the server and fills the ProductDetailsActivity's
 * comment summary. doInBackground passes the String arguments to fetchComments, which makes a
 * blocking GET off the main thread. onPostExecute then hands the raw JSON text to showComments on
 * the main thread, which rebuilds activity.commentList and sets the count and score labels. When
 * showProgress is true, onPreExecute shows the activity's loading layout and spinner, and
 * showComments hides them again. The task also writes the static ProductDetailsActivity.productId
 * and several pending fields of the activity, so those keep the last loaded values afterwards.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ItemInfo;

import java.text.NumberFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentLoadTask extends AsyncTask
{
    /**
     * showProgress decides whether this task drives the activity's shared loading overlay;
     * context_ supplies the strings and toasts used in showComments.
     */
    public CommentLoadTask(ProductDetailsActivity activity, Context context_, boolean showProgress_)
    {
        super();
        scoreOne = 0.0F;
        scoreTwo = 0.0F;
        scoreThree = 0.0F;
        totalCount = 0;
        visibleCount = 0;
        goodCount = 0;
        moderateCount = 0;
        poolCount = 0;
        this.activity = activity;
        context = context_;
        showProgress = showProgress_;
    }

    /**
     * Expects params in the order start position, page size, product id, comment level, all as
     * strings; fewer than four throws ArrayIndexOutOfBoundsException. Runs on the worker thread
     * and returns the response body, which showComments treats as a failure when null or empty.
     */
    protected String fetchComments(String... params)
    {
        startPosition = params[0];
        pageCount = params[1];
        // Writes the shared static product id, which OpenAllCommentsListener and both share
        // listeners read later.
        ProductDetailsActivity.productId = params[2];
        commentLevel = params[3];
        HashMap params_ = new HashMap();
        params_.put("startposition", startPosition);
        params_.put("count", pageCount);
        params_.put("productid", ProductDetailsActivity.productId);
        params_.put("commentlevel", commentLevel);
        return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/comment/list", params_);
    }

    protected void showComments(String respJson)
    {
        // A null or empty body hides the overlay and shows the load error toast, leaving the
        // current comment list untouched.
        if(TextUtils.isEmpty(respJson))
        {
            super.onPostExecute(respJson);
            if(showProgress)
            {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else
        {
            try
            {
                JSONObject respObj = new JSONObject(respJson);
                int result = respObj.getInt("result");
                // Any result other than 1 keeps the old list and only shows the lianjias message.
                if(result == 1)
                {
                    // Cleared before refilling so a reload replaces rather than appends; if
                    // parsing fails partway below, the list is left partially filled.
                    activity.commentList.clear();
                    goodCount = respObj.getInt("Good");
                    moderateCount = respObj.getInt("Moderate");
                    poolCount = respObj.getInt("Pool");
                    // The three overall scores are read as integers and widened to float.
                    scoreOne = respObj.getInt("Score1");
                    scoreTwo = respObj.getInt("Score2");
                    scoreThree = respObj.getInt("Score3");
                    JSONArray commentArray = respObj.getJSONArray("CommentList");
                    // only the first two comments are shown on the details page
                    if(commentArray.length() > 2)
                        visibleCount = 2;
                    else
                        visibleCount = commentArray.length();
                    // Each comment_time value is itself a JSON string whose args array holds year,
                    // month and day; they are joined as Y-M-D, so args Y, M, D becomes "Y-M-D".
                    for(int i = 0; i < visibleCount; i++)
                    {
                        JSONObject aCommentItem = commentArray.getJSONObject(i);
                        JSONObject commentStr = new JSONObject(aCommentItem.getString("comment_time"));
                        JSONArray dateArray = commentStr.getJSONArray("args");
                        commentYear = dateArray.getString(0);
                        commentMonth = dateArray.getString(1);
                        commentDay = dateArray.getString(2);
                        // Values pass through the activity's pending fields before being copied
                        // into the ItemInfo, so those fields end up holding the last shown
                        // comment.
                        activity.pendingOrderId = (new StringBuilder(String.valueOf(commentYear))).append("-").append(commentMonth).append("-").append(commentDay).toString();
                        activity.pendingCourseId = aCommentItem.getString("comment_content");
                        activity.pendingCoachId = aCommentItem.getString("comment_score1");
                        activity.pendingVenueId = aCommentItem.getString("comment_score2");
                        activity.pendingStatusText = aCommentItem.getString("comment_score3");
                        activity.pendingCouponId = aCommentItem.getString("commentusername");
                        activity.pendingDateText = aCommentItem.getString("comment_level");
                        activity.pendingTimeText = aCommentItem.getString("commentuseravatar");
                        ItemInfo temp = new ItemInfo();
                        temp.setTitle(activity.pendingOrderId);
                        temp.setSubtitle(activity.pendingCourseId);
                        temp.setLink(activity.pendingDateText);
                        // Each comment's rating is the mean of its three score strings: "4", "5"
                        // and "3" give 12 / 3 = 4.0, and the content text becomes "4.0". A
                        // non-numeric score throws NumberFormatException, which is caught below.
                        float average = (Float.parseFloat(activity.pendingCoachId) + Float.parseFloat(activity.pendingVenueId) + Float.parseFloat(activity.pendingStatusText)) / 3F;
                        temp.setContent((new StringBuilder(String.valueOf(average))).toString());
                        temp.setImageUrl(activity.pendingCouponId);
                        temp.setPrice(activity.pendingTimeText);
                        activity.commentList.add(temp);
                    }

                    NumberFormat percentFormat = NumberFormat.getInstance();
                    percentFormat.setMaximumFractionDigits(2);
                    // Divides the Good count by the number of comments in the returned list and
                    // scales to percent, with at most two fraction digits in the default locale;
                    // Good 2 with 3 comments gives 66.67.
                    goodRate = percentFormat.format((float)goodCount / (float)commentArray.length() * 100F);
                    // The label uses the sum of the three counts. Below 1 it shows the pinl string
                    // alone; otherwise it shows the total followed by the npin string, so counts
                    // 3, 1 and 0 give "4" plus npin.
                    totalCount = (goodCount + moderateCount) + poolCount;
                    if(totalCount < 1)
                        activity.comment_denum.setText((new StringBuilder(String.valueOf(context.getString(R.string.pinl)))).toString());
                    else
                        activity.comment_denum.setText((new StringBuilder(String.valueOf(totalCount))).append(context.getString(R.string.npin)).toString());
                    // A mean score of zero or less hides the score label. Otherwise the mean is
                    // rounded to one decimal and followed by a fixed suffix character: scores 4, 5
                    // and 4 average 4.333…, Math.round(43.33) is 43, and 43 / 10 gives 4.3.
                    if((scoreOne + scoreTwo + scoreThree) / 3F <= 0.0D)
                    {
                        activity.comment_goods.setVisibility(View.GONE);
                    } else
                    {
                        Double test = Double.valueOf((scoreOne + scoreTwo + scoreThree) / 3F);
                        activity.comment_goods.setText((new StringBuilder(String.valueOf(Math.round(test.doubleValue() * 10D) / 10F))).append("\u5206").toString());
                    }
                } else
                {
                    Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception ex)
            {
                // JSON and parse errors are only logged; the overlay is still hidden because that
                // step comes after the catch.
                ex.printStackTrace();
            }
            if(showProgress)
            {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
        }
    }

    /**
     * Empty, so progress updates have no visible effect.
     */
    protected void updateProgress(Integer changes[])
    {
    }

    protected Object doInBackground(Object aobj[])
    {
        // The cast requires execute to be given an actual String array; an Object array throws
        // ClassCastException.
        return fetchComments((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        showComments((String)obj);
    }

    protected void onPreExecute()
    {
        if(showProgress)
        {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingWheel.startSpinning();
        }
    }

    /**
     * Published values must arrive as an Integer array for this cast to succeed.
     */
    protected void onProgressUpdate(Object aobj[])
    {
        updateProgress((Integer[])aobj);
    }

    private String startPosition;
    private String pageCount;
    private String commentLevel;
    private Context context;
    private boolean showProgress;
    String commentYear;
    String commentMonth;
    String commentDay;
    String goodRate;
    float scoreOne;
    float scoreTwo;
    float scoreThree;
    int totalCount;
    int visibleCount;
    int goodCount;
    int moderateCount;
    int poolCount;
    final ProductDetailsActivity activity;
}
