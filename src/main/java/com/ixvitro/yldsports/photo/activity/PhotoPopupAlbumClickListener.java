/*
 * Starts the album picker from the add-photo popup with a new intent, then dismisses the popup and
 * stops any animation on its content view.
 */
package com.ixvitro.yldsports.photo.activity;

import android.content.Intent;
import android.view.View;

class PhotoPopupAlbumClickListener implements View.OnClickListener {
  final PhotoActivity activity;
  
  PhotoPopupAlbumClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.activity, AlbumActivity.class);
    this.activity.startActivity(intent);
    this.activity.popupWindow.dismiss();
    this.activity.popupView.clearAnimation();
  }
}
