/*
 * Dialog button handler that opens the system location settings screen from the activity, using
 * request code 0 for the result.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {

	final ClassifyActivity activity;
	
	LocationSettingsListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivityForResult(intent, 0);
	}

}
