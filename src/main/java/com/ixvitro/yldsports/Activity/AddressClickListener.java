/*
 * Opens the address screen from the order screen, passing the extras tab=y and Choice=Choice so
 * the address screen opens in its choosing mode.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

// 地址事件：跳转到地址选择界面
class AddressClickListener implements View.OnClickListener {

	final OrderActivity activity;

	AddressClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, AddressActivity.class);
		intent.putExtra("tab", "y");
		intent.putExtra("Choice", "Choice");
		activity.startActivity(intent);
	}
}
