/*
 * Opens the first ad of slot "R3_2" through HomeActivity.handleAdClick. It prefers the list cached
 * in SplashScreen.adsByPosition and falls back to the activity's own adsByPosition map.
 */
package com.ixvitro.yldsports;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

import java.util.List;

class HomeSection32Click implements View.OnClickListener {
    final HomeActivity activity;

    HomeSection32Click(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        // SplashScreen.adsByPosition must hold a list under "R3_2"; a missing key returns null,
        // and size() then throws.
        if (((List) SplashScreen.adsByPosition.get("R3_2")).size() > 0) {
            HomeActivity.handleAdClick((List) SplashScreen.adsByPosition.get("R3_2"), 0, activity.context);
        } else {
            HomeActivity.handleAdClick((List) activity.adsByPosition.get("R3_2"), 0, activity.context);
        }
    }
}
