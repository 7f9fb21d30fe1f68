/*
 * Opens the raises screen only for a user with a token. Otherwise a short toast asks the user to
 * log in and nothing opens.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.RaisesActivity;

class PersonRaisesClickListener implements View.OnClickListener {
    final PersonActivity activity;

    PersonRaisesClickListener(PersonActivity personactivity) {
        activity = personactivity;
    }

    @Override
    public void onClick(View view) {
        // Unlike the other person-page guards, this check ignores deviceId and launches no login
        // screen.
        if (TextUtils.isEmpty(activity.userToken)) {
            Toast.makeText(activity.getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, RaisesActivity.class);
        activity.startActivity(intent);
    }
}
