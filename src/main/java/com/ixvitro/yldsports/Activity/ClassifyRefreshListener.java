/*
 * Handles pull gestures on the activity's list. When searchContent holds text, it reruns the
 * search through ProductSearchTask with regionCode. Otherwise it clears the default filters and
 * reloads through ProductListTask3 with the full filter set, including sortCode.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ClassifyRefreshListener implements OnRefreshListener2 {

	final ClassifyActivity activity;
	
	ClassifyRefreshListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Two less than the list adapter's count, used as the start value for the next page, so 22
		// items give "20".
		String q = String.valueOf(activity.listView.getAdapter().getCount()-2);
		if(activity.searchContent !=null && !activity.searchContent.equals("")
				&&!activity.searchContent.equals(null)){
			// A pull-down search starts from "0" with an empty third argument. The pull-up below
			// passes the computed count and "5" instead.
			new ProductSearchTask(activity, activity.context, true, false, false).execute(new String[]{
					activity.searchContent,"0",""
					,"0",activity.regionCode
			});
		}else{
			activity.clearDefaultFilters();
			// The boolean flags differ between the two gestures: true, false, false here and
			// false, false, true for pull-up, the same as in the grid listener.
			new ProductListTask3(activity, activity.context, true, false, false).execute(new String[]{
					"0",q,activity.type,activity.sortCode,activity.sportFilter,activity.areaFilter
					,activity.ageFilter,activity.keywordFilter,activity.destinationFilter,activity.themeFilter
					,activity.typeFilter,activity.extraFilter,activity.experienceFilter,activity.coordinates
			});
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		String q = String.valueOf(activity.listView.getAdapter().getCount()-2);
		if(activity.searchContent !=null && !activity.searchContent.equals("")
				&&!activity.searchContent.equals(null)){
			new ProductSearchTask(activity, activity.context, false, false, true).execute(new String[]{
					activity.searchContent,q,"5"
					,"0",activity.regionCode
			});
		}else{
			activity.clearDefaultFilters();
			new ProductListTask3(activity, activity.context, false, false, true).execute(new String[]{
					q,activity.type,activity.sortCode,activity.sportFilter,activity.areaFilter
					,activity.ageFilter,activity.keywordFilter,activity.destinationFilter,activity.themeFilter
					,activity.typeFilter,activity.extraFilter,activity.experienceFilter,activity.coordinates
			});
		}
	}

}
