/*
 * Moves the slide show's pager to the view's current page whenever a message reaches this handler.
 */
package com.ixvitro.yldsports;

import android.os.Handler;
import android.os.Message;

class SlideShowHandler extends Handler
{
  final SlideShowView view;

  SlideShowHandler(SlideShowView slideshowview)
  {
    super();
	  view = slideshowview;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    // The message content is ignored; the page comes from currentPage, which must be set before
    // sending.
    view.viewPager.setCurrentItem(view.currentPage);
  }
}
