package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

class AvocationRemoveListener implements AdapterView.OnItemClickListener {
	final AvocationActivity activity;

	AvocationRemoveListener(AvocationActivity avocationactivity) {
		activity = avocationactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		String s = (String) activity.selectedInterests.get(paramInt);
		activity.selectedInterests.remove(s);
		activity.selectedGrid.setAdapter(new AvocationAdapter(activity,
				activity.selectedInterests, "y"));
	}
}
