/*
 * Saves the trimmed remarks text under "remarkscontent" in the activity's preferences, then closes
 * the activity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;

class RemarksSaveListener implements View.OnClickListener{

	final RemarksAvtivity activity;
	
	RemarksSaveListener(RemarksAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = activity.preferences.edit();
		editor.putString("remarkscontent", activity.remarksInput.getText().toString().trim());
		// commit writes synchronously, so the value is stored before finish runs.
		editor.commit();
		activity.finish();
	}
}
