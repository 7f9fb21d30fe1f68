/*
 * Ends the first-install flow: on click it starts MainActivity, records that the first launch is
 * done, and closes FirstInstallActivity with a fade.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class StartMainClickListener implements View.OnClickListener
{
	final FirstInstallActivity activity;

	StartMainClickListener(FirstInstallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);

		SharedPreferences preferences = activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		// SplashScreen reads this key with a default of true, so later launches see isFirstLaunch
		// as false; commit writes synchronously.
		editor.putBoolean("isFirstIn", false);
		editor.commit();

		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		activity.finish();
	}
}
