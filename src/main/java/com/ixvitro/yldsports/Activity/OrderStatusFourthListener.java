/*
 * Selects the fourth status tab of MyOrderActivity. It reloads the first five orders with type "0"
 * and the loading overlay, colors commentView #d63231 and the other three labels #000000, and
 * stores "0" in orderType so later pull refreshes use this filter.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

class OrderStatusFourthListener implements View.OnClickListener {

	final MyOrderActivity activity;

	OrderStatusFourthListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new LoadOrdersTask(activity, activity.context, false, true,false).execute(activity.userId, "0", "5", "0");
		activity.zueixinView.setTextColor(Color.parseColor("#000000"));
		activity.salesView.setTextColor(Color.parseColor("#000000"));
		activity.priceView.setTextColor(Color.parseColor("#000000"));
		activity.commentView.setTextColor(Color.parseColor("#d63231"));
		activity.orderType = "0";
	}

}
