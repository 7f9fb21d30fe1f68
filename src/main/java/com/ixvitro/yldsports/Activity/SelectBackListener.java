package com.ixvitro.yldsports.Activity;

import android.view.View;

/**
 * Click handler that sends the back button view through the activity's onBackPressed, so any
 * override there also applies.
 */
class SelectBackListener implements View.OnClickListener {
    final SelectActivity activity;

    SelectBackListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
