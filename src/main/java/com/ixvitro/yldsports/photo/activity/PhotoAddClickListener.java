/*
 * Opens the add-photo popup at the bottom of the parent view (gravity 80 is Gravity.BOTTOM) while
 * fewer than nine photos are picked.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class PhotoAddClickListener implements View.OnClickListener {
  final PhotoActivity activity;
  
  PhotoAddClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    if (!NetworkUtils.isFastDoubleClick()) {
      if (this.activity.selectionState.selectedItems.size() < 9)
      {
        this.activity.popupWindow.showAtLocation(this.activity.parentView, 80, 0, 0);
      }
      else if (this.activity.selectionState.selectedItems.size() >= 10)
      {
        this.activity.addButton.setEnabled(false);
      }
    }
  }
}
