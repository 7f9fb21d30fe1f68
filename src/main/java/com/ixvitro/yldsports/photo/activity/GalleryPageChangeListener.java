/*
 * Tracks which gallery page is shown by storing the selected position in the activity's
 * currentIndex. The delete button uses that index to pick the photo to remove, and scroll
 * callbacks are ignored.
 */
package com.ixvitro.yldsports.photo.activity;

import android.support.v4.view.ViewPager;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
  final GalleryActivity activity;
  
  GalleryPageChangeListener(GalleryActivity activity)
  {
    this.activity = activity;
  }
  
  // Remembers the page that is currently shown.
  @Override
  public void onPageSelected(int position)
  {
    this.activity.currentIndex = position;
  }
  
  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {}
  
  @Override
  public void onPageScrollStateChanged(int state) {}
}
