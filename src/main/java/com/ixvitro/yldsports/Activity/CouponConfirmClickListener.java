/*
 * Handles the submit button. When the shown price is ¥0.0, ¥0 or the free label, it sets
 * extraCount2 to "1", then asks the order screen to submit.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.R;

// 提交按钮：若价格为 0 或免费则标记 extraCount2=1，再提交订单
class CouponConfirmClickListener implements View.OnClickListener {

	final OrderActivity activity;

	CouponConfirmClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.priceText.getText().toString().equals("￥0.0")
				|| this.activity.priceText.getText().toString().equals("￥0")
				|| this.activity.priceText.getText().toString()
						.equals(this.activity.context.getString(R.string.forfree))) {
			// On other prices extraCount2 is left unchanged, so a value set by an earlier click
			// stays.
			this.activity.extraCount2 = "1";
		}
		this.activity.submitOrder();
	}
}
