package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.Coupon;

class CouponLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyCouponActivity activity;

	CouponLongClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		activity.pendingValue = ((Coupon) activity.couponList.get(position - 1)).getId();

		new AlertDialog.Builder(activity).setTitle("").setMessage("")
				.setPositiveButton("", new CouponDeleteConfirmListener(this))
				.setNegativeButton("", null).show();
		return false;
	}
}
