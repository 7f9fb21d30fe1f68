package com.ixvitro.yldsports.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

// 选好日期后以 yyyy-MM-dd 显示
class SelectDateSetListener implements DatePickerDialog.OnDateSetListener {

	final TextView dateView;

	SelectDateSetListener(TextView dateView) {
		this.dateView = dateView;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		dateView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
