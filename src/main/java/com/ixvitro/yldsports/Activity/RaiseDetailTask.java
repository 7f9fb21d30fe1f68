/*
 * Loads one preorder's details for a user in the background and parses the returned UserZcDetail
 * JSON with Gson into activity.raiseEntity. It then binds that entity into the details screen.
 * execute takes the user id then the preorder id. LoadingTask's onPostExecute is called on the
 * empty-response path, after a successful parse and after a JSONException.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取众筹详情异步任务
 */
class RaiseDetailTask extends LoadingTask {

    final RaiseDetailsActivity activity;

    public RaiseDetailTask(RaiseDetailsActivity activity, String title, boolean showDialog,
                           Context context, ViewGroup parent) {
        super(title, showDialog, context, parent);
        this.activity = activity;
    }

    /**
     * Runs on the background thread: params[0] and params[1] are posted as user_id and
     * preorder_id.
     */
    protected String fetchDetail(String... params) {
        String user_id = params[0];
        String preorder_id = params[1];
        HashMap paramValues = new HashMap();
        paramValues.put("user_id", user_id);
        paramValues.put("preorder_id", preorder_id);
        return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/zc/detail", paramValues);
    }

    protected void parseDetail(String result) {

        // http request failed
        if(TextUtils.isEmpty(result)) {
            // Here the error toast comes before the parent's post-execute step, and the method
            // returns without touching raiseEntity.
            android.widget.Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            super.onPostExecute(result);
            return;
        }

        try {
            JSONObject resultObj = new JSONObject(result);
            // Result 1 carries the detail, and 0 shows the load-error toast. Any other code does
            // nothing but still reaches the final super call.
            switch(resultObj.getInt("result")) {
                case 1:
                    //parse order entity
                    String raiseDetail = resultObj.getString("UserZcDetail");
                    // The entity is stored on the activity before binding, so that
                    // RefundOrderTask2 can later read its preorder id for a reload.
                    activity.raiseEntity = new Gson().fromJson(raiseDetail, UserZcListEntity.class);

                    activity.bindRaiseDetails(activity.raiseEntity);
                    break;
                case 0:
                    Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after any handled result code and after a JSONException.
        super.onPostExecute(result);
    }

    protected void handleProgress(Integer... values) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchDetail((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        parseDetail((String) result);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        handleProgress((Integer[]) values);
    }

}
