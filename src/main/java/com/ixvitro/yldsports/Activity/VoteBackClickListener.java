/*
 * Back button handler for VoteActivity. In competition mode it opens MainActivity on tab 0 before
 * finishing; otherwise it only finishes.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.MainActivity;

class VoteBackClickListener implements android.view.View.OnClickListener {

    final VoteActivity activity;

    VoteBackClickListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The null check comes first, so a missing competition value goes to the plain finish
        // branch.
        if (activity.competition != null && activity.competition.equals("Competition")) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("tab", "0");
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
