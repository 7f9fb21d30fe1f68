/*
 * Item-click handler that drops the tapped entry from the selected interests and redraws the grid.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

class AvocationRemoveListener implements AdapterView.OnItemClickListener {
	final AvocationActivity activity;

	AvocationRemoveListener(AvocationActivity avocationactivity) {
		activity = avocationactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		String s = (String) activity.selectedInterests.get(position);
		// Removal is by value, so if strings repeat, the first equal entry is removed, not
		// necessarily the tapped one.
		activity.selectedInterests.remove(s);
		activity.selectedGrid.setAdapter(new AvocationAdapter(activity,
				activity.selectedInterests, "y"));
	}
}
