/*
 * Click handler that does nothing when clicked; it only holds a reference to the setup activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
    final SetupActivity activity;

    NoOpClickListener3(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
