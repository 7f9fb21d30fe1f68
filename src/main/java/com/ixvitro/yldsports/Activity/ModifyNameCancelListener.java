/*
 * Leaves the name editing screen without saving by finishing ModifyNameActivity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ModifyNameCancelListener implements
		View.OnClickListener {
	final ModifyNameActivity activity;

	ModifyNameCancelListener(ModifyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
