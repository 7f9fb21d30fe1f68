/*
 * Click handler that checks the typed phone number. If the helper accepts it, it locks the
 * send-code button, shows the loading dialog and starts BackPasswordCodeTask with that number.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class BackPasswordNextListener implements View.OnClickListener {
	final BackPasswordActivity activity;

	BackPasswordNextListener(BackPasswordActivity backpasswordactivity) {
		activity = backpasswordactivity;
	}

	@Override
	public void onClick(View v) {
		// The input is trimmed first, so a number padded with spaces is checked and sent without
		// them.
		activity.inputText = activity.phoneEditText.getText().toString()
				.trim();
		if (activity.helper.isMobileNumber(activity.inputText)) {
			if (activity.inputText.equals("")) {
				Toast.makeText(activity,
						activity.context.getString(R.string.phonenum_null),
						Toast.LENGTH_SHORT).show();
			} else {
				activity.sendCodeButton.setEnabled(false);
				activity.loadingDialog.show();
				(new BackPasswordCodeTask(activity, activity.context, true))
						.execute(new String[] { activity.inputText });
			}
		} else {
			// A number the helper rejects gets the phonenumy toast, and no request is sent.
			Toast.makeText(activity,
					activity.context.getString(R.string.phonenumy),
					Toast.LENGTH_SHORT).show();
		}
	}
}
