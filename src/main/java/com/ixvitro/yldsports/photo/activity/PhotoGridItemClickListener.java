/*
 * Receives taps on grid cells but does nothing with them. Deletion goes through each cell's own
 * delete button instead.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;
import android.widget.AdapterView;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
  final PhotoActivity activity;
  
  PhotoGridItemClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {}
}
