package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.a.b;

/**
 * 保存和读取微博授权信息（uid、access_token）
 */
public class AuthInfoProvider {
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	/** 保存微博授权令牌 */
	public static void saveWeiboAuth(Context context, b token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		editor.commit();
	}

	/** 读取保存的微博授权令牌 */
	public static b getInstance(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		Bundle values = new Bundle();
		values.putString("uid", prefs.getString("uid", ""));
		values.putString("access_token", prefs.getString("access_token", ""));
		return b.a(values);
	}
}
