package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.ZcScene;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取众筹场次列表的异步任务
 */
class ChangeLoadTask extends LoadingTask {
	final ChangeActivity activity;
	private boolean isRefresh;

	public ChangeLoadTask(ChangeActivity activity, String msg, boolean show, Context context, ViewGroup group, boolean refresh) {
		super(msg, show, context, group);
		this.activity = activity;
		this.isRefresh = refresh;
	}

	protected String requestScenes(String... params) {
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("zc_id", params[0]);
		return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/zc/scene/list", datas);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.requestScenes((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleSceneResult((String) result);
	}

	protected void handleSceneResult(String result) {
		if (TextUtils.isEmpty(result)) {
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject obj = new JSONObject(result);
				if ("1".equals(obj.getString("result"))) {
					JSONArray array = obj.getJSONArray("ZcSceneList");
					if (isRefresh) {
						activity.items.clear();
					}
					Gson gson = new Gson();
					for (int i = 0; i < array.length(); i++) {
						ZcScene scene = gson.fromJson(array.getString(i), ZcScene.class);
						scene.setZc_scene_endtime(scene.getZc_scene_endtime().substring(0, 10));
						activity.items.add(scene);
					}
					activity.adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		super.onPostExecute(result);
	}
}
