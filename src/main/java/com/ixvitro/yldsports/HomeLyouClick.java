/*
 * Opens ClassifyActivity from the home screen with type "2", an empty mark and the lyou string as
 * its title. A click is dropped whenever NetworkUtils.isFastDoubleClick() returns true.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class HomeLyouClick implements View.OnClickListener {
    final HomeActivity activity;

    HomeLyouClick(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(activity, ClassifyActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("mark", "");
        intent.putExtra("title", activity.context.getString(R.string.lyou));
        activity.startActivity(intent);
    }
}
