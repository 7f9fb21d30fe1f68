package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

class CouponTab0Listener implements View.OnClickListener {
	final MyCouponActivity activity;

	CouponTab0Listener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.latestView.setTextColor(Color.parseColor(""));
		activity.salesView.setTextColor(Color.parseColor(""));
		activity.priceView.setTextColor(Color.parseColor(""));
		activity.commentView.setTextColor(Color.parseColor(""));

		new CouponListTask(activity, activity.context, false, true, false).execute(new String[]{activity.userId, "0", "20", "0"});
		activity.statusFilter = "0";
	}
}
