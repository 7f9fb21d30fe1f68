/*
 * Click handler that returns result code 0 to the caller and closes the registration activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class RegistrationCancelListener implements View.OnClickListener {
	final RegistrationActivity activity;

	RegistrationCancelListener(RegistrationActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        activity.setResult(0);
        activity.finish();
    }
}
