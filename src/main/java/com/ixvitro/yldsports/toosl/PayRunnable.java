package com.ixvitro.yldsports.toosl;

import android.os.Handler;

/**
 * 支付线程：等待连连支付服务连接，登记回调、提交订单，再把支付结果交给 handler（消息 payType）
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
			helper.payService.a(helper.payCallback);
			String result = helper.payService.a(orderInfo);
			helper.paying = false;
			handler.sendMessage(handler.obtainMessage(payType, result));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
