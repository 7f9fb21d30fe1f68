package com.ixvitro.yldsports.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取登录后保存在 userInfo 中的用户信息
 */
public class UserPrefs {
	private SharedPreferences prefs;

	public UserPrefs(Context context) {
		this.prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	private String get(String key) {
		return prefs.getString(key, "");
	}

	public String getUid() {
		return get("UID");
	}

	public String getUserName() {
		return get("user_name");
	}

	public String getPassword() {
		return get("user_password");
	}

	public String getPoints() {
		return get("user_points");
	}

	public String getPhoneNumber() {
		return get("user_phonenumber");
	}

	public String getAddressId() {
		return get("addressid");
	}

	public String getAddressItem() {
		return get("address_itme");
	}

	public String getIndexes() {
		return get("indexes");
	}

	public String getIntegralNum() {
		return get("integralnunum");
	}

	public String getCheckBoxState() {
		return get("checkBox_state");
	}

	public String getStartDate() {
		return get("startdate");
	}

	public String getEndDate() {
		return get("enddate");
	}

	public String getGiftCode() {
		return get("GiftCode");
	}

	public String getQqName() {
		return get("QQname");
	}

	public void setUserIcon(String url) {
		prefs.edit().putString("user_icon", url).commit();
	}

	public String getUserIconUrl() {
		return get("user_icon");
	}

	public String getQqUrl() {
		return get("QQurl");
	}
}
