/*
 * Shares the current pre-order as a webpage through IncoolApplication.shareWebpage. The link is
 * built from the pre-order's zc id and scene id, and the title puts fixed Chinese text before the
 * product name. The app favicon is decoded as the thumbnail. Nothing happens while raiseEntity is
 * null. The last argument is false, whereas ShareFriendClickListener passes true.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;

class ShareTimelineClickListener implements android.view.View.OnClickListener {
	final RaiseDetailsActivity activity;

	ShareTimelineClickListener(RaiseDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.raiseEntity != null) {
			IncoolApplication.shareWebpage(
					(new StringBuilder())
							.append("http://www.crowdfund.example/zc/")
							.append(activity.raiseEntity.getPreorder_zcid())
							.append("/scene/")
							.append(activity.raiseEntity.getPreorder_zcsceneid())
							.append("/share").toString(),
					(new StringBuilder()).append("[还差3人]我参加了").append(
							activity.raiseEntity.getPreorder_productname())
							.toString(), "你的好友邀请你参加星跃众筹,就差你啦!",
					BitmapFactory.decodeResource(activity.getResources(),
							R.drawable.favicon), false);
		}
	}
}
