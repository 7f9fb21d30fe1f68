/*
 * Click listener that hands a tap to CrowdFundedDeatilsActivity's onBackPressed, the same as
 * pressing the system back key.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class DetailsBackListener implements View.OnClickListener {
   final CrowdFundedDeatilsActivity activity;

   DetailsBackListener(CrowdFundedDeatilsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }
}
