/*
 * Confirms the deduction voucher password. It joins the four input boxes into deductibleText. When
 * the result has at least 16 characters, it starts ValidateDiscountTask with the product id and
 * that text.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

// 抵扣券密码确认：拼接四段输入，不少于16位时提交校验
class CouponPasswordClickListener implements View.OnClickListener {

	final OrderActivity activity;

	CouponPasswordClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.deductibleText = this.activity.deductibleEdit1.getText()
				.toString()
				+ this.activity.deductibleEdit2.getText().toString()
				+ this.activity.deductibleEdit3.getText().toString()
				+ this.activity.deductibleEdit4.getText().toString();
		// Concatenation never gives null. Input that is too short, such as four boxes of 3
		// characters each giving 12, shows a toast and stops.
		if (this.activity.deductibleText == null
				|| this.activity.deductibleText.equals("null")
				|| this.activity.deductibleText.equals("")
				|| this.activity.deductibleText.length() < 16) {
			Toast.makeText(this.activity, "抵扣券密码不能为空或小于16位",
					Toast.LENGTH_SHORT).show();
			return;
		}
		new ValidateDiscountTask(this.activity, this.activity.context, false)
				.execute(new String[] { this.activity.productId, this.activity.deductibleText });
	}
}
