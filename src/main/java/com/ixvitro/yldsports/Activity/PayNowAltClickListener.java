/*
 * Starts OnlineActivity to pay for the current pre-order, passing its product name, out-trade
 * number and full price. Appending an empty string turns the price into a string extra.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class PayNowAltClickListener implements android.view.View.OnClickListener {
	final RaiseDetailsActivity activity;

	PayNowAltClickListener(RaiseDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, OnlineActivity.class);
		intent.putExtra("orderName",
				activity.raiseEntity.getPreorder_productname());
		intent.putExtra("order_id",
				activity.raiseEntity.getPreorder_outtradeno());
		intent.putExtra("final_price", activity.raiseEntity
				.getPreorder_fullprice()
				+ "");
		// This extra's value equals its key, so it works only as a marker.
		intent.putExtra("OederDetails", "OederDetails");
		activity.startActivity(intent);
	}
}
