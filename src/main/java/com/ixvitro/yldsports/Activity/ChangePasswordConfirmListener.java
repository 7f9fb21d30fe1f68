package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

/**
 * 修改密码：检查输入后提交新密码
 */
class ChangePasswordConfirmListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordConfirmListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String originalPassword = activity.originalPasswordEdit.getText().toString().trim();
		String newPassword = activity.newPasswordEdit.getText().toString().trim();
		String confirmPassword = activity.confirmPasswordEdit.getText().toString().trim();
		if (activity.phone == null && originalPassword.equals("")) {
			Toast.makeText(activity, activity.context.getString(R.string.yuanpassword), Toast.LENGTH_SHORT).show();
		} else if (!activity.helper.isValidPassword(newPassword)) {
			Toast.makeText(activity, activity.context.getString(R.string.numpassword), Toast.LENGTH_SHORT).show();
		} else if (!newPassword.equals(confirmPassword)) {
			Toast.makeText(activity, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
		} else {
			activity.confirmButton.setEnabled(false);
			new ChangePasswordTask(activity).execute(new String[]{activity.uid, activity.phone,
					activity.verifyCode, originalPassword, newPassword});
		}
	}
}
