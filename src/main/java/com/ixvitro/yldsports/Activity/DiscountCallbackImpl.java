/*
 * Callback for the points-deduction switch. Turning it on reads the points count, shows its value
 * at 0.01 yuan per point, and asks for a new final price. Turning it off resets the points to "0",
 * asks again, and shows -¥0.0.
 */
package com.ixvitro.yldsports.Activity;

import java.text.DecimalFormat;

import com.ixvitro.yldsports.toosl.DiscountListener;

// 积分抵扣开关回调实现：开启/关闭后重新查询最终价格并更新积分抵扣显示
class DiscountCallbackImpl implements DiscountListener {

	final OrderActivity activity;

	DiscountCallbackImpl(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitchOn() {
		// The switch is set on 100 ms later through DiscountRefreshRunnable.
		this.activity.switchView.postDelayed(
				new DiscountRefreshRunnable(this), 100L);
		this.activity.integralNum = this.activity.consumeText.getText()
				.toString().trim();
		DecimalFormat df = new DecimalFormat("##0.00");
		// Example: 250 points gives 2.5, formatted as 2.50. Text that is not a number throws
		// NumberFormatException.
		String tag = df.format(Float.parseFloat(this.activity.integralNum)
				* 0.01);
		this.activity.pointsText.setText("-￥" + tag);
		// The positions map to FinalPriceTask2's PID, SID, Counts, CountsChild, NeedInvoice,
		// UsePointCount, UseCouponNO and C2DiscountNO.
		new FinalPriceTask2(this.activity, this.activity.context, false)
				.execute(new String[] { this.activity.productId, this.activity.sceneId,
						this.activity.memoText, this.activity.memoTextExtra,
						this.activity.pointsUsed, this.activity.integralNum,
						this.activity.couponCode, this.activity.deductibleText });
	}

	@Override
	public void onSwitchOff() {
		this.activity.switchView.setState(false);
		this.activity.integralNum = "0";
		new FinalPriceTask2(this.activity, this.activity.context, false)
				.execute(new String[] { this.activity.productId, this.activity.sceneId,
						this.activity.memoText, this.activity.memoTextExtra,
						this.activity.pointsUsed, this.activity.integralNum,
						this.activity.couponCode, this.activity.deductibleText });
		this.activity.pointsText.setText("-￥0.0");
	}
}
