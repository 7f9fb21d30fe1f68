/*
 * Click handler that calls finish() on OrderDetailsActivity, closing that screen; it keeps no
 * other state.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final OrderDetailsActivity activity;

	FinishClickListener2(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
