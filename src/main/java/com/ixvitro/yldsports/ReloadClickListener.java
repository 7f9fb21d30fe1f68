/*
 * Closes the right-hand drawer, reloads the activity's stored filters and starts a fresh
 * first-page product request.
 */
package com.ixvitro.yldsports;

import android.view.Gravity;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final AuditionActivity activity;

    ReloadClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.RIGHT);

        activity.loadFilters();
        ProductListTask2 task = new ProductListTask2(activity,activity.context, false, true, false);
        // Sort is fixed at "0" here, not taken from activity.sortSelection. refresh is false, so
        // this is the 13-argument layout with no count.
        task.execute("0", "4", "0", activity.movementFilter, activity.areaFilter, activity.ageFilter, activity.dayFilter, activity.goalFilter, activity.themeFilter, activity.kindFilter, activity.priceFilter, activity.experienceFilter, activity.locationCoords);
    }


}
