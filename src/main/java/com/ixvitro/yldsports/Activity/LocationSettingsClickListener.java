/*
 * Dialog button handler that opens the system location settings screen from
 * ChildrensTrainingActivity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener
{
	final ChildrensTrainingActivity act;
	LocationSettingsClickListener(ChildrensTrainingActivity act){
		this. act = act;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 0 returns the result to the activity's onActivityResult.
        this.act.startActivityForResult(intent, 0);
    }
	
}
