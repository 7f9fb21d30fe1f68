/*
 * Opens the gallery preview for the current picks by reusing the album's own intent with a
 * "position" extra of "1", and does nothing while the selection is empty.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

class AlbumPreviewClickListener implements View.OnClickListener {
  final AlbumActivity activity;
  
  AlbumPreviewClickListener(AlbumActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    if (this.activity.selectionState.selectedItems.size() > 0)
    {
      this.activity.intent.putExtra("position", "1");
      this.activity.intent.setClass(this.activity, GalleryActivity.class);
      this.activity.startActivity(this.activity.intent);
      // The album finishes after starting the gallery, and the gallery's back button starts the
      // album again, so only one of the two screens stays open.
      this.activity.finish();
    }
  }
}
