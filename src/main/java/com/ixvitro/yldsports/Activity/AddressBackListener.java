/*
 * Click handler that finishes the AddressActivity it was built with, so the screen closes and
 * returns to the previous screen.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class AddressBackListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressBackListener(AddressActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
