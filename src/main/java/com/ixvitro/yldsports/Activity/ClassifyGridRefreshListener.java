/*
 * Handles the two pull gestures on the activity's grid. Each one runs clearDefaultFilters and then
 * starts a ProductListTask3 built from the activity's current filter fields.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ClassifyGridRefreshListener implements OnRefreshListener2 {

	final ClassifyActivity activity;
	
	ClassifyGridRefreshListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// The count passed to the task is two less than the grid adapter's item count, so 12
		// adapter items send "10".
		String q = String.valueOf(activity.gridView.getAdapter().getCount()-2);
		activity.clearDefaultFilters();
		// Pull-down sends fourteen arguments: "0", then the count, then type, then "0" where the
		// list listener sends sortCode. Pull-up, below, starts with the count and sends thirteen.
		new ProductListTask3(activity, activity.context, true, false, false).execute(new String[]{
				"0",q,activity.type,"0",activity.sportFilter,activity.areaFilter
				,activity.ageFilter,activity.keywordFilter,activity.destinationFilter,activity.themeFilter
				,activity.typeFilter,activity.extraFilter,activity.experienceFilter,activity.coordinates
		});
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		String q = String.valueOf(activity.gridView.getAdapter().getCount()-2);
		activity.clearDefaultFilters();
		new ProductListTask3(activity, activity.context, false, false, true).execute(new String[]{
				q,activity.type,"0",activity.sportFilter,activity.areaFilter
				,activity.ageFilter,activity.keywordFilter,activity.destinationFilter,activity.themeFilter
				,activity.typeFilter,activity.extraFilter,activity.experienceFilter,activity.coordinates
		});
	}
}
