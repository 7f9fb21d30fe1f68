/*
 * Routes the home screen's account button. A click for which NetworkUtils.isFastDoubleClick()
 * returns true is ignored. A visitor whose userId and cityCode are both empty gets a toast and the
 * login screen, and anyone else opens XinxiActivity.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.LoginActivity;
import com.ixvitro.yldsports.Activity.XinxiActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class HomeAccountClick implements View.OnClickListener {
    final HomeActivity activity;

    HomeAccountClick(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        // Login is forced only when both fields are empty; a value in either one sends the click
        // on to XinxiActivity.
        if (activity.userId.equals("") && activity.cityCode.equals("")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            Toast.makeText(activity.context, activity.context.getString(R.string.pandenlu2), Toast.LENGTH_SHORT).show();
            activity.startActivity(intent);
            return;
        }
        Intent intent_xinxi = new Intent(activity, XinxiActivity.class);
        // The extra carries the fixed text "Uid", not the value of userId.
        intent_xinxi.putExtra("UID", "Uid");
        activity.startActivity(intent_xinxi);
    }
}
