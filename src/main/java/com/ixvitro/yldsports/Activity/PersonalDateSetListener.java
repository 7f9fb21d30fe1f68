/*
 * Copies the date picked in the dialog into the personal screen's birth fields and asks it to
 * redraw the birthday. monthOfYear is stored as DatePicker gives it, which is zero-based.
 */
package com.ixvitro.yldsports.Activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class PersonalDateSetListener implements DatePickerDialog.OnDateSetListener {

	final PersonalActivity activity;
	
	PersonalDateSetListener(PersonalActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		 activity.birthYear = year;
         activity.birthMonth = monthOfYear;
         activity.birthDay = dayOfMonth;
         activity.updateBirthdayView();
	}

}
