/*
 * Closes the album screen when the close control is clicked; nothing is saved or returned first.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class TwoActivityCloseClickListener implements View.OnClickListener {
    final TwoActivity2 activity;

    TwoActivityCloseClickListener(TwoActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
