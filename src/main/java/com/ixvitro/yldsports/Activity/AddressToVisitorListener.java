/*
 * Click handler that opens VisitorActivity for the address screen's user, passing the user's id,
 * name and phone as intent extras.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class AddressToVisitorListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressToVisitorListener(AddressActivity addressactivity) {
		activity = addressactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VisitorActivity.class);
		intent.putExtra("UID", activity.userId);
		intent.putExtra("user_name", activity.userName);
		intent.putExtra("user_phonenumber", activity.userPhone);
		activity.startActivity(intent);
		// Finishing here takes the address screen off the back stack, so Back from the visitor
		// screen does not return to it.
		activity.finish();
	}
}
