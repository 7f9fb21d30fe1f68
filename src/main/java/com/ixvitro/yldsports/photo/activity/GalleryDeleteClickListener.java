/*
 * Deletes the photo on the current pager page from both the shared selection and the gallery's own
 * item list. It keeps ImageSelectionState.count and the "(n/9)" label in step with those lists.
 */
package com.ixvitro.yldsports.photo.activity;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.util.ImageSelectionState;

class GalleryDeleteClickListener implements View.OnClickListener {
  final GalleryActivity activity;
  
  GalleryDeleteClickListener(GalleryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    // Deleting the last remaining photo empties the selection, resets the count to zero,
    // broadcasts "data.broadcast.action" and closes the gallery, rather than leaving an empty
    // pager.
    if (this.activity.imageItems.size() == 1)
    {
      this.activity.selectionState.selectedItems.clear();
      ImageSelectionState.count = 0;
      this.activity.finishButton.setText(this.activity.context.getString(R.string.finish) + "(" + this.activity.selectionState.selectedItems.size() + "/" + 9 + ")");
      Intent intent = new Intent("data.broadcast.action");
      this.activity.sendBroadcast(intent);
      this.activity.finish();
    }
    else
    {
      this.activity.selectionState.selectedItems.remove(this.activity.currentIndex);
      ImageSelectionState.count -= 1;
      // Views are detached before the lists shrink. The adapter then rebuilds every page, because
      // its getItemPosition reports each page as changed.
      this.activity.pageContainer.removeAllViews();
      this.activity.imageItems.remove(this.activity.currentIndex);
      this.activity.pagerAdapter.setItems(this.activity.imageItems);
      this.activity.finishButton.setText(this.activity.context.getString(R.string.finish) + "(" + this.activity.selectionState.selectedItems.size() + "/" + 9 + ")");
      this.activity.pagerAdapter.notifyDataSetChanged();
    }
  }
}
