/*
 * Caches a grid cell's image view and delete button in the cell's tag, so recycled cells skip
 * findViewById.
 */
package com.ixvitro.yldsports.photo.activity;

import android.widget.Button;
import android.widget.ImageView;

public class PhotoGridViewHolder
{
  public Button deleteButton;
  public ImageView imageView;
  final PhotoGridAdapter adapter;

  public PhotoGridViewHolder(PhotoGridAdapter adapter)
  {
    this.adapter = adapter;
  }
}
