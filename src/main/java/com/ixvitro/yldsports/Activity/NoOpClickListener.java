/*
 * Click listener whose onClick does nothing, so attaching it consumes taps with no effect.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

	final ClassifyActivity activity;
	
	NoOpClickListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

	}

}
