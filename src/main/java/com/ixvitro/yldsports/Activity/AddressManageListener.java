/*
 * Handles clicks by opening AddressActivity with the activity's current user id and phone as
 * extras. It then finishes DeliveryAddressActivity, so that screen leaves the back stack.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class AddressManageListener implements View.OnClickListener {

    final DeliveryAddressActivity activity;

    AddressManageListener(DeliveryAddressActivity deliveryAddressActivity) {
        this.activity = deliveryAddressActivity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, AddressActivity.class);
        // Passes the values currently held in the activity's fields.
        intent.putExtra("UID", activity.userId);
        intent.putExtra("user_phonenumber", activity.userPhone);
        activity.startActivity(intent);
        activity.finish();
    }
}
