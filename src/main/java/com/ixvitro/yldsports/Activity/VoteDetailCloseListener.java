/*
 * Click handler that closes the given VoteDetailActivity by calling finish on it, whichever view
 * was clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class VoteDetailCloseListener implements android.view.View.OnClickListener {
    final VoteDetailActivity activity;

    VoteDetailCloseListener(VoteDetailActivity votedetailactivity) {
        activity = votedetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
