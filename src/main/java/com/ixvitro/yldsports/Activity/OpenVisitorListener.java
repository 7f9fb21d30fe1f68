/*
 * Opens VisitorActivity with the user and traveller details held by the activity reached through
 * the given listener's host field, then finishes that activity. The same userId goes under both
 * UID and usertraveller_userid. Every value is read when the click happens, not when the listener
 * is built, so it reflects the activity's fields at that moment.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class OpenVisitorListener implements View.OnClickListener
{
    OpenVisitorListener(ListItemClickListener activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity.host.activity, VisitorActivity.class);
        intent.putExtra("UID", activity.host.activity.userId);
        intent.putExtra("user_name", activity.host.activity.userName);
        intent.putExtra("user_phonenumber", activity.host.activity.userPhone);
        intent.putExtra("usertraveller_id", activity.host.activity.travellerId);
        intent.putExtra("usertraveller_userid", activity.host.activity.userId);
        intent.putExtra("usertraveller_name", activity.host.activity.travellerName);
        intent.putExtra("usertraveller_type", activity.host.activity.travellerType);
        intent.putExtra("usertraveller_idcardno", activity.host.activity.idCardNo);
        activity.host.activity.startActivity(intent);
        activity.host.activity.finish();
    }

    final ListItemClickListener activity;
}
