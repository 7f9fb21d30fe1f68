/*
 * Runs on the updater's looper thread and turns numeric messages into UI work. 41 moves the
 * progress bar, 49 installs the downloaded file, and 1002 and 1001 show and close the manual-check
 * spinner. 1001 also carries the published version data. From it the handler reads the installed
 * versionName, decides whether the published version is newer and not suppressed, and shows a
 * dialog whose three buttons hand off to the download, remind-later and ignore listeners.
 */
package com.ixvitro.yldsports;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class UpdateHandler extends Handler {
	final AppUpdater updater;
	
	UpdateHandler(AppUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch(msg.what) {
			case 41: // download progress
				updater.progressBar.setProgress(updater.progress);
				break;
			case 49: // download finished
				updater.installApk();
				break;
			case 1002: // version check started
				if(updater.manualCheck)
					updater.checkDialog.show();
				break;
			case 1001: // version check finished
				if(updater.manualCheck)
					updater.checkDialog.dismiss();
				
				// msg.obj must be a list of maps from version to update text; an empty list ends
				// handling.
				ArrayList<HashMap<String, String>> data = (ArrayList<HashMap<String, String>>)msg.obj;
				if(data.size() < 1)
					return;
				
				// Only the last map is used, and only the first entry its iteration yields; for a
				// one-entry map that is its sole version and text.
				HashMap<String, String> map = data.get(data.size()-1);
			    String publishedVersion = "";
			    String updateContent = "";

			    for(Map.Entry<String, String> entry: map.entrySet()) {
			    	publishedVersion = entry.getKey();
				    updateContent = entry.getValue();
				    break;
			    }

			    PackageManager manager = updater.context.getPackageManager();	
			    // Kept if the lookup fails; 'none' starts with 'n', which sorts above the spaces
			    // or digits a padded version starts with, so no update is offered.
			    String currentVersion = "none";

				try {
					PackageInfo info = manager.getPackageInfo(updater.context.getPackageName(), 0);	
					currentVersion = info.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				
				// Manual checks always show the dialog; automatic checks show it only while the
				// stored flag for this exact version is '1', which is the default.
				boolean showDialog = updater.manualCheck ?
				                     true :
				                    (MainActivity.getSharedPref(updater.context, "ShowVersionCheckDialog_" + publishedVersion, "1").equals("1"));
				
				boolean needUpdate = AppUpdater.compareVersions(currentVersion, publishedVersion) < 0;

				if(!needUpdate || !showDialog) {
					if(!needUpdate && updater.manualCheck) 
						Toast.makeText(updater.context, updater.context.getString(R.string.already_new_versoin), Toast.LENGTH_LONG).show();
					break;
				}
				
				View view = LayoutInflater.from(updater.context).inflate(R.layout.update_vew, null);
				((TextView) view.findViewById(R.id.updateView)).setText(updateContent);
				
				new AlertDialog.Builder(updater.context)
					.setIcon(R.drawable.favicon)
					.setTitle(String.format("有新的版本 (%s)", publishedVersion))
					.setView(view)
					.setPositiveButton("下载更新", new DownloadClickListener(this))
					.setNeutralButton("回头再说", new RemindLaterListener(this, publishedVersion))
					.setNegativeButton("忽略", new IgnoreVersionListener(this, publishedVersion))
					.create().show();
				
				break;
			default:
				break;
		}
	}
}
