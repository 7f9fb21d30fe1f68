/*
 * Closes MyCouponActivity by calling finish when the bound view is tapped.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CouponBackClickListener implements View.OnClickListener {
	final MyCouponActivity activity;

	CouponBackClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
