/*
 * Opens ScreeningActivity to pick a "pitem" filter value, passing type "4", the mark and a title
 * from the pvendor string resource as extras.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ScreeningActivity;

class ThemeFilterClickListener implements View.OnClickListener {

    final AuditionActivity activity;

    ThemeFilterClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentToTabController = new Intent(activity, ScreeningActivity.class);
        intentToTabController.putExtra("type", "4");
        intentToTabController.putExtra("mark", "pitem");
        intentToTabController.putExtra("title", activity.context.getString(R.string.pvendor));
        // Started with startActivity, so no result returns here; any choice must reach the
        // activity some other way, such as preferences.
        activity.startActivity(intentToTabController);
    }

}
