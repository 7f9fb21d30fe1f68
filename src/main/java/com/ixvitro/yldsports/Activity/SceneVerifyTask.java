/*
 * Asks the server, by POST, whether a user may join a crowdfunding scene. On approval it opens
 * OrderActivity with order details taken from CrowdFundedDeatilsActivity. execute takes the user
 * id and then the scene id, and the scene id is kept in a field for handleResult. The extras read
 * activity fields that ZcDetailTask fills: product id, low price and its scene id, maximum
 * deductible points and name. The detail load must therefore succeed before this task runs.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 校验scneid状态
 * 
 */
class SceneVerifyTask extends AsyncTask<String, Integer, String> {
    /** 要查询的用户id */
    private String userId;
    /**
     * Kept so handleResult can send it as "preorder_zcsceneid".
     */
    private String sceneId;
    final CrowdFundedDeatilsActivity activity;

    /**
     * The context argument is not stored; toasts use activity.context or the application context
     * instead.
     */
    public SceneVerifyTask(CrowdFundedDeatilsActivity crowdFundedDeatilsActivity, Context context) {
        this.activity =crowdFundedDeatilsActivity;
        
    }

    /**
     * This task shows no progress UI.
     */
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        return requestVerify(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    /*
     * 请求校验众筹场次
     */
    protected String requestVerify(String... params) {
        this.userId = params[0];
        this.sceneId = params[1];
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", userId);
        map.put("zc_scene_id", sceneId);
        String serviceAddr = activity.getString(R.string.defaultServerAddress);
        String resourceAddr = "/api/v3.0/zc/scene/verify";
        // Blocking POST on the worker thread with user_id and zc_scene_id.
        String json = HttpUtils.httpPost(serviceAddr, resourceAddr, map);
        return json;
    }

    protected void updateProgress(Integer... values) {
    }

    /**
     * 处理查询结果,跳转到订单界面
     */
    protected void handleResult(String result) {

        // An empty reply shows the load-error toast, opens no order screen and leaves sceneDialog
        // as it is.
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                Intent intent = null;
                final int res = jsonObject.getInt("result");
                // 为1,则跳转到订单界面。
                if (res == 1) {
                    // This activity is not finished, so pressing back from OrderActivity returns
                    // here.
                    intent = new Intent(activity, OrderActivity.class);
                    // These values come from fields that ZcDetailTask.handleResult sets; until it
                    // succeeds they hold whatever the activity started with.
                    intent.putExtra("product_maxdeductiblepoints", activity.maxDeductiblePoints);// 可抵用积分
                    intent.putExtra("product_id", activity.productId);
                    // scene_id is always the low-price scene from the detail reply, while
                    // preorder_zcsceneid on the next line is the scene that was just verified.
                    intent.putExtra("scene_id", activity.lowPriceSceneId);
                    intent.putExtra("preorder_zcsceneid", sceneId);
                    intent.putExtra("zc_id", activity.zcId);
                    intent.putExtra("Mtext", "1");
                    intent.putExtra("Mtexter", "0");
                    intent.putExtra("zprice", activity.zcLowPrice);
                    intent.putExtra("product_name", activity.zcName);
                    intent.putExtra("titlep", "zc_scene");
                    intent.putExtra("type", "9");
                    activity.startActivity(intent);
                }
                // A result of 0 shows the server's errormsg and closes sceneDialog. Values other
                // than 0 and 1 do nothing.
                if (res == 0) {
                    // 为0 则提示相关错误信息
                    final String errormsg = jsonObject.getString("errormsg");
                    Toast.makeText(activity.context, errormsg, Toast.LENGTH_SHORT).show();
                    activity.sceneDialog.dismiss();
                }
            } catch (Exception e) {
                // JSON errors are only logged; no toast is shown and the dialog stays open.
                e.printStackTrace();
            }
        }
    }
}
