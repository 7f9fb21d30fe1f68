package com.ixvitro.yldsports.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoPrefs {
	public static void putUserInfo(Context context, String key, Object object) {
		SharedPreferences sp = context.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (object != null) {
			if (object instanceof String) {
				editor.putString(key, (String) object);
			} else if (object instanceof Integer) {
				editor.putInt(key, (Integer) object);
			} else if (object instanceof Boolean) {
				editor.putBoolean(key, (Boolean) object);
			} else if (object instanceof Float) {
				editor.putFloat(key, (Float) object);
			} else if (object instanceof Long) {
				editor.putLong(key, (Long) object);
			} else {
				editor.putString(key, object.toString());
			}
		}
		EditorCompat.apply(editor);
	}

	/**
	 * 获取保存在sharedPreferences中的值
	 * 
	 * @param context
	 * @return 与默认值同类型的值, 默认值类型不支持时为null
	 */

	public static Object getUserInfo(Context context, String key, Object o) {
		SharedPreferences sp = context.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		if (o instanceof String) {
			return sp.getString(key, (String) o);
		} else if (o instanceof Integer) {
			return sp.getInt(key, (Integer) o);
		} else if (o instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) o);
		} else if (o instanceof Float) {
			return sp.getFloat(key, (Float) o);
		} else if (o instanceof Long) {
			return sp.getLong(key, (Long) o);
		} else {
			return null;
		}
	}
}
