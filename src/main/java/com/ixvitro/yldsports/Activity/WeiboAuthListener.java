/*
 * Receives the three listener calls of com.sina.weibo.sdk.a.c for LoginActivity. The Bundle
 * overload builds activity.weiboAuth from the values, calls f() on it and branches on a(): when
 * true it saves the object through AuthInfoProvider, shows the success toast and opens
 * ZhuceActivity; otherwise it shows the failure text. The no-argument and exception overloads only
 * show toasts.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.AuthInfoProvider;

class WeiboAuthListener implements com.sina.weibo.sdk.a.c {
    final LoginActivity activity;

    WeiboAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 当授权成功后，请保存该 access_token、expires_in、uid 等信息到 SharedPreferences 中。
     */
    @Override
    public void a(Bundle values) {
        // 从 Bundle 中解析 Token
        activity.weiboAuth = com.sina.weibo.sdk.a.b.a(values);
        activity.weiboAuth.f();
        if (activity.weiboAuth.a()) {
            // 当 Token 信息有效时，例如：写入缓存
            AuthInfoProvider.saveWeiboAuth(activity, activity.weiboAuth);
            Toast.makeText(activity,
                    R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();
            //跳转界面 
            Intent intent = new Intent(activity, ZhuceActivity.class);
            intent.putExtra("Weibotab", "Weibotab");
            // userName and avatar_large are copied from the same bundle; a missing key gives a
            // null extra.
            intent.putExtra("userName", values.getString("userName"));
            intent.putExtra("avatar_large", values.getString("avatar_large"));
            activity.startActivity(intent);

        } else {
            String code = values.getString("code");
            String message = activity.getString(R.string.weibosdk_demo_toast_auth_failed);
            // When the bundle holds a non-empty code, it is appended on a new line of the failure
            // message.
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
 
    @Override
    public void a() {
        Toast.makeText(activity,
                R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
    }
 
    @Override
    public void a(com.sina.weibo.sdk.c.c e) {
           Toast.makeText(activity,
                "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
