/*
 * Runnable posted by the points-switch callback. It turns the switch view to its on state.
 */
package com.ixvitro.yldsports.Activity;

// 延迟任务：将积分抵扣开关设为开启
class DiscountRefreshRunnable implements Runnable {

	final DiscountCallbackImpl parent;

	DiscountRefreshRunnable(DiscountCallbackImpl parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.activity.switchView.setState(true);
	}
}
