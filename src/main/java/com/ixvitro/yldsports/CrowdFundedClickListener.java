/*
 * On click, unless NetworkUtils.isFastDoubleClick reports true, starts CrowdFundedActivity from
 * HomeActivity.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.CrowdFundedActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class CrowdFundedClickListener implements View.OnClickListener {
	CrowdFundedClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			// Only the target class is set, so CrowdFundedActivity receives no type, mark or title
			// extras, unlike the category listeners.
			Intent intent = new Intent(this.activity, CrowdFundedActivity.class);
			this.activity.startActivity(intent);
		}
	}
	
	final HomeActivity activity;
}
