/*
 * Refresh callbacks for HomeActivity's pull-to-refresh list; each one starts a new AdsLoadTask
 * with three string arguments.
 */
package com.ixvitro.yldsports;

import com.ixvitro.yldsports.library.PullToRefreshBase;

class HomePullRefreshListener implements com.ixvitro.yldsports.library.OnRefreshListener2 {
	HomePullRefreshListener(HomeActivity activity) {
		this.activity = activity;
	}

	// 下拉：重新加载全部数据
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		AdsLoadTask task = new AdsLoadTask(this.activity, this.activity.context);

		task.execute(new String[] { "all", "", "" });
		// SlideShowView overrides invalidate with an empty body, so this call does not redraw the
		// banner.
		this.activity.slideShowView.invalidate();
		this.activity.loadAdImages();
	}

	// 上拉：从当前条数起再加载 5 条
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The offset is the adapter's item count as text: with 10 rows loaded, the task gets
		// {"rbads", "10", "5"}.
		String count = "" + this.activity.trainList.getAdapter().getCount();
		AdsLoadTask task = new AdsLoadTask(this.activity, this.activity.context);

		task.execute(new String[] { "rbads", count, "5" });
	}
	
	final HomeActivity activity;
}
