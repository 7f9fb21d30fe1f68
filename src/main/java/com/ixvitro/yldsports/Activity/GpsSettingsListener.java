/*
 * Opens the system location settings screen when the GPS dialog's positive button is pressed.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class GpsSettingsListener implements DialogInterface.OnClickListener {
	final ChildrenTrainingFragment fragment;
	
	GpsSettingsListener(ChildrenTrainingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// Started through the fragment, so any result returns to the fragment with request code 0.
		fragment.startActivityForResult(intent, 0);
	}

}
