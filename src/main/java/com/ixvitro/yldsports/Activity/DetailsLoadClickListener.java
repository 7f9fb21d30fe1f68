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
      if(!NetworkUtils.isConnected()) {
         this.activity.startAction(CrowdFundedDeatilsActivity.ACTION_TYPE, CrowdFundedDeatilsActivity.ACTION_VALUE);
      }
   }
}
