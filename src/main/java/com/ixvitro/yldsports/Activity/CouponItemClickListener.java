/*
 * Item click handler for the coupon list whose body is empty, so a plain tap on a coupon row does
 * nothing.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	final MyCouponActivity activity;

	CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	// item等的单击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
