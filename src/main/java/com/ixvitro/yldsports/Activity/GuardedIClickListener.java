/*
 * Click listener that calls showTeachingDialog on its OrderFormActivity2 unless
 * NetworkUtils.isFastDoubleClick returns true, in which case the click is dropped without effect.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class GuardedIClickListener implements View.OnClickListener {
    final OrderFormActivity2 activity;


    GuardedIClickListener(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        activity.showTeachingDialog();
    }
}
