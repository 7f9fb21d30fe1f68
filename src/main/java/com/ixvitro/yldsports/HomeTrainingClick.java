/*
 * Opens ClassifyActivity from the home screen with type "6", an empty mark and the jiaolian string
 * as its title. A click is dropped whenever NetworkUtils.isFastDoubleClick() returns true.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class HomeTrainingClick implements View.OnClickListener {
    final HomeActivity activity;

    HomeTrainingClick(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(activity, ClassifyActivity.class);
        intent.putExtra("type", "6");
        intent.putExtra("mark", "");
        intent.putExtra("title", activity.context.getString(R.string.jiaolian));
        activity.startActivity(intent);
    }
}
