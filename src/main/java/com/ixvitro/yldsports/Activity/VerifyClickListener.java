/*
 * Handles the verify button on ZhuceActivity. After checking the phone number and the dynamic
 * code, it either continues the sign-up through ZhuceActivity.register or passes the number to
 * ZhuceActivity2.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.AuthInfoProvider;
import com.ixvitro.yldsports.util.UserPrefs;

class VerifyClickListener implements View.OnClickListener {
	final ZhuceActivity activity;

	VerifyClickListener(ZhuceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = this.activity.phoneInput.getText().toString().trim();
		this.activity.verifyCode = this.activity.codeInput.getText().toString().trim();
		if (!TextUtils.isEmpty(mobile)) {
			if (this.activity.loadingHelper.isMobileNumber(mobile)) {
				// The typed code must be non-empty and equal to activity.pendingPhone.
				if (!this.activity.verifyCode.equals(this.activity.pendingPhone) || this.activity.verifyCode.equals("")) {
					Toast.makeText(this.activity, "必须填写正确的动态码", Toast.LENGTH_SHORT).show();
				} else if (this.activity.getIntent().hasExtra("WechatUserInfo")) {
					this.activity.register();
				} else if (this.activity.qqToken == null || this.activity.qqToken.equals("")) {
					if (this.activity.weiboToken == null || this.activity.weiboToken.equals("")) {
						Intent intent = new Intent(this.activity, ZhuceActivity2.class);
						intent.putExtra("shoujihao", mobile);
						this.activity.startActivity(intent);
						// Finishing this screen means Back from ZhuceActivity2 does not return to
						// it.
						this.activity.finish();
					} else {
						this.activity.weiboId = AuthInfoProvider.getInstance(this.activity).getUid();
						this.activity.register();
					}
				} else {
					this.activity.openId = this.activity.getSharedPreferences("qqInfo", Context.MODE_PRIVATE).getString("openidString", "");
					UserPrefs prefs = new UserPrefs(this.activity.getApplicationContext());
					this.activity.qqNickname = prefs.getQqName();
					this.activity.qqAvatar = prefs.getQqUrl();
					this.activity.register();
				}
			} else {
				Toast.makeText(this.activity, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this.activity, "请输入手机号", Toast.LENGTH_SHORT).show();
		}
	}
}
