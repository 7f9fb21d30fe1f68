package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.g;
import com.ixvitro.yldsports.library.k;

class SpecialRefreshListener implements k {

	final SpecialListFragment fragment;

	SpecialRefreshListener(final SpecialListFragment fragment) {
		super();
		this.fragment=fragment;
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		// reload from the first position
		fragment.listView.setMode(g.BOTH);
		fragment.startPosition = 0;
		fragment.loader = new SpecialLoadTask(fragment, "loading...", false, fragment.getActivity(), fragment.parentGroup,true);
		fragment.loader.execute(new String[0]);

	}

	@Override
	public void b(PullToRefreshBase refreshView) {
		// load more data from server
		fragment.startPosition += fragment.pageSize;

		fragment.loader = new SpecialLoadTask(fragment, "loading...", false, fragment.getActivity(), fragment.parentGroup,false);
		fragment.loader.execute(new String[0]);
	}
}
