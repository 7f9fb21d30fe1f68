package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;

class ResetIndexClickListener implements android.view.View.OnClickListener {
	final ListItemClickListener activity;

	ResetIndexClickListener(ListItemClickListener activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		SharedPreferences.Editor editor = activity.mainActivity.fragment.sharedPreferences.edit();
		editor.putString("indexes", "0");
		editor.commit();
		(new TravellerDeleteTask(activity.mainActivity.fragment, activity.mainActivity.adapter, true)).execute(new String[] {
				activity.mainActivity.fragment.uid, activity.mainActivity.fragment.PID });
	}
}
