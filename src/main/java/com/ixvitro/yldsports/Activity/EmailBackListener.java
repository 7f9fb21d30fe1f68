/*
 * Handles the back button by finishing EmailActivity2, which returns to whatever activity sits
 * below it on the back stack.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class EmailBackListener implements View.OnClickListener {

    final EmailActivity2 emailActivity2;

    EmailBackListener(EmailActivity2 emailActivity2){
        this.emailActivity2 = emailActivity2;
    }


    @Override
    public void onClick(View v) {
        emailActivity2.finish();
    }
}
