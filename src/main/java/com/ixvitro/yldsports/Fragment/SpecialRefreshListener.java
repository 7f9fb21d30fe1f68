/*
 * Drives paging for SpecialListFragment. Pull-down resets startPosition to 0 and starts a
 * replacing SpecialLoadTask; pull-up advances startPosition by pageSize and starts an appending
 * one. Each pull replaces fragment.loader.
 */
package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.OnRefreshListener2;

class SpecialRefreshListener implements OnRefreshListener2 {

	final SpecialListFragment fragment;

	SpecialRefreshListener(final SpecialListFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// reload from the first position
		fragment.listView.setMode(Mode.BOTH);
		// Reset before execute because the task reads it in the background. Mode BOTH is restored
		// above so pull-up works again after an end-of-data.
		fragment.startPosition = 0;
		fragment.loader = new SpecialLoadTask(fragment, "loading...", false, fragment.getActivity(), fragment.parentGroup,true);
		fragment.loader.execute(new String[0]);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// load more data from server
		fragment.startPosition += fragment.pageSize;

		// Example: with pageSize 20, startPosition moves from 0 to 20 before this task reads it.
		fragment.loader = new SpecialLoadTask(fragment, "loading...", false, fragment.getActivity(), fragment.parentGroup,false);
		fragment.loader.execute(new String[0]);
	}
}
