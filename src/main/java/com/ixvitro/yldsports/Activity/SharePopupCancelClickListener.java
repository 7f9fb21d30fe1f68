/*
 * Closes the share popup when its cancel button is pressed, without saving anything.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class SharePopupCancelClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    SharePopupCancelClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    public void onClick(View v) {
        this.popup.dismiss();
    }
}
