/*
 * Loads one activity's detail from the server in the background and fills the detail screen with
 * it: slideshow image, title, date range, price, follow state and an HTML description in a
 * WebView. execute takes the activity id first and the user id second, and the user id becomes "0"
 * when empty. Most parsed values stay in this task's fields, while the product id and name are
 * written onto the activity, where the share click handlers later read activityName. The optional
 * loading overlay is hidden after the reply is handled on every path.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class ExerciseDetailLoadTask extends AsyncTask {
    final ExerciseDeatilActivity activity2;
    private Context context;
    private boolean showProgress;
    /**
     * Values parsed from the ActivityDetail object; the avatar, both times, price, description and
     * the two like fields feed the screen.
     */
    String activity, beginTime, status, avatar, mark, categoryId, price, sortWeight, description, endTime, isUserLike, userLike;

    public ExerciseDetailLoadTask(ExerciseDeatilActivity exerciseDeatilActivity, Context context, boolean showProgress) {
        this.activity2 = exerciseDeatilActivity;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            activity2.loadingLayout.setVisibility(View.VISIBLE);
            activity2.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        String[] p = (String[]) params;
        return requestDetail(p);
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
        updateProgress((Integer[]) progress);
    }

    @Override
    protected void onPostExecute(Object object) {
        showDetail((String) object);
    }

    protected String requestDetail(String... params) {
        String activity_id = params[0];
        String user_id = params[1];
        // With no user id, the request sends user_id "0" instead of an empty value.
        if (TextUtils.isEmpty(user_id)) {
            user_id = "0";
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("activity_id", activity_id);
        map.put("user_id", user_id);

        String activityDetail = HttpUtils.httpGet(activity2.getString(R.string.defaultServerAddress), "/api/v3.0/activity/detail", map);
        return activityDetail;
    }

    protected void updateProgress(Integer... progress) {
    }

    protected void showDetail(String object) {
        // A null or empty reply hides the overlay and shows the load error toast.
        if (TextUtils.isEmpty(object)) {
            super.onPostExecute(object);
            // 无数据
            if (showProgress) {
                activity2.loadingLayout.setVisibility(View.GONE);
                activity2.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity2.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                String datas = object;
                JSONObject jSON = new JSONObject(datas);
                int result = jSON.getInt("result");
                if (result == 1) {
                    JSONObject json = jSON.getJSONObject("ActivityDetail");
                    // Each getString throws if its key is missing, which skips the rest of the
                    // fill and jumps to the catch; fields set before that keep their values.
                    activity = json.getString("activity_id");
                    beginTime = json.getString("activity_begintime");
                    status = json.getString("activity_status");
                    activity2.productId = json.getString("activity_productid");
                    avatar = json.getString("activity_avatar");
                    mark = json.getString("activity_mark");
                    categoryId = json.getString("activity_categoryid");
                    price = json.getString("activity_price");
                    sortWeight = json.getString("activity_sortweight");
                    activity2.activityName = json.getString("activity_name");
                    description = json.getString("activity_description");
                    endTime = json.getString("activity_endtime");
                    isUserLike = json.getString("activity_isuserlikeactivity");
                    userLike = json.getString("activity_userlike");

                    // The avatar is appended to the activity's list, and the whole list, not just
                    // this image, is handed to the slideshow.
                    activity2.dataList.add(avatar);
                    activity2.slideShow.setImageUrls(activity2.dataList);

                    Drawable like_full = context.getResources().getDrawable(R.drawable.like_full);
                    Drawable like_empty = context.getResources().getDrawable(R.drawable.like_empty);
                    // Bounds must be set before setCompoundDrawables, which uses them as they are.
                    like_full.setBounds(0, 0, like_full.getMinimumWidth() / 1, like_full.getMinimumHeight() / 1);//设置边界
                    like_empty.setBounds(0, 0, like_empty.getMinimumWidth() / 1, like_empty.getMinimumHeight() / 1);//设置边界

                    // The flag is compared case-insensitively; any value other than true or false
                    // leaves the follow widget untouched.
                    if ("true".equalsIgnoreCase(isUserLike)) {
                        activity2.followText.setCompoundDrawables(like_full, null, null, null);
                        activity2.followText.setText(userLike);
                        // Already liked shows the full icon and disables the layout, so no second
                        // like can be sent.
                        activity2.followLayout.setEnabled(false);
                    } else if ("false".equalsIgnoreCase(isUserLike)) {
                        activity2.followText.setCompoundDrawables(like_empty, null, null, null);
                        activity2.followText.setText(userLike);
                        activity2.followLayout.setEnabled(true);
                    }

                    activity2.idMatchTitle.setText(activity2.activityName);
                    // Takes characters 5 to 9 of each time string and turns dashes into slashes.
                    // For a value shaped yyyy-MM-dd..., this yields MM/dd, so the label reads
                    // begin MM/dd-end MM/dd. A string shorter than 10 characters throws and is
                    // caught below.
                    String begin = beginTime.substring(5, 10).replace("-", "/");
                    String end = endTime.substring(5, 10).replace("-", "/");
                    activity2.dateText.setText(begin+"-"+end);
                    activity2.priceText.setText("￥"+price);

                    // History and cache are cleared so this WebView does not carry content from an
                    // earlier load.
                    activity2.introWebView.clearHistory();
                    activity2.introWebView.clearCache(true);
                    activity2.introWebView.getSettings().setAllowFileAccess(true);
                    // 页面支持手势缩放
                    activity2.introWebView.getSettings().setSupportZoom(true);
                    // Pinch zoom stays on while the on-screen zoom buttons are hidden;
                    // SINGLE_COLUMN fits the content to the view width.
                    activity2.introWebView.getSettings().setBuiltInZoomControls(true);
                    activity2.introWebView.getSettings().setDisplayZoomControls(false);
                    activity2.introWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // The description is rendered as HTML straight from the string, UTF-8 encoded,
                    // with no base URL or history URL.
                    activity2.introWebView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);

                    activity2.explainText.setText(activity2.context.getString(R.string.activity_information_explain1) + "\n" + activity2.context.getString(R.string.activity_information_explain2));
                } else {
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try so the overlay is hidden even when parsing failed.
            if (showProgress) {
                activity2.loadingLayout.setVisibility(View.GONE);
                activity2.loadingSpinner.stopSpinning();
            }
        }
    }
}
