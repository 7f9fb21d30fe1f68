/*
 * Click handler that closes the XinxiActivity by calling finish on it.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class XinxiCloseListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiCloseListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
