/*
 * Closes the held ZhuceActivity on click by calling finish, which removes it from the back stack.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CloseClickListener7 implements View.OnClickListener {
	final ZhuceActivity activity;

	CloseClickListener7(ZhuceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
