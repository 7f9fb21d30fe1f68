/*
 * Passes a tapped item to HomeActivity.handleAdClick, together with the activity's recommendList
 * and context. The tap is dropped when NetworkUtils.isFastDoubleClick() returns true.
 */
package com.ixvitro.yldsports;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    HomeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        HomeActivity.handleAdClick(activity.recommendList, position, activity.context);
    }
}
