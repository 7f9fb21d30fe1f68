/*
 * Sends a tap on the expiry date screen's back view to the activity's normal back handling.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ExpirydateBackClickListener implements View.OnClickListener {
    final ExpirydateActivity activity;

    ExpirydateBackClickListener(ExpirydateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
