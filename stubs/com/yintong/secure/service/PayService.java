// Stand-in for the LLPay (Lianlian) SDK (not available), with the obfuscated names the app uses: only what the app calls; see README.
package com.yintong.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.yintong.a.a.a_2;
import com.yintong.a.a.d;

/** The payment service the app binds to. No payment happens here: every order is answered unpaid, with a failure code. */
public class PayService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new Payer();
	}

	static class Payer extends Binder implements a_2 {
		@Override
		public void a(d callback) {
		}

		@Override
		public String a(String orderInfo) {
			return "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中途取消支付\",\"result_pay\":\"FAILURE\"}";
		}
	}
}
