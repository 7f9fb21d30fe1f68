/*
 * Opens SearchActivity with no extras from the home screen. A click is ignored when
 * NetworkUtils.isFastDoubleClick() returns true.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.SearchActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class HomeSearchClick implements View.OnClickListener {
    final HomeActivity activity;

    HomeSearchClick(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
