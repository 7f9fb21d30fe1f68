/*
 * Reloads or extends the coupon list for the current statusFilter when the pull-to-refresh list is
 * dragged, sizing each request from the adapter's item count minus two.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class CouponRefreshListener implements OnRefreshListener2 {
	final MyCouponActivity activity;

	CouponRefreshListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull down sends "0" followed by the count minus two, e.g. an adapter count of 12 sends
		// "0" and "10", with different boolean flags than pull up.
		String pageNumber = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		new CouponListTask(activity, activity.context, true, false, false).execute(new String[]{activity.userId, "0", pageNumber,
				activity.statusFilter});
	}

	// 上拉刷新
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull up sends the count minus two followed by "5", e.g. an adapter count of 12 sends
		// "10" and "5".
		String pageNumber = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		new CouponListTask(activity, activity.context, false, false, true).execute(new String[]{activity.userId, pageNumber, "5",
				activity.statusFilter});
	}
}
