package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.g;
import com.ixvitro.yldsports.library.k;

/**
 * the refresh listener of the theme list
 *
 */
class ThemeRefreshListener implements k {
	final ThemeActivity activity;

	ThemeRefreshListener(final ThemeActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		// reload from the first position
		activity.listView.setMode(g.BOTH);
		activity.offset = 0;
		activity.loadTask = new ThemeLoadTask(activity, "loading...", false, activity, activity.parentView, true);
		activity.loadTask.execute(new String[0]);
	}

	@Override
	public void b(PullToRefreshBase refreshView) {
		activity.offset += activity.pageSize;
		activity.loadTask = new ThemeLoadTask(activity, "loading...", false, activity, activity.parentView, false);
		activity.loadTask.execute(new String[0]);
	}
}
