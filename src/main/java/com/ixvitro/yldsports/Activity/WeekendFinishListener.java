/*
 * Click handler that closes the WeekendAvtivity it was built with by calling finish on it.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class WeekendFinishListener implements View.OnClickListener {
    final WeekendAvtivity activity;

    WeekendFinishListener(WeekendAvtivity weekendAvtivity) {
        this.activity = weekendAvtivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
