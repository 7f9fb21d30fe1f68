package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 更改众筹场次的异步任务
 */
class ChangeSubmitTask extends DialogLoadTask {
	final ChangeActivity activity;

	public ChangeSubmitTask(ChangeActivity activity, String title, boolean showDialog, Context context) {
		super(title, showDialog, context);
		this.activity = activity;
	}

	protected String submitScene(String... params) {
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("user_id", params[0]);
		datas.put("preorder_id", params[1]);
		datas.put("zc_scene_id", params[2]);
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/zc/scene/update", datas);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.submitScene((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (TextUtils.isEmpty((String) result)) {
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject obj = new JSONObject((String) result);
			if (obj.getInt("result") == 1) {
				activity.setResult(ChangeActivity.RESULT_OK);
				activity.finish();
			} else {
				Toast.makeText(activity, obj.getString("errormsg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
