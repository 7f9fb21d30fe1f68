/*
 * Sends a like for one activity on a background thread and updates the detail screen's follow
 * widget from the server's JSON reply. execute takes the user id first and the activity id second.
 * The optional loading overlay is shown before the request and hidden once the reply is handled,
 * on both the empty and the non-empty path.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class ExerciseDetailLikeTask extends AsyncTask {
    final ExerciseDeatilActivity activity;
    private Context context;
    private boolean showProgress;
    private String userId, activityId;

    public ExerciseDetailLikeTask(ExerciseDeatilActivity exerciseDeatilActivity, Context context, boolean showProgress) {
        this.activity = exerciseDeatilActivity;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The varargs arrive as the array passed to execute, so the cast holds only when callers
        // pass a String[].
        String[] p = (String[]) params;
        return requestLike(p);
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
        updateProgress((Integer[]) progress);
    }

    @Override
    protected void onPostExecute(Object object) {
        showLikeResult((String) object);
    }

    /**
     * Expects params[0] as user id and params[1] as activity id, the reverse of the detail load
     * task's order, and returns the raw response body for showLikeResult.
     */
    protected String requestLike(String... params) {
        userId = params[0];
        activityId = params[1];

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", userId);
        map.put("activity_id", activityId);

        String activityLike = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/like/activity", map);
        return activityLike;
    }

    protected void updateProgress(Integer... progress) {
    }

    protected void showLikeResult(String object) {
        // A null or empty reply counts as a failed like, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(object)) {
            super.onPostExecute(object);
            // 无数据
            if (showProgress) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), "关注失败", Toast.LENGTH_SHORT).show();
        } else {
            try {
                String datas = object;
                JSONObject jSON = new JSONObject(datas);
                int result = jSON.getInt("result");
                // Only result 1 and 0 produce a toast; any other code just hides the overlay.
                if (result == 1) {
                    String CurrentLikeCount = jSON.getString("CurrentLikeCount");

                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first or the icon would not be drawn.
                    Drawable like_full = context.getResources().getDrawable(R.drawable.like_full);
                    like_full.setBounds(0, 0, like_full.getMinimumWidth() / 1, like_full.getMinimumHeight() / 1);//设置边界
                    activity.followText.setCompoundDrawables(like_full, null, null, null);
                    activity.followText.setText(CurrentLikeCount);
                    // Disabling the follow layout after a successful like keeps the user from
                    // sending it again from this screen.
                    activity.followLayout.setEnabled(false);

                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                } else if (result == 0) {
                    Toast.makeText(context, "关注失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showProgress) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }
}
