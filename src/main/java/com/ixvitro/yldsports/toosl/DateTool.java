package com.ixvitro.yldsports.toosl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateTool {

	// 把"yyyy-MM-dd"格式的日期转为Date
	public static Date parseDate(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	// 取日期是星期几(按语言显示)
	public static String getWeekday(Date date, Locale locale) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat("EEEE", locale).format(date);
	}
}
