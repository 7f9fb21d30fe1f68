/*
 * Click handler that opens AddressActivity with tab set to y and the activity's uid, then finishes
 * VisitorActivity so it leaves the back stack.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class VisitorAddressClickListener implements android.view.View.OnClickListener {
    final VisitorActivity activity;

    VisitorAddressClickListener(VisitorActivity visitoractivity) {
        activity = visitoractivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("tab", "y");
        intent.putExtra("UID", activity.uid);
        activity.startActivity(intent);
        activity.finish();
    }
}
