/*
 * Click handler that closes the coupon-receiving activity it was built with, without setting any
 * result.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CloseClickListener5 implements View.OnClickListener{

	final ReceiveCouponsAciivity activity;
	
	CloseClickListener5(ReceiveCouponsAciivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
