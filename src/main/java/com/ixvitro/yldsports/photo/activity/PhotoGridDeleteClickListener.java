/*
 * Removes one picked image from the grid using the position captured when its cell was bound. It
 * then lowers the shared ImageSelectionState.count and refreshes the activity's grid adapter,
 * which rebinds every cell with current positions.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

import com.ixvitro.yldsports.photo.util.ImageSelectionState;

class PhotoGridDeleteClickListener implements View.OnClickListener {
  private final int position;
  final PhotoGridAdapter adapter;
  
  PhotoGridDeleteClickListener(PhotoGridAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View v)
  {
    this.adapter.activity.selectionState.selectedItems.remove(this.position);
    ImageSelectionState.count -= 1;
    this.adapter.activity.adapter.notifyDataSetChanged();
  }
}
