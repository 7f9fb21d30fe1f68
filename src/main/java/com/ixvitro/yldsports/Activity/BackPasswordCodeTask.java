package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 找回密码：获取短信验证码
 */
class BackPasswordCodeTask extends AsyncTask<String, Integer, String> {
	final BackPasswordActivity activity;
	private Context context;
	private boolean showProgress;
	String mobilePhone;

	public BackPasswordCodeTask(BackPasswordActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}

	@Override
	protected String doInBackground(String... params) {
		mobilePhone = params[0];
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("mobilePhone", mobilePhone);
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/sendsmscode/findpassword", map);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.loadingDialog.dismiss();
		if (showProgress) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.loadingWheel.stopSpinning();
		}
		if (TextUtils.isEmpty(result)) {
			activity.sendCodeButton.setEnabled(true);
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			int results = json.getInt("result");
			if (results == 1) {
				activity.verifyCode = json.getString("VerifyCode");
				activity.phoneNumber = mobilePhone;
				activity.countDownTimer.start();
				activity.sendCodeButton.setBackgroundResource(R.drawable.fa_button);
				activity.sendCodeButton.setTextColor(Color.parseColor("#ffffff"));
				Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
			} else {
				activity.sendCodeButton.setEnabled(true);
				if (results == 0) {
					Toast.makeText(context, "该手机号码尚未注册", Toast.LENGTH_SHORT).show();
				} else if (results == -2) {
					Toast.makeText(context, "手机号码为空", Toast.LENGTH_SHORT).show();
				} else if (results == -3) {
					Toast.makeText(context, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.sendCodeButton.setEnabled(true);
		}
	}
}
