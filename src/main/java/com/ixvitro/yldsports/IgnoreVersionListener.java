/*
 * Ignore button: stores '0' under ShowVersionCheckDialog_ plus the version, so automatic checks
 * stop showing the dialog for that version; manual checks still show it.
 */
package com.ixvitro.yldsports;

import android.content.DialogInterface;

class IgnoreVersionListener implements DialogInterface.OnClickListener {
	final UpdateHandler handler;
	private final String version;
	
	IgnoreVersionListener(UpdateHandler handler, String version) {
		this.handler = handler;
		this.version = version;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.saveSharedPref(handler.updater.context, "ShowVersionCheckDialog_" + version, "0");
	}
}
