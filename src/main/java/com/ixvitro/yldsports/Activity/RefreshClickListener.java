/*
 * Retry handler for the activity. It reloads filters from preferences and requests the first page
 * again: as a search when markType is "search", or as a filtered list otherwise.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{

	final ClassifyActivity activity;
	
	RefreshClickListener(ClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Runs before either branch, so the list branch reads the latest saved filter choices.
		activity.loadFiltersPrefs();
		if(activity.markType.equals("search")){
			new ProductSearchTask(activity, activity.context, false, true, false).execute(new String[]{
					activity.searchContent,"0",""
					,"0",activity.regionCode
			});
		}else{
			activity.clearDefaultFilters();
			new ProductListTask3(activity, activity.context, false, true, false).execute(new String[]{
					"0",activity.type,activity.sortCode,activity.sportFilter,activity.areaFilter
					,activity.ageFilter,activity.keywordFilter,activity.destinationFilter,activity.themeFilter
					,activity.typeFilter,activity.extraFilter,activity.experienceFilter,activity.coordinates
			});
		}
	}
}
