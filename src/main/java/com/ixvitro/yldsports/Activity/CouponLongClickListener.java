/*
 * On a long press, records the pressed coupon's id in the activity and shows a confirm dialog
 * whose OK button hands off to CouponDeleteConfirmListener.
 */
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

		// The position is shifted down by one before indexing couponList, so row 1 maps to coupon
		// 0; a later long press overwrites this id before any earlier dialog is confirmed.
		activity.pendingValue = ((Coupon) activity.couponList.get(position - 1)).getCouponId();

		new AlertDialog.Builder(activity).setTitle("确认").setMessage("确认删除吗？")
				.setPositiveButton("确定", new CouponDeleteConfirmListener(this))
				.setNegativeButton("取消", null).show();
		// Returning false leaves the long press unconsumed by this listener.
		return false;
	}
}
