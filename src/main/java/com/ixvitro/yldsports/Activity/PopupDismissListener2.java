/*
 * Undoes the dimming applied by AlbumLongClickListener: when the share popup closes, the image
 * pager returns to full opacity.
 */
package com.ixvitro.yldsports.Activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final AlbumLongClickListener listener;

    PopupDismissListener2(AlbumLongClickListener albumLongClickListener) {
        this.listener = albumLongClickListener;
    }

    public void onDismiss() {
        this.listener.adapter.activity.imagePager.setAlpha(1.0F);
    }
}
