/*
 * Click handler on the order-details screen that opens OnlineActivity. It passes productName as
 * orderName, outTradeNo as order_id and fullPrice as final_price, plus a marker extra whose key
 * and value are both "OederDetails".
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class OnlineClickListener implements View.OnClickListener {
	final OrderDetailsActivity activity;

	OnlineClickListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OnlineActivity.class);
		intent.putExtra("orderName", activity.productName);
		intent.putExtra("order_id", activity.outTradeNo);
		intent.putExtra("final_price", activity.fullPrice);
		intent.putExtra("OederDetails", "OederDetails");
		activity.startActivity(intent);
	}
}
