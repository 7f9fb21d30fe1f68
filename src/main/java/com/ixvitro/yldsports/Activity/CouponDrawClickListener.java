/*
 * Click handler for drawing a coupon. A signed-out user gets a toast and is sent to LoginActivity;
 * a signed-in user starts a CouponDrawTask for the activity's current user and product.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class CouponDrawClickListener implements View.OnClickListener{

	final ReceiveCouponsAciivity activity;
	
	CouponDrawClickListener(ReceiveCouponsAciivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty id or "0" counts as not signed in; userId must be non-null for these equals
		// calls.
		if(activity.userId.equals("")||activity.userId.equals("0")){
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("identifier", "order");
			Toast.makeText(activity.context, activity.context.getString(R.string.pandenlu_coupon),Toast.LENGTH_SHORT).show();
			activity.startActivity(intent);
		}else{
			// Passing false means no loading layout or spinner is shown while the request runs.
			CouponDrawTask couponDrawTask = new CouponDrawTask(activity, activity.context, false);
			couponDrawTask.execute(new String[]{activity.userId,activity.productId});
		}
	}
}
