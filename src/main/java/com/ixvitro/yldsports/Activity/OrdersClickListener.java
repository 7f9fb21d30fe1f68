/*
 * Routes the orders button on the payment-success screen. A title of "zc_scene" opens
 * RaisesActivity, and any other title, including null, opens PersonalOrdersActivity; the payment
 * screen then finishes.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class OrdersClickListener implements View.OnClickListener{

	final PaymentSuccessfulActivity activity;
	
	OrdersClickListener(PaymentSuccessfulActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if ("zc_scene".equals(activity.titleValue)) {
			
			Intent intent = new Intent(activity, RaisesActivity.class);
			activity.startActivity(intent);
			
		} else{
			
			Intent intent = new Intent(activity, PersonalOrdersActivity.class);
			activity.startActivity(intent);
			
		}
		activity.finish();
	}
}
