/*
 * Reloads MyOrderActivity's list with LoadOrdersTask on pull gestures, passing activity.orderType
 * so the current status tab's filter is kept. Pull-down replaces from position 0, with count set
 * to the adapter's item count minus 2. Pull-up appends 5 items, starting at that same number.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class OrderRefreshListener implements OnRefreshListener2 {

	final MyOrderActivity activity;

	OrderRefreshListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String startPosition = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		new LoadOrdersTask(activity, activity.context, true, false,false).execute(activity.userId, "0", startPosition, activity.orderType);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		String startPosition = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		new LoadOrdersTask(activity, activity.context, false, false,true).execute(activity.userId, startPosition, "5", activity.orderType);
	}

}
