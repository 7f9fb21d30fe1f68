/*
 * Calls refreshPreview on the photo screen, then dismisses the add-photo popup and clears its
 * content view's animation.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

class PhotoPopupConfirmClickListener implements View.OnClickListener {
  final PhotoActivity activity;
  
  PhotoPopupConfirmClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.refreshPreview();
    this.activity.popupWindow.dismiss();
    this.activity.popupView.clearAnimation();
  }
}
