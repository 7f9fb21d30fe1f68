/*
 * Click handler on the order-details screen. If hasCommented is set it only shows a toast;
 * otherwise it opens CommentActivity for the current order.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class CommentClickListener implements View.OnClickListener {
	final OrderDetailsActivity activity;

	CommentClickListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasCommented) {
			Toast.makeText(activity.getApplicationContext(), "已评论", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(activity, CommentActivity.class);
			intent.putExtra("OID", activity.orderBean.getPreorder_id() + "");
			intent.putExtra("product_id", activity.orderBean.getPreorder_productid() + "");
			// Both ids are turned into strings with + "". The screen is started for a result, so
			// its reply comes back to the activity tagged with request code 0x1234.
			activity.startActivityForResult(intent, 0x1234);
		}

	}
}
