/*
 * Fetches the scene list for one crowdfunding id with a background GET, then appends each parsed
 * scene to the activity's sceneList on the UI thread. execute takes the zc id as its only
 * argument. A reply whose "result" is 1 must carry a "ZcSceneList" array, and each element becomes
 * a ZcScene. Any other result shows a toast, and an empty reply shows the load-error message.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.bean.ZcScene;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询SceneZc情况
 * 
 */
class SceneListTask extends AsyncTask<String, Integer, String> {
    private Context context;
    /**
     * Its sceneList only receives appended scenes and is never cleared here, so running the task
     * twice duplicates the entries.
     */
    final CrowdFundedDeatilsActivity activity;

    public SceneListTask(CrowdFundedDeatilsActivity crowdFundedDeatilsActivity, Context context) {
        this.activity = crowdFundedDeatilsActivity;
        this.context = context;
    }

    /**
     * This task shows no progress UI.
     */
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        return requestSceneList(params);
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
     * 请求众筹场次列表
     */
    protected String requestSceneList(String... params) {
        String zc_id = params[0];
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("zc_id", zc_id);
        String serviceAddr = activity.getString(R.string.defaultServerAddress);
        String resourceAddr = "/api/v3.0/zc/scene/list";
        // Blocking GET on the worker thread with zc_id as the only parameter.
        String json = HttpUtils.httpGet(serviceAddr, resourceAddr, map);
        return json;
    }

    protected void updateProgress(Integer... values) {
    }

    /**
     * 处理查询结果
     */
    protected void handleResult(String result) {

        if (TextUtils.isEmpty(result)) {
            // Calls AsyncTask's default onPostExecute; the toast below is the visible effect.
            super.onPostExecute(result);
            
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                final int res = jsonObject.getInt("result");
                // 为1,则解析场次列表
                if (res == 1) {

                    // This empty array is replaced by the assignment on the next line.
                    JSONArray jsonArray = new JSONArray();
                    // getJSONArray throws if the key is missing or is not an array; control then
                    // goes to the catch with no toast.
                    jsonArray = jsonObject.getJSONArray("ZcSceneList");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectscen = jsonArray.getJSONObject(i);
                        // Every key read here is required. A missing or non-numeric value throws
                        // and stops the loop, and the scenes added before it stay in the list.
                        final int zc_scene_limitupper = jsonObjectscen.getInt("zc_scene_limitupper");
                        final int zc_scene_ordercount = jsonObjectscen.getInt("zc_scene_ordercount");
                        final int zc_scene_zcid = jsonObjectscen.getInt("zc_scene_zcid");
                        final String zc_scene_name = jsonObjectscen.getString("zc_scene_name");
                        final String zc_scene_endtime = jsonObjectscen.getString("zc_scene_endtime");
                        final String zc_scene_id = jsonObjectscen.getString("zc_scene_id");
                        final int zc_scene_limitlow = jsonObjectscen.getInt("zc_scene_limitlow");
                        ZcScene zcScene = new ZcScene();
                        // Keeps characters 0 to 9 of the end time, so a 19-character timestamp
                        // keeps only its first ten characters. A value shorter than ten throws
                        // StringIndexOutOfBoundsException.
                        zcScene.setZc_scene_endtime(zc_scene_endtime.substring(0,10));
                        zcScene.setZc_scene_id(zc_scene_id);
                        zcScene.setZc_scene_limitlow(zc_scene_limitlow);
                        zcScene.setZc_scene_limitupper(zc_scene_limitupper);
                        zcScene.setZc_scene_name(zc_scene_name);
                        zcScene.setZc_scene_ordercount(zc_scene_ordercount);
                        zcScene.setZc_scene_zcid(zc_scene_zcid);
                        // Scenes are added in the order the server lists them.
                        activity.sceneList.add(zcScene);
                    }


                } else {
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Errors are only logged; scenes parsed before the failure remain in sceneList.
                e.printStackTrace();
            }
        }
    }
}
