/*
 * Click listener that calls showMatchesDialog on its OrderFormActivity2 unless
 * NetworkUtils.isFastDoubleClick returns true, in which case the click is dropped without effect.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class GuardedHClickListener implements View.OnClickListener {
    final OrderFormActivity2 activity;


    GuardedHClickListener(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        activity.showMatchesDialog();
    }
}
