/*
 * Ends the points exchange screen with finish when its back view is tapped.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class IntegralExchangeBackClickListener implements View.OnClickListener {
    final IntegralExchangeActivity activity;

    IntegralExchangeBackClickListener(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
