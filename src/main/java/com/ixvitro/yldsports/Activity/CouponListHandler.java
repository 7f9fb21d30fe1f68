/*
 * Applies a page of coupons that CouponListTask sends as Message.obj to the activity's list on the
 * handler's thread. LOAD_MORE appends the page and REFRESH replaces the list's contents; both then
 * notify the adapter so the list view redraws.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.util.Coupon;

import java.util.List;

class CouponListHandler extends
		Handler {

	final CouponListTask task;

	CouponListHandler(CouponListTask task) {
		super();
		this.task = task;
	}

	public static final int LOAD_MORE = 1002;
	public static final int REFRESH = 1003;

	public void handleMessage(Message msg) {
		List<Coupon> list;
		switch (msg.what) {
		case LOAD_MORE:
			list = (List<Coupon>) msg.obj;
			task.activity.couponList.addAll(list);
			task.activity.couponAdapter.notifyDataSetChanged();
			break;
		case REFRESH:
			list = (List<Coupon>) msg.obj;
			task.activity.couponList.clear();
			task.activity.couponList.addAll(list);
			task.activity.couponAdapter.notifyDataSetChanged();
			break;
		}
	}
}
