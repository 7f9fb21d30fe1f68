/*
 * Click handler that closes the OnlineActivity it was built with by calling finish(), whatever
 * view was clicked.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭
 */
class CloseClickListener2 implements OnClickListener {
    final OnlineActivity onlineActivity;

    CloseClickListener2(OnlineActivity activity) {
        this.onlineActivity = activity;
    }

    @Override
    public void onClick(View v) {
        onlineActivity.finish();
    }
}
