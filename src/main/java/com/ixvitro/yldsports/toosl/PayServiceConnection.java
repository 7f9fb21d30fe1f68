package com.ixvitro.yldsports.toosl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 连连支付服务连接：连上后唤醒等待中的支付线程
 */
class PayServiceConnection implements ServiceConnection {
	final PayHelper helper;

	PayServiceConnection(PayHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		synchronized (helper.retryCount) {
			helper.payService = (com.yintong.a.a.a_2) service;
			helper.retryCount.notify();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		helper.payService = null;
	}
}
