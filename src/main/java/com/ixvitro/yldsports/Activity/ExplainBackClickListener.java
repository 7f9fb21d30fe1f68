/*
 * Sends a tap on the explain screen's back view to the activity's normal back handling.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class ExplainBackClickListener implements View.OnClickListener {
    final ExplainActivity activity;

    ExplainBackClickListener(ExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
