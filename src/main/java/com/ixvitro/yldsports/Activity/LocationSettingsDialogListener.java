/*
 * Handles a dialog button by opening the system location source settings screen through the
 * fragment, using startActivityForResult with request code 0.
 */
package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsDialogListener
    implements DialogInterface.OnClickListener
{
    final ProductListFragment fragment;

	LocationSettingsDialogListener(ProductListFragment fragment)
	{
	    this.fragment = fragment;
	}

    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.fragment.startActivityForResult(intent, 0);
    }
}
