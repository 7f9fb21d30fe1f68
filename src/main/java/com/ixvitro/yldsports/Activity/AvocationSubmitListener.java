/*
 * On a click, joins the selected interests into one comma-separated string and sends it with the
 * user's other base-profile fields to AvocationUpdateTask. Without a network it shows a toast
 * instead.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.NetworkUtils2;

class AvocationSubmitListener implements View.OnClickListener {
	final AvocationActivity activity;

	AvocationSubmitListener(AvocationActivity avocationactivity) {
		activity = avocationactivity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils2.isNetworkAvailable(activity.context)) {
			int i = 0;
			activity.joinedInterests = "";

			// Each entry is prefixed with a comma, so "a" and "b" build ",a,b".
			while (i < activity.selectedInterests.size()) {
				String s = (String) activity.selectedInterests.get(i);
				activity.joinedInterests = activity.joinedInterests + ",";
				activity.joinedInterests = activity.joinedInterests + s;
				i++;
			}
			if (activity.joinedInterests.equals("")) {
				activity.interestText = "";
			} else {
				// Dropping the first character turns ",a,b" into "a,b"; an empty list gives "".
				activity.interestText = activity.joinedInterests.substring(1,
						activity.joinedInterests.length());
			}
			// The save button stays disabled until AvocationUpdateTask's result handler enables it
			// again, which blocks repeat submits.
			activity.saveButton.setEnabled(false);
			(new AvocationUpdateTask(activity, activity.context, true))
					.execute(new String[] { activity.uid,
							activity.gender,
							activity.birthday,
							activity.address,
							activity.interestText });
		} else {
			Toast.makeText(activity.context,
					activity.context.getString(R.string.wanglu), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
