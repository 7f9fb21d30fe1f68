/*
 * Refreshes the publish grid when a message with what == 1 arrives on the handler's thread. Every
 * message, including that one, is then passed on to the base Handler.
 */
package com.ixvitro.yldsports.photo.activity;

import android.os.Handler;
import android.os.Message;

class PhotoGridHandler extends Handler {
  final PhotoGridAdapter adapter;
  
  PhotoGridHandler(PhotoGridAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1: 
      this.adapter.activity.adapter.notifyDataSetChanged();
      break;
    default:
      break;
    }
    super.handleMessage(msg);
  }
}
