/*
 * Opens ClassifyActivity from the home screen with type "4", an empty mark and the huodong string
 * as its title. A click is dropped whenever NetworkUtils.isFastDoubleClick() returns true.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class HomeActivityClick implements View.OnClickListener {
    final HomeActivity activity;

    HomeActivityClick(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(activity, ClassifyActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("mark", "");
        intent.putExtra("title", activity.context.getString(R.string.huodong));
        activity.startActivity(intent);
    }
}
