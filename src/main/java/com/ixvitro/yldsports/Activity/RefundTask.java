/*
 * Dialog-backed task that posts a refund request for one order and updates the order-details
 * screen when the server accepts it. doInBackground sends UID and OrderID to
 * /api/v3.0/order/refund. On success, onPostExecute on the UI thread sends a local broadcast,
 * marks the refund as pending and changes the action text.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.HashMap;

import org.json.JSONObject;

class RefundTask extends DialogLoadTask {

	private String userId;
	private String orderId;
	final OrderDetailsActivity activity;

	public RefundTask(OrderDetailsActivity activity, String dialogMessage, boolean show, Context context) {
		super(dialogMessage, show, context);
		this.activity = activity;
	}


	/**
	 * Expects params[0] as the user id and params[1] as the order id; fewer strings throw
	 * ArrayIndexOutOfBoundsException.
	 */
	protected String requestRefund(String... params) {
		userId = params[0];
		orderId = params[1];
		// 构建参数
		HashMap<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("UID", userId);
		jsonParams.put("OrderID", orderId);
		String response = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/order/refund",
				jsonParams);
		return response;
	}



	protected void handleRefundResult(String result) {
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			// 弹出提示信息
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				int res = jsonObj.getInt("result");
				if (res == 1) {
					// The broadcast action is com.ixvitro.yldsports.Fragment.update_receiver.
					// LocalBroadcastManager delivers it only to receivers registered with it in
					// this process.
					LocalBroadcastManager
							.getInstance(activity)
							.sendBroadcast(
									new Intent("com.ixvitro.yldsports.Fragment." + "update_receiver"));

					Toast.makeText(activity.getApplicationContext(), "退款申请成功，请注意查看订单状态",Toast.LENGTH_SHORT).show();
					// Once set, RefundClickListener2 no longer opens the confirmation dialog, so
					// the refund cannot be requested twice from this screen.
					activity.refreshPending = true;
					activity.actionText.setText("退款中");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The base onPostExecute runs on both branches. A result other than 1, or a parse
			// failure, shows no message.
			super.onPostExecute(result);
		}
	}

	protected void updateProgress(Integer... values) {

	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestRefund((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleRefundResult((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}

}
