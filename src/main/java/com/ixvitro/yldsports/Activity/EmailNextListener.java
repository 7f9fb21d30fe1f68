/*
 * Handles "next" on EmailActivity2 by opening PersonalActivity with the activity's email under the
 * "emailet" extra. It then finishes EmailActivity2, so pressing back does not return to it.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class EmailNextListener implements View.OnClickListener {

    final EmailActivity2 emailActivity2;

    EmailNextListener(EmailActivity2 emailActivity2){
        this.emailActivity2 = emailActivity2;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(emailActivity2, PersonalActivity.class);
        intent.putExtra("emailet", emailActivity2.email);
        emailActivity2.startActivity(intent);
        emailActivity2.finish();
    }
}
