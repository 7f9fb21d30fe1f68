/*
 * Resets the stored indexes preference to "0" with a synchronous commit. It then starts
 * TravellerDeleteTask with the host activity's user id and traveller id, reaching that activity
 * through the ListItemClickListener's host field.
 */
package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;

class ResetIndexClickListener implements android.view.View.OnClickListener {
	final ListItemClickListener activity;

	ResetIndexClickListener(ListItemClickListener activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		SharedPreferences.Editor editor = activity.host.activity.sharedPrefs.edit();
		editor.putString("indexes", "0");
		editor.commit();
		(new TravellerDeleteTask(activity.host.activity, activity.host.context, true)).execute(new String[] {
				activity.host.activity.userId, activity.host.activity.travellerId });
	}
}
