/*
 * Gives priceView the #d63231 highlight color, turns the other three tab labels black, and reloads
 * the coupon list with status "2".
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

class CouponTab2Listener implements View.OnClickListener {
	final MyCouponActivity activity;

	CouponTab2Listener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.latestView.setTextColor(Color.parseColor("#000000"));
		activity.salesView.setTextColor(Color.parseColor("#000000"));
		activity.priceView.setTextColor(Color.parseColor("#d63231"));
		activity.commentView.setTextColor(Color.parseColor("#000000"));

		// The status is also stored in statusFilter so later pull-to-refresh requests in
		// CouponRefreshListener reuse "2"; this task already got it through its arguments.
		new CouponListTask(activity, activity.context, false, true, false).execute(new String[]{activity.userId, "0", "20", "2"});
		activity.statusFilter = "2";
	}
}
