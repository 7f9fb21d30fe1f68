/*
 * Click handler that closes the given AllCommentActivity by calling finish on it, whichever view
 * was clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class AllCommentCloseListener implements View.OnClickListener {
    final AllCommentActivity activity;

    AllCommentCloseListener(AllCommentActivity allcommentactivity) {
        activity = allcommentactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
