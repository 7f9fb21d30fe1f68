/*
 * Closes the share popup when a touch whose action equals 1 lands above the top of its inner
 * panel, so a tap on the transparent area dismisses it.
 */
package com.ixvitro.yldsports.Activity;

import android.view.MotionEvent;
import android.view.View;

import com.ixvitro.yldsports.R;

class SharePopupTouchListener implements View.OnTouchListener {
    final SharePopupWindow popup;

    SharePopupTouchListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Example: with the panel top at 600, a touch at y 200 dismisses and a touch at y 700 does
        // not. Every touch is consumed.
        int height = this.popup.contentView.findViewById(R.id.id_personal_info_pop).getTop();
        int y = (int)event.getY();
        if ((event.getAction() == 1) && (y < height))
            this.popup.dismiss();
        return true;
    }
}
