/*
 * Click listener that calls showCurriculumDialog on its OrderFormActivity2 unless
 * NetworkUtils.isFastDoubleClick returns true, in which case the click is dropped without effect.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class GuardedKClickListener implements View.OnClickListener {
    final OrderFormActivity2 activity;


    GuardedKClickListener(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }

        activity.showCurriculumDialog();
    }
}
