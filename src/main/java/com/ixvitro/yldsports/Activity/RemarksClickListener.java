/*
 * Click handler that opens the remarks screen from the order screen with an explicit intent and no
 * extras.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

// 备注事件：跳转到备注界面
class RemarksClickListener implements View.OnClickListener {

	final OrderActivity activity;

	RemarksClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, RemarksAvtivity.class);
		this.activity.startActivity(intent);
	}
}
