/*
 * Created by CouponDetectTask once the detect call has answered. It opens the coupon-receiving
 * screen with the product's pending pay and share URLs, the static product id, the task's user id
 * and the detect result.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

class CouponClickListener implements View.OnClickListener {
	final CouponDetectTask task;
	private final int status;

	CouponClickListener(CouponDetectTask task, int status) {
		this.task = task;
		this.status = status;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(task.activity,
				ReceiveCouponsAciivity.class);
		intent.putExtra("product_couponwhenorder",
				task.activity.pendingPayUrl);
		intent.putExtra("product_couponwhenactivate",
				task.activity.pendingShareUrl);
		intent.putExtra("products_id", ProductDetailsActivity.productId);
		intent.putExtra("Uid", task.uid);
		// Status is sent as a string, so result 2 arrives as "2".
		intent.putExtra("Status", status + "");
		task.activity.startActivity(intent);
	}

}
