/*
 * Download button of the update dialog: on Wi-Fi it opens the progress dialog and starts
 * downloading at once; otherwise it first asks the user to confirm a download over mobile data.
 */
package com.ixvitro.yldsports;

import android.content.DialogInterface;

import com.ixvitro.yldsports.toosl.NetworkUtils2;

class DownloadClickListener implements DialogInterface.OnClickListener {
	final UpdateHandler handler;
	
	DownloadClickListener(UpdateHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(NetworkUtils2.isWifiConnected(handler.updater.context)) {
			handler.updater.showProgressDialog();
		} else {
			handler.updater.confirmMobileDownload();
		}
	}
}
