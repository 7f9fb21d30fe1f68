/*
 * Opens the personal settings screen on every click, with no login check, so it opens whatever the
 * login state.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.PersonalSettingsActivity;

class PersonSettingsClickListener implements View.OnClickListener {
    final PersonActivity activity;

    PersonSettingsClickListener(PersonActivity personactivity) {
        activity = personactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PersonalSettingsActivity.class);
        activity.startActivity(intent);
    }
}
