package com.ixvitro.yldsports.toosl;

/**
 * 文本格式化: 服务器返回的空值(null 或 "null")显示为空串
 */
public class TextFormatter {

	public static String format(String text) {
		if (text == null || "null".equals(text)) {
			return "";
		}
		return text;
	}
}
