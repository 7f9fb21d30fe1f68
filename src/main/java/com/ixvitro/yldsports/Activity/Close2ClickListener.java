/*
 * Click handler that closes the ZhuceActivity2 it was built with by calling finish on that
 * activity.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class Close2ClickListener implements View.OnClickListener {
    final ZhuceActivity2 activity;

    Close2ClickListener(ZhuceActivity2  zhuceActivity2 ) {
       activity = zhuceActivity2 ;

    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
