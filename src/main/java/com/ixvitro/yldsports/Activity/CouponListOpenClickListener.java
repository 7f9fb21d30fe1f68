/*
 * Click handler created by the coupon list task. It opens the coupon selection screen and passes
 * the activity's current coupon labels as the listy string-list extra.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;

// 优惠券选择入口：点击跳转到优惠券列表选择界面
class CouponListOpenClickListener implements View.OnClickListener {

	final CouponListTask2 task;

	CouponListOpenClickListener(CouponListTask2 task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.task.activity,
				UseCouponActivity.class);
		intent.putStringArrayListExtra("listy",
				this.task.activity.itemList);
		this.task.activity.startActivity(intent);
	}
}
