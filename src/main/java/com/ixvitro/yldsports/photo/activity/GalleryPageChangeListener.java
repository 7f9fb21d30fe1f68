package com.ixvitro.yldsports.photo.activity;

import android.support.v4.view.cm;

class GalleryPageChangeListener implements cm {
  final GalleryActivity activity;
  
  GalleryPageChangeListener(GalleryActivity activity)
  {
    this.activity = activity;
  }
  
  // Remembers the page that is currently shown.
  @Override
  public void a(int position)
  {
    this.activity.currentIndex = position;
  }
  
  @Override
  public void a(int position, float offset, int offsetPixels) {}
  
  @Override
  public void b(int state) {}
}
