/*
 * Cancel button of the download dialog: it dismisses the dialog and sets cancelled, which
 * ApkDownloader checks on every read to stop.
 */
package com.ixvitro.yldsports;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;
	
	CancelListener(AppUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.cancelled = true;
	}
}
