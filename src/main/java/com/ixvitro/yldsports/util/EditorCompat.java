package com.ixvitro.yldsports.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 
 * 〈兼容类〉 通过反射调用SharedPreferences.Editor 的异步提交方法
 */
class EditorCompat {

	private static final Method applyMethod = lookupApplyMethod();

	/** 查找SharedPreferences.Editor的apply()方法 */
	private static Method lookupApplyMethod() {
		try {
			// 找到调用SharedPreferences.Editor的apply方法
			return SharedPreferences.Editor.class.getMethod("apply");
		} catch (NoSuchMethodException unused) {
			// 没找到直接返回null
		}
		return null;
	}

	public static void apply(SharedPreferences.Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch (IllegalArgumentException unused) {
		} catch (IllegalAccessException unused) {
		} catch (InvocationTargetException unused) {
		}
		// (没找到apply方法或调用失败时)使用同步提交方法作为备选方案;
		editor.commit();
	}
}
