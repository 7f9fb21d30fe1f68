/*
 * Opens ScreeningActivity to choose a "plocations" filter value, passing type "4", the mark and a
 * localized title as extras.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ScreeningActivity;

class ExperienceFilterClickListener implements View.OnClickListener {

    final AuditionActivity activity;

    ExperienceFilterClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentToTabController = new Intent(activity, ScreeningActivity.class);
        intentToTabController.putExtra("type", "4");
        intentToTabController.putExtra("mark", "plocations");
        intentToTabController.putExtra("title", activity.context.getString(R.string.plocations));
        // The screen is started with startActivity, not startActivityForResult, so any choice made
        // there is not returned to this listener.
        activity.startActivity(intentToTabController);
    }

}
