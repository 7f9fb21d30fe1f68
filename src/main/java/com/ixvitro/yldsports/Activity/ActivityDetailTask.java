/*
 * Loads one activity's detail from the server in the background, then opens the matching screen on
 * the UI thread. doInBackground passes the id to requestDetail, which sends a GET with it.
 * onPostExecute hands the response body to openDetail. openDetail parses the body and starts
 * ExerciseDeatilActivity when the detail's product id is 0, or ProductDetailsActivity otherwise.
 * The id is kept in a field between the two steps because only the background step receives it.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityDetailTask extends DialogLoadTask {
    /**
     * Set by requestDetail in the background step and read by openDetail afterwards; null until
     * the task has run.
     */
    private String activityId;
    final ThemeDetailsActivity activity;

    public ActivityDetailTask(ThemeDetailsActivity activity, String title, boolean createDialog, Context context) {
        super(title, createDialog, context);
        this.activity = activity;
    }

    /**
     * param[0] is the activity id; any further values are ignored.
     */
    protected String requestDetail(String... param) {
        this.activityId = param[0];

        HashMap params = new HashMap();
        params.put("activity_id", this.activityId);
        return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/activity/detail", params);
    }

    protected void openDetail(String json) {
        // An empty or null body ends with an error toast and no navigation.
        if (TextUtils.isEmpty(json)) {
            super.onPostExecute(json);
            Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        }else{
            try {
                JSONObject object = new JSONObject(json);
                // A body without an ActivityDetail object throws here, before result is checked,
                // and ends in the catch without navigating.
                JSONObject sub = object.getJSONObject("ActivityDetail");
                if ("1".equals(object.getString("result"))) {
                    int productId = sub.getInt("activity_productid");
                    Intent intent = null;
                    // Example: activity_productid 0 opens the exercise screen with the stored
                    // activity id; 37 opens the product screen with product_id "37" as a string
                    // extra.
                    if (productId == 0) {
                        intent = new Intent(this.activity, ExerciseDeatilActivity.class);
                        intent.putExtra("activity_id", this.activityId);
                    } else {
                        intent = new Intent(this.activity, ProductDetailsActivity.class);
                        intent.putExtra("product_id", String.valueOf(productId));
                    }
                    this.activity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after success, after a result other than "1", and after a parse error alike.
            super.onPostExecute(json);
        }
    }

    protected Object doInBackground(Object[] obj) {
        return requestDetail(((String[]) obj));

    }

    protected void onPostExecute(Object result) {
        openDetail(((String)result));
    }

}
