/*
 * Closes the add-photo popup with no other action, dismissing the window and clearing the
 * animation on its content view.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

class PhotoPopupCancelClickListener implements View.OnClickListener {
  final PhotoActivity activity;
  
  PhotoPopupCancelClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.popupWindow.dismiss();
    this.activity.popupView.clearAnimation();
  }
}
