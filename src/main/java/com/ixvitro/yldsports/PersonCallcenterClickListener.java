/*
 * Opens the call center screen from the person page on every click, with no login check.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

class PersonCallcenterClickListener implements View.OnClickListener {
    final PersonActivity activity;

    PersonCallcenterClickListener(PersonActivity personactivity) {
        activity = personactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CallcenterActivity.class);
        activity.startActivity(intent);
    }
}
