/*
 * Makes a click act like the system Back key by calling onBackPressed on the XinxiDetailActivity
 * it holds.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class BackClickListener4 implements View.OnClickListener {
	final XinxiDetailActivity activity;

	BackClickListener4(XinxiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
