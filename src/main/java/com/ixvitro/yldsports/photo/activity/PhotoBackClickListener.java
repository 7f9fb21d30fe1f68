/*
 * Closes the photo publishing screen when its back control is clicked, with no double-click guard.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
  final PhotoActivity activity;
  
  PhotoBackClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
  }
}
