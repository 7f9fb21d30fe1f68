/*
 * Feeds the audition list's pull-to-refresh gestures into ProductListTask2. Each gesture starts a
 * new task that gets the list's current count and every sort and filter value the activity holds
 * at that moment.
 */
package com.ixvitro.yldsports;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class AuditionRefreshListener implements OnRefreshListener2 {
	final AuditionActivity activity;

	AuditionRefreshListener(AuditionActivity auditionactivity) {
		activity = auditionactivity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase pulltorefreshbase) {
		// The offset is the adapter count minus 2, so 12 adapter rows send "10".
		String s = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		(new ProductListTask2(activity, activity.context, true, false, false)).execute(new String[] { "0", s, "4",
				activity.sortSelection, activity.movementFilter, activity.areaFilter, activity.ageFilter, activity.dayFilter,
				activity.goalFilter, activity.themeFilter, activity.kindFilter, activity.priceFilter, activity.experienceFilter, activity.locationCoords });
		return;
	}


	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase pulltorefreshbase) {
		// Pull-up sends the same values without the leading "0". Each value therefore sits one
		// position earlier than in the pull-down array, which has 14 strings against 13 here.
		String s = String.valueOf(activity.listView.getAdapter().getCount() - 2);
		(new ProductListTask2(activity, activity.context, false, false, true)).execute(new String[] { s, "4",
				activity.sortSelection, activity.movementFilter, activity.areaFilter, activity.ageFilter, activity.dayFilter,
				activity.goalFilter, activity.themeFilter, activity.kindFilter, activity.priceFilter, activity.experienceFilter, activity.locationCoords });
		return;
	}
}
