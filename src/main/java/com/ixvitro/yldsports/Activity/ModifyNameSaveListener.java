/*
 * Checks the trimmed nickname and starts NicknameUpdateTask with the user token and the new name.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class ModifyNameSaveListener implements
		View.OnClickListener {
	final ModifyNameActivity activity;

	ModifyNameSaveListener(ModifyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pendingText = activity.nameInput.getText().toString().trim();
		// A length of 30 passes and 31 shows the Nick toast; an empty trimmed name is not stopped
		// by this check.
		if (activity.pendingText.length() > 30) {
			Toast.makeText(activity, activity.context.getString(R.string.Nick), Toast.LENGTH_LONG).show();
		} else {
			new NicknameUpdateTask(activity, activity.context).execute(new String[]{activity.userToken, activity.pendingText});
		}
	}
}
