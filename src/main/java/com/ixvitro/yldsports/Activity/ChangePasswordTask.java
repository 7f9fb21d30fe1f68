package com.ixvitro.yldsports.Activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 修改密码（登录后凭原密码，或找回密码时凭手机号和验证码）
 */
class ChangePasswordTask extends AsyncTask<String, Integer, String> {
	final ChangePasswordActivity activity;

	ChangePasswordTask(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.loadingWheel.startSpinning();
	}

	@Override
	protected String doInBackground(String... params) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UID", params[0]);
		map.put("UserPhonenumber", params[1]);
		map.put("VerifyCode", params[2]);
		map.put("UserPassword", params[3]);
		map.put("UserNewPassword", params[4]);
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/password/update", map);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingWheel.stopSpinning();
		activity.confirmButton.setEnabled(true);
		if (TextUtils.isEmpty(result)) {
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			if (json.getInt("result") == 1) {
				Toast.makeText(activity, "密码修改成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "密码修改失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
