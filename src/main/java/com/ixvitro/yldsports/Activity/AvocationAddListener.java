/*
 * Adds a tapped hobby to the selected interests unless it is already there, then redraws the
 * selected grid.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

class AvocationAddListener implements AdapterView.OnItemClickListener {
	final AvocationActivity activity;

	AvocationAddListener(AvocationActivity avocationactivity) {
		activity = avocationactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		String str = (String) activity.allHobbies.get(position);
		if (activity.selectedInterests.size() > 0) {
			// The selected entries are joined with trailing commas and searched for the tapped
			// hobby. For "run" and "swim" the text is "run,swim,", "swim" is found at index 4, and
			// nothing is added.
			String s1 = "";
			for (int j = 0; j < activity.selectedInterests.size(); j++) {
				s1 = s1 + (String) activity.selectedInterests.get(j);
				s1 = s1 + ",";
			}

			int k = s1.indexOf(str);
			if (k == -1) {
				activity.selectedInterests.add(str);
			}
		} else {
			activity.selectedInterests.add(str);
		}
		// Mode "y" makes each selected row show its marker image.
		activity.selectedGrid.setAdapter(new AvocationAdapter(activity,
				activity.selectedInterests, "y"));
	}
}
