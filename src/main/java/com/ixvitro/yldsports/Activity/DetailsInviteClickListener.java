/*
 * Shares the crowd-funding page for the current zcId through IncoolApplication.shareWebpage, with
 * zcName in the title and the favicon resource as the image. It passes true as the last flag,
 * where the plain share listener passes false.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class DetailsInviteClickListener implements View.OnClickListener {
   final CrowdFundedDeatilsActivity activity;

   DetailsInviteClickListener(CrowdFundedDeatilsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      IncoolApplication.shareWebpage("http://www.crowdshop.example/zc/" + this.activity.zcId, "[还差3人]我参加了" + this.activity.zcName, "你的好友邀请你参加星河众筹,人越多越优惠!", BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.favicon), true);
   }
}
