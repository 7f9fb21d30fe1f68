/*
 * Applies a page of orders that OrderListTask sends as Message.obj to MyIntegralActivity's
 * integralList on the handler's thread. LOAD_MORE appends the page and REFRESH clears the list and
 * refills it; both notify integralAdapter so the list redraws.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.util.UserAddress2;

import java.util.List;

class OrderListHandler extends
		Handler {

	final OrderListTask task;

	OrderListHandler(OrderListTask task) {
		super();
		this.task = task;
	}
	public static final int LOAD_MORE = 1002;
	public static final int REFRESH = 1003;
	public void handleMessage(Message msg) {
		List<UserAddress2> list;
		switch (msg.what) {
		case LOAD_MORE:
			list = (List<UserAddress2>) msg.obj;
			task.activity.integralList.addAll(list);
			task.activity.integralAdapter.notifyDataSetChanged();
			break;
		case REFRESH:
			list = (List<UserAddress2>) msg.obj;
			task.activity.integralList.clear();
			task.activity.integralList.addAll(list);
			task.activity.integralAdapter.notifyDataSetChanged();
			break;
		}
	}
}
