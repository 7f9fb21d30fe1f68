/*
 * Finishes the PhonenumberActivity3 it was built with whenever the view it is attached to is
 * clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CloseClickListener32 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final PhonenumberActivity3 activity;

    CloseClickListener32(PhonenumberActivity3 activity) {
        super();
        this.activity = activity;
    }
}
