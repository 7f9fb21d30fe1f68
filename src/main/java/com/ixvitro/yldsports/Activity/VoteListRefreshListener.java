/*
 * Connects the pull gestures on the vote grid to list reloads through VoteOptionListTask.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.OnRefreshListener2;

class VoteListRefreshListener implements OnRefreshListener2 {
	final VoteoPtionActivity activity;

	VoteListRefreshListener(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新：从头重新加载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// This reload starts at offset 0 with the current sort code, and its first flag set to
		// true.
		new VoteOptionListTask(activity, activity.context, true, false, false).execute(new String[] {
				activity.voteId, String.valueOf(0), "4", activity.userId,
				activity.sortType });
	}

	// 上拉加载更多：从当前条目数开始
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The offset is the adapter's current count, so a grid showing 12 items asks for items
		// from 12 onward. With fewer than 2 items, for example 1, the offset becomes "0".
		String size = String.valueOf(activity.voteGrid.getAdapter().getCount());
		if (activity.voteGrid.getAdapter().getCount() - 2 < 0)
			size = "0";
		new VoteOptionListTask(activity, activity.context, false, false, true).execute(new String[] {
				activity.voteId, size, activity.userId, activity.sortType });
	}
}
