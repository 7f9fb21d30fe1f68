package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

// 选择场次
class ChangeItemClickListener implements AdapterView.OnItemClickListener {
	final ChangeActivity activity;

	ChangeItemClickListener(ChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.selectedIndex = position;
	}
}
