/*
 * Click handler that opens the coupon selection screen. It passes the activity's maximum
 * deductible points as the product_maxdeductiblepoints extra.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

// 使用优惠券：跳转到优惠券选择界面，传入可抵扣积分上限
class UseCouponClickListener implements View.OnClickListener {

	final OrderActivity activity;

	UseCouponClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, UseCouponActivity.class);
		// 优惠券抵扣积分，和限制
		intent.putExtra("product_maxdeductiblepoints", this.activity.maxDeductible);
		this.activity.startActivity(intent);
	}
}
