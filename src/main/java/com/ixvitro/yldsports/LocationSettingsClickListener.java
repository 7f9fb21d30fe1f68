/*
 * Dialog button handler that opens the system location-source settings so the user can turn on
 * GPS.
 */
package com.ixvitro.yldsports;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    final AuditionActivity activity;

    LocationSettingsClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 转到手机设置界面，用户设置GPS
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 0 is what the activity's onActivityResult receives when the user returns
        // from the settings screen.
        activity.startActivityForResult(intent, 0); // 设置完成后返回到原来的界面

    }
}
