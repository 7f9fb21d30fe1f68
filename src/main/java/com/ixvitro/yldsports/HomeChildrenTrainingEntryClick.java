/*
 * Does the same as HomeChildrenTrainingClick: it starts ChildrensTrainingActivity with no extras,
 * unless NetworkUtils.isFastDoubleClick() returns true.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ChildrensTrainingActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class HomeChildrenTrainingEntryClick implements View.OnClickListener {
    final HomeActivity activity;

    HomeChildrenTrainingEntryClick(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(activity, ChildrensTrainingActivity.class);
        activity.startActivity(intent);
    }
}
