/*
 * Leaves the gallery preview by finishing it and starting the album screen. The gallery's intent
 * is retargeted to AlbumActivity, so any extras already on that intent go back to the album.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

class GalleryBackClickListener implements View.OnClickListener {
  final GalleryActivity activity;
  
  GalleryBackClickListener(GalleryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
    
    this.activity.intent.setClass(this.activity.context, AlbumActivity.class);
    this.activity.startActivity(this.activity.intent);
  }
}
