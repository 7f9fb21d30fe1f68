/*
 * Shares the crowdfunding scene page built from the activity's zcIdValue and preorderZcSceneId. It
 * uses a title that includes orderNameValue, a fixed invitation text and the app icon as the
 * thumbnail, and passes false as the last argument of shareWebpage.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class ShareAltClickListener implements View.OnClickListener{

	final PaymentSuccessfulActivity activity;
	
	ShareAltClickListener(PaymentSuccessfulActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		IncoolApplication.shareWebpage(
				"http://www.share-host.example/zc/" + activity.zcIdValue + "/scene/" + activity.preorderZcSceneId + "/share",
				"[还差3人]我参加了" + activity.orderNameValue,
				"你的好友邀请你参加星跑众筹,就差你啦!",
				BitmapFactory.decodeResource(activity.getResources(), R.drawable.favicon),
				false);
	}
}
