package com.ixvitro.yldsports.photo.adapter;

import android.widget.Button;
import android.widget.ToggleButton;

/**
 * 相册格子选中状态改变的回调
 */
public interface OnItemCheckedListener
{
  void onItemChecked(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
}
