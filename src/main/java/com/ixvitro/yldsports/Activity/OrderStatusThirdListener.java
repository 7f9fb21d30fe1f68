/*
 * Selects the third status tab of MyOrderActivity. It reloads the first five orders with type "0",
 * the same type the fourth tab sends, and shows the loading overlay. It colors priceView #d63231
 * and the other labels #000000, and stores "0" in orderType for later pull refreshes.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

class OrderStatusThirdListener implements View.OnClickListener {

	final MyOrderActivity activity;

	OrderStatusThirdListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new LoadOrdersTask(activity, activity.context, false, true,false).execute(activity.userId, "0", "5", "0");
		activity.zueixinView.setTextColor(Color.parseColor("#000000"));
		activity.salesView.setTextColor(Color.parseColor("#000000"));
		activity.priceView.setTextColor(Color.parseColor("#d63231"));
		activity.commentView.setTextColor(Color.parseColor("#000000"));
		activity.orderType = "0";
	}

}
