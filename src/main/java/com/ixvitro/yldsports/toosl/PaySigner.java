package com.ixvitro.yldsports.toosl;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 连连支付辅助方法：订单转 JSON、结果解析、提示框
 */
public class PaySigner {

	/** 订单对象转为 JSON 字符串 */
	public static String toJsonString(Object order) {
		return new Gson().toJson(order);
	}

	/** 字符串转 JSONObject，解析失败时返回空对象 */
	public static JSONObject parseJson(String str) {
		try {
			return new JSONObject(str);
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}

	/** 显示提示框 */
	public static void showDialog(Activity activity, String title, String text, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(icon);
		builder.setTitle(title);
		builder.setMessage(text);
		builder.setPositiveButton("确定", null);
		builder.show();
	}
}
