/*
 * Click handler that opens the login screen when the PersonActivity has no user token, and the
 * personal screen otherwise.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixvitro.yldsports.Activity.LoginActivity;
import com.ixvitro.yldsports.Activity.PersonalActivity;

/**
 * 登录或个人信息的按钮点击监听
 */
class LoginOrProfileClickListener implements View.OnClickListener {
    final PersonActivity activity;
    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and "" as logged out.
        if (TextUtils.isEmpty(activity.userToken)) {   // 未登录
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {                                                        // 已登录
            Intent intent = new Intent(activity, PersonalActivity.class);
            // The personal screen receives the literal string "Uid" under UID and the activity's
            // userId under useravatarurl.
            intent.putExtra("UID","Uid");
            intent.putExtra("useravatarurl",activity.userId);
            activity.startActivity(intent);
        }
    }
    LoginOrProfileClickListener(PersonActivity personActivity) {
        this.activity = personActivity;
    }
}
