/*
 * Applies crowd-funding list results posted by ZcListTask to CrowdFundedActivity. Message 1002
 * appends the message's ArrayList to items, 1003 replaces items with it, and either one refreshes
 * the adapter; other codes are ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class CrowdFundedHandler extends Handler {
   final CrowdFundedActivity activity;

   CrowdFundedHandler(CrowdFundedActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 1002:
         ArrayList moreItems = (ArrayList)message.obj;
         this.activity.items.addAll(moreItems);
         this.activity.adapter.notifyDataSetChanged();
         break;
      case 1003:
         ArrayList newItems = (ArrayList)message.obj;
         this.activity.items.clear();
         this.activity.items.addAll(newItems);
         this.activity.adapter.notifyDataSetChanged();
      }

   }
}
