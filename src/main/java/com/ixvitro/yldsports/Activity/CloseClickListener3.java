/*
 * Finishes the PhonenumberActivity it was built with whenever the view it is attached to is
 * clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final PhonenumberActivity activity;

    CloseClickListener3(PhonenumberActivity activity) {
        super();
        this.activity = activity;
    }
}
