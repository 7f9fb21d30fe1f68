/*
 * Cancels album picking by emptying the activity's shared selection list before finishing, so the
 * discarded picks are not left in the state that later screens read.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

class AlbumCancelClickListener implements View.OnClickListener {
  final AlbumActivity activity;
  
  AlbumCancelClickListener(AlbumActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.selectionState.selectedItems.clear();
    this.activity.finish();
  }
}
