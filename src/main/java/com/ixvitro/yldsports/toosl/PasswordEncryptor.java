package com.ixvitro.yldsports.toosl;

import android.content.Context;

import com.ixvitro.yldsports.CryptoUtil;

/**
 * 密码加密，及读取登录时保存的加密密码（用户令牌）
 */
public class PasswordEncryptor {

	/** 以 key 加盐的 MD5 散列 */
	public static String encrypt(String key, String password) {
		return CryptoUtil.hashString(key + password, "MD5");
	}

	/** 登录时保存的加密密码 */
	public static String encrypt(Context context) {
		return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("user_password", "");
	}
}
