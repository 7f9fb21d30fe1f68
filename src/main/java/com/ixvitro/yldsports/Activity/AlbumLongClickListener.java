/*
 * Opens the share popup when a page's image is long-pressed. It first stores that page's image
 * path in the activity's subtitle, which the save action later reads. It then shows the popup and
 * dims the pager to 40% opacity; PopupDismissListener2 restores full opacity on dismissal.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class AlbumLongClickListener implements View.OnLongClickListener {
    final AlbumPagerAdapter adapter;
    private final int position;

    AlbumLongClickListener(AlbumPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public boolean onLongClick(View v) {
        this.adapter.activity. subtitle = ((String)this.adapter.items.get(this.position));
        this.adapter.activity. imageAdapter = new SharePopupWindow(this.adapter.activity, this.adapter.activity, this.adapter.activity.backClickListener);
        this.adapter.activity. imageAdapter.showAtLocation(this.adapter.activity.imagePager, 81, 0, 0);
        this.adapter.activity.imagePager.setAlpha(0.4F);
        this.adapter.activity.imageAdapter.setOnDismissListener(new PopupDismissListener2(this));
        // Returning true consumes the long press.
        return true;
    }
}
