/*
 * Receives the results posted to ConfirmationActivity's handler by AlipayPayRunnable as message 1
 * and by AlipayCheckRunnable as message 2, and turns them into navigation or toasts.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.PayResult;

class PayResultHandler extends Handler {

	final ConfirmationActivity activity;

	PayResultHandler(ConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// Assumes progressDialog was set up before the payment started; it is dismissed
			// whatever the outcome.
			activity.progressDialog.dismiss();
			// PayResult parses the raw SDK string, and only its resultStatus decides the branch.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.resultStatus;
			// 判断resultStatus 为9000则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Intent intent = new Intent(activity, PaymentSuccessfulActivity.class);
				intent.putExtra("typeo", activity.orderType);
				intent.putExtra("titlep", activity.titleType);
				activity.startActivity(intent);
				// Success replaces the confirmation screen with PaymentSuccessfulActivity, passing
				// the same type and title extras as OrderFinishTask.
				activity.finish();

				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				// resultStatus为8000则代表支付结果确认中
				Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
						.show();

			} else {
				// 其他值就可以判断为支付失败
				Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

			}
			break;
		}
		case 2: {
			// msg.obj is the Boolean from AlipayCheckRunnable, shown as true or false.
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();

			break;
		}
		}
	}
}
