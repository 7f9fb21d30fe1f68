/*
 * Opens the payment screen's share popup, sized by the static screen width and height that
 * PaymentSuccessfulActivity holds.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class PaymentActionClickListener implements View.OnClickListener{

	final PaymentSuccessfulActivity activity;
	
	PaymentActionClickListener(PaymentSuccessfulActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.showSharePopup(PaymentSuccessfulActivity.screenWidth, PaymentSuccessfulActivity.screenHeight);
	}

}
