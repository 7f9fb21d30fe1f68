/*
 * Applies the order lists that LoadOrdersTask posts. Code 1003 clears the activity's orders and
 * adds the new ones, 1002 adds them at the end, and both then refresh the adapter; other codes are
 * ignored. msg.obj must be a List of UserAddress2, because the cast is unchecked.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.util.UserAddress2;

import java.util.List;

class OrderListHandler2 extends Handler {
	final LoadOrdersTask task;
	
	OrderListHandler2(LoadOrdersTask task) {
		this.task = task;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// replace the whole list
		case 1003:{
			List<UserAddress2> orders = (List<UserAddress2>) msg.obj;
			task.activity.orders.clear();
			task.activity.orders.addAll(orders);
			task.activity.adapter.notifyDataSetChanged();
			break;
		}
		// append to the list
		case 1002:{
			List<UserAddress2> orders = (List<UserAddress2>) msg.obj;
			task.activity.orders.addAll(orders);
			task.activity.adapter.notifyDataSetChanged();
			break;
		}
		
		default:
			break;
		}
	}
}
