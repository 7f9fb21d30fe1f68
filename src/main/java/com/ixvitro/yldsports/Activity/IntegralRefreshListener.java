/*
 * Reloads MyIntegralActivity's list with OrderListTask on pull gestures, using type "5" both ways.
 * Pull-down takes the replace path from position 0, with count set to the adapter's item count
 * minus 2. Pull-up takes the append path, starting at that same number with count 5. For example,
 * with 12 adapter items, pull-down asks for 10 items from 0 and pull-up asks for 5 from position
 * 10.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class IntegralRefreshListener implements OnRefreshListener2 {

	final MyIntegralActivity activity;

	IntegralRefreshListener(MyIntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String startPosition = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		new OrderListTask(activity, activity.context, true, false, false).execute(activity.userId, "0", startPosition, "5");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		String startPosition = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		new OrderListTask(activity, activity.context, false, false, true).execute(activity.userId, startPosition, "5", "5");
	}

}
