/*
 * Sends a follow request for a product on a worker thread and, on success, updates the activity's
 * follow counter and button. doInBackground forwards the user id and product id to requestFollow,
 * which posts them. onPostExecute passes the body to handleFollowResponse on the main thread. When
 * showProgress is true, the loading overlay is shown in onPreExecute and hidden once the response
 * is handled.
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

class FollowProductTask extends AsyncTask
{
    public FollowProductTask(ProductDetailsActivity activity, Context context_, boolean showProgress_)
    {
        super();
        this.activity = activity;
        context = context_;
        showProgress = showProgress_;
    }

    /**
     * Params order is user id then product id; fewer than two throws
     * ArrayIndexOutOfBoundsException. Both values are also kept in fields.
     */
    protected String requestFollow(String... params)
    {
        userId = params[0];
        productId = params[1];
        HashMap params_ = new HashMap();
        params_.put("user_id", userId);
        params_.put("product_id", productId);
        return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/like/product", params_);
    }

    protected void handleFollowResponse(String respJson)
    {
        // A null or empty body hides the overlay and shows the same hard-coded message used for
        // result 0.
        if(TextUtils.isEmpty(respJson))
        {
            super.onPostExecute(respJson);
            if(showProgress)
            {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), "\u5173\u6CE8\u5931\u8D25", Toast.LENGTH_SHORT).show();
        } else
        {
            try
            {
                JSONObject respObj = new JSONObject(respJson);
                int result = respObj.getInt("result");
                // Result 1 swaps the icon to like_full, shows the server's current like count and
                // disables followButton, so further clicks on it are ignored until it is
                // re-enabled. Result 0 shows a message, and any other value shows nothing.
                if(result == 1)
                {
                    String currentLikeCount = respObj.getString("CurrentLikeCount");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.like_full);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size; dividing by 1 leaves it unchanged.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() / 1, drawable.getMinimumHeight() / 1);
                    activity.followTextView.setCompoundDrawables(drawable, null, null, null);
                    activity.followTextView.setText(currentLikeCount);
                    activity.followButton.setEnabled(false);
                    Toast.makeText(context, "\u5173\u6CE8\u6210\u529F", Toast.LENGTH_SHORT).show();
                } else
                if(result == 0)
                    Toast.makeText(context, "\u5173\u6CE8\u5931\u8D25", Toast.LENGTH_SHORT).show();
            }
            catch (Exception ex)
            {
                // Parse errors are only logged; the overlay is still hidden because that step
                // comes after the catch.
                ex.printStackTrace();
            }
            if(showProgress)
            {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
        }
    }

    protected void updateProgress(Integer changes[])
    {
    }

    protected Object doInBackground(Object aobj[])
    {
        // The cast requires execute to receive an actual String array; an Object array throws
        // ClassCastException.
        return requestFollow((String[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        handleFollowResponse((String)obj);
    }

    protected void onPreExecute()
    {
        if(showProgress)
        {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingWheel.startSpinning();
        }
    }

    protected void onProgressUpdate(Object aobj[])
    {
        updateProgress((Integer[])aobj);
    }

    private String userId;
    private String productId;
    private Context context;
    private boolean showProgress;
    final ProductDetailsActivity activity;
}
