/*
 * Guards the coupon entry on the person page. A click with no login state shows a prompt and opens
 * the login screen; otherwise it opens the coupon list.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.LoginActivity;
import com.ixvitro.yldsports.Activity.MyCouponActivity;

class PersonCouponClickListener implements View.OnClickListener {
    final PersonActivity activity;

    PersonCouponClickListener(PersonActivity personactivity) {
        activity = personactivity;
    }

    @Override
    public void onClick(View view) {
        // Login is forced only when userToken and deviceId are both empty. Either one being set
        // lets the click through.
        if (activity.userToken.equals("") && activity.deviceId.equals("")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            Toast.makeText(activity.context, activity.context.getString(R.string.pandenlu2), Toast.LENGTH_SHORT).show();
            activity.startActivity(intent);
            // Returning here keeps the coupon screen from opening as well as the login screen.
            return;
        }
        Intent intent = new Intent(activity, MyCouponActivity.class);
        activity.startActivity(intent);
    }
}
