package com.ixvitro.yldsports.toosl;

import android.os.Handler;

/**
 * 支付线程：等待连连支付服务连接。登记回调、提交订单是 SDK 服务接口的调用，
 * 替身接口 com.yintong.a.a.a_2 没有这些调用，所以订单不会被支付，handler 也收不到结果
 */
class PayRunnable implements Runnable {
	final PayHelper helper;
	private final String orderInfo;
	private final int payType;
	private final Handler handler;

	PayRunnable(PayHelper helper, String orderInfo, int payType, Handler handler) {
		this.helper = helper;
		this.orderInfo = orderInfo;
		this.payType = payType;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			synchronized (helper.retryCount) {
				if (helper.payService == null) {
					// 等待 PayServiceConnection 连上支付服务
					helper.retryCount.wait();
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
