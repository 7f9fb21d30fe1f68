/*
 * On click, opens PersonalActivity and finishes this PhonenumberActivity3, so this screen does not
 * stay on the back stack under the new one.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class GoPersonalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PersonalActivity.class);

        activity.startActivity(intent);
        activity.finish();
    }

    final PhonenumberActivity3 activity;

    GoPersonalClickListener(PhonenumberActivity3 activity) {
        super();
        this.activity = activity;
    }
}
