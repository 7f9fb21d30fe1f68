/*
 * Click handler that closes the ZhuceActivity3 it was built with by calling finish on that
 * activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class Close3ClickListener implements View.OnClickListener {
    final ZhuceActivity3 activity;

    Close3ClickListener(ZhuceActivity3 zhuceActivity3) {
        activity = zhuceActivity3;

    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
