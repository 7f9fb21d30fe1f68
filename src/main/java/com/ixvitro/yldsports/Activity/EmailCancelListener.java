/*
 * Handles the cancel button by finishing EmailActivity without sending any request or keeping the
 * input.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class EmailCancelListener implements View.OnClickListener {

    final EmailActivity activity;

    EmailCancelListener(EmailActivity emailActivity){
        this.activity = emailActivity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
