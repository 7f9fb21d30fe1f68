/*
 * Runs a PayTask call on a worker thread and posts its boolean result to the ConfirmationActivity
 * handler as message 2, which PayResultHandler shows in a toast.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayCheckRunnable implements Runnable {

	final ConfirmationActivity activity;

	AlipayCheckRunnable(ConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// 构造PayTask 对象
		PayTask payTask = new PayTask(activity);
		// 调用查询接口，获取查询结果
		boolean isExist = payTask.a();

		Message msg = new Message();
		// Code 2 keeps this result apart from the payment result, code 1, in PayResultHandler.
		msg.what = 2;
		msg.obj = isExist;
		activity.handler.sendMessage(msg);
	}
}
