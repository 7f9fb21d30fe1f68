package com.ixvitro.yldsports.Activity;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsDialogListener
    implements DialogInterface.OnClickListener
{
    final ProductListFragment fragment;

	LocationSettingsDialogListener(ProductListFragment paramProductListFragment)
	{
	    this.fragment = paramProductListFragment;
	}

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Intent localIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.fragment.startActivityForResult(localIntent, 0);
    }
}
