/*
 * Submit handler for ZhuceActivity2: it reads the trimmed nickname and password into the activity,
 * checks them in turn, and only then disables the submit button and starts UserRegisterTask with
 * nickname, password and phone.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class Register2ClickListener implements View.OnClickListener {
    final ZhuceActivity2 activity;

    Register2ClickListener(ZhuceActivity2 zhuceActivity2) {
        activity = zhuceActivity2;

    }

    @Override
    public void onClick(View view) {
        // 获取新用户的昵称
        activity.nickname = activity.nicknameInput.getText().toString().trim();
        // 获取新用户的密码
        activity.token = activity.passwordInput.getText().toString().trim();

        // With an empty phone nothing happens, not even a message.
        if(!activity.phone.equals("")) {
            if (activity.nickname.equals("")) {
                Toast.makeText(activity, "请输入用户名", Toast.LENGTH_SHORT).show();
            } else {
                // Length is measured after trimming and 2 to 32 characters pass, e.g. 1 or 33 are
                // refused.
                if (activity.nickname.length() < 2 || activity.nickname.length() > 32) {
                    Toast.makeText(activity, "用户名必须大于等于2位小于32位", Toast.LENGTH_SHORT).show();
                } else {
                    if (!activity.loadingHelper.isValidPassword(activity.token)) {
                        Toast.makeText(activity, activity.context.getString(R.string.numpassword), Toast.LENGTH_SHORT).show();
                    } else {
                        // 禁用按钮
                        activity.submitButton.setEnabled(false);
                        // 通过API注册会员
                        UserRegisterTask registerTask = new UserRegisterTask(activity,activity.context, true);
                        // UserRegisterTask re-enables submit once it gets a non-empty reply.
                        registerTask.execute(new String[]{activity.nickname, activity.token, activity.phone});
                    }
                }
            }
        }
    }
}
