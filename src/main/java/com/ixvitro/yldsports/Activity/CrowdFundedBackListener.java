/*
 * Click listener that routes a tap to CrowdFundedActivity's onBackPressed, so it behaves exactly
 * like the system back key.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class CrowdFundedBackListener implements View.OnClickListener {
   final CrowdFundedActivity activity;

   CrowdFundedBackListener(CrowdFundedActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }
}
