/*
 * Opens the share popup sized to the screen on tap, ignoring any tap that
 * NetworkUtils.isFastDoubleClick flags.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class DetailsLoadClickListener implements View.OnClickListener {
   final CrowdFundedDeatilsActivity activity;

   DetailsLoadClickListener(CrowdFundedDeatilsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(!NetworkUtils.isFastDoubleClick()) {
         this.activity.showSharePopup(this.activity.screenWidth, this.activity.screenHeight);
      }
   }
}
