/*
 * Finishes the PhonenumberActivity2 it was built with whenever the view it is attached to is
 * clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class Phone2CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final PhonenumberActivity2 activity;

    Phone2CloseClickListener(PhonenumberActivity2 activity) {
        super();
        this.activity = activity;
    }
}
