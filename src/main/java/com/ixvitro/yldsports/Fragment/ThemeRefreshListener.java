/*
 * Drives paging for ThemeActivity. Pull-down resets offset to 0 and starts a replacing
 * ThemeLoadTask; pull-up advances offset by pageSize and starts an appending one. Each pull
 * replaces activity.loadTask.
 */
package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.OnRefreshListener2;

/**
 * the refresh listener of the theme list
 *
 */
class ThemeRefreshListener implements OnRefreshListener2 {
	final ThemeActivity activity;

	ThemeRefreshListener(final ThemeActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// reload from the first position
		activity.listView.setMode(Mode.BOTH);
		// Reset before execute because the task reads offset in the background. Mode BOTH is
		// restored above so pull-up works again.
		activity.offset = 0;
		activity.loadTask = new ThemeLoadTask(activity, "loading...", false, activity, activity.parentView, true);
		activity.loadTask.execute(new String[0]);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Example: with pageSize 20, offset goes 0, 20, 40 on successive pulls.
		activity.offset += activity.pageSize;
		activity.loadTask = new ThemeLoadTask(activity, "loading...", false, activity, activity.parentView, false);
		activity.loadTask.execute(new String[0]);
	}
}
