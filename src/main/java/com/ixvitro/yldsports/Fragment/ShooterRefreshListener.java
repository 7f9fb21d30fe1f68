/*
 * Handles pull gestures on the shooter list. A pull-down reloads from the start, and a pull-up
 * fetches the next 10 shooters, using the fragment's base URL and category filters.
 */
package com.ixvitro.yldsports.Fragment;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ShooterRefreshListener implements OnRefreshListener2 {
    final ShooterListFragment owner;

	ShooterRefreshListener(ShooterListFragment shooterListFragment) {
		owner = shooterListFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase baseView) {
		// Resets from position 0 with count "0" and no spinner.
		new ShooterListTask(owner, owner.context, true, false,
				false).execute(new String[]{owner.baseUrl, owner.categoryLevel1, owner.categoryLevel2, "0", "0"});
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase baseView) {
		// The start is the inner list adapter's row count minus two. For example, 22 rows gives
		// start "20".
		String startPosition = String.valueOf(owner.innerListView.getAdapter().getCount() - 2);
		new ShooterListTask(owner, owner.context, false, false,
				true).execute(new String[]{owner.baseUrl, owner.categoryLevel1, owner.categoryLevel2, startPosition, "10"});
	}
}
