package com.ixvitro.yldsports.toosl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.ixvitro.yldsports.IncoolApplication;

import java.util.regex.Pattern;

public class NetworkUtils {
	private static long lastClickTime;
	private static Dialog loadingDialog;

	/** 防止按钮被连续点击：两次点击间隔小于 500 毫秒时返回 true */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long interval = time - lastClickTime;
		if (0 < interval && interval < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static int dipToPx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** 当前界面语言：1 为中文，其余为英文 */
	public static String getLanguage(Context context) {
		return IncoolApplication.getLanguage() == 1 ? "zh" : "en";
	}

	public static void showError(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/** 手机号码：1 开头的 11 位数字 */
	public boolean isMobileNumber(String mobile) {
		return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
	}

	/** 电子邮箱地址 */
	public boolean isValidEmail(String email) {
		return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
	}

	/** 身份证号码：15 位数字，或 17 位数字加一位数字或 X */
	public boolean isValidIdCard(String idCard) {
		return idCard != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", idCard);
	}

	/** 密码：6 到 16 位字母或数字 */
	public boolean isValidPassword(String password) {
		return password != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", password);
	}
}
