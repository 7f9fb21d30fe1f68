/*
 * Closes the album screen on a click, unless NetworkUtils.isFastDoubleClick reports a rapid
 * repeat, in which case the click is ignored.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class AlbumBackClickListener implements View.OnClickListener {
  final AlbumActivity activity;
  
  AlbumBackClickListener(AlbumActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    if (!NetworkUtils.isFastDoubleClick())
    {
      this.activity.finish();
    }
  }
}
