/*
 * Opens ChangeActivity for a result, passing the current raiseEntity under the key RAISE_DETAILS
 * so the edit screen starts from the record being shown.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class ChangeRaiseClickListener implements android.view.View.OnClickListener {
	final RaiseDetailsActivity activity;

	ChangeRaiseClickListener(RaiseDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, ChangeActivity.class);
		intent.putExtra("RAISE_DETAILS", activity.raiseEntity);
		// The result returns to the details activity with request code 291.
		activity.startActivityForResult(intent, 291);
	}
}
