package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * 找回密码：核对验证码后前往修改密码
 */
class BackPasswordStepListener implements View.OnClickListener {
	final BackPasswordActivity activity;

	BackPasswordStepListener(BackPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.codeEditText.getText().toString().trim();
		if (!code.equals("") && code.equals(activity.verifyCode)) {
			Intent intent = new Intent(activity, ChangePasswordActivity.class);
			intent.putExtra("s_shoujihao", activity.phoneNumber);
			intent.putExtra("verifycode", code);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity, "必须填写正确的动态码", Toast.LENGTH_SHORT).show();
		}
	}
}
