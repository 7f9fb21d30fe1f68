/*
 * Tells the server that the order with the given out-trade number is finished. On result 1, it
 * opens the payment success screen with the order type and title, finishes the order screen and
 * shows a success toast. On result 0, it shows the server's errormsg or a default failure text.
 * The constructor also replaces the activity's context field.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

// 完成订单（支付回调）任务：通知服务端订单完成，跳转支付成功界面
class OrderFinishTask2 extends AsyncTask {

	final OrderActivity activity;
	private String outTradeNo;
	private boolean showProgress;

	public OrderFinishTask2(OrderActivity activity,
			Context context, boolean show) {
		this.activity = activity;
		this.activity.context = context;
		this.showProgress = show;
	}

	/**
	 * The only argument is the out-trade number.
	 */
	protected String requestFinishOrder(String... params) {
		this.outTradeNo = params[0];
		HashMap paramsMap = new HashMap();
		paramsMap.put("OutTradeNO", this.outTradeNo);
		return HttpUtils.httpPost(
				this.activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/order/finish", paramsMap);
	}

	protected void showFinishResult(String result) {
		// An empty reply hides the overlay, if it was shown, and shows the load-error toast.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (this.showProgress) {
				this.activity.loadingLayout
						.setVisibility(View.GONE);
				this.activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(
					this.activity.getApplicationContext(),
					R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject jsonObj = new JSONObject(result);
			int resultCode = jsonObj.getInt("result");
			if (resultCode == 1) {
				Intent intent = new Intent(this.activity,
						PaymentSuccessfulActivity.class);
				intent.putExtra("typeo", this.activity.orderType);
				intent.putExtra("titlep", this.activity.titleType);
				this.activity.startActivity(intent);
				// The order screen finishes right after the success screen starts, so going back
				// does not return to it.
				this.activity.finish();
				Toast.makeText(this.activity.context,
						"购买成功", Toast.LENGTH_SHORT).show();
			} else if (resultCode == 0) {
				// errormsg is optional. When it is absent, the toast shows the default 购买失败 text.
				String errorMsg = jsonObj.has("errormsg") ? jsonObj
						.getString("errormsg") : "购买失败";
				Toast.makeText(this.activity.context,
						errorMsg, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any other result code shows nothing, but the overlay is still hidden.
		if (this.showProgress) {
			this.activity.loadingLayout
					.setVisibility(View.GONE);
			this.activity.loadingSpinner.stopSpinning();
		}
	}

	protected void updateProgress(Integer... values) {
	}

	protected Object doInBackground(Object[] params) {
		return requestFinishOrder((String[]) params);
	}

	protected void onPostExecute(Object result) {
		showFinishResult((String) result);
	}

	protected void onPreExecute() {
		if (this.showProgress) {
			this.activity.loadingLayout
					.setVisibility(View.VISIBLE);
			this.activity.loadingSpinner.startSpinning();
		}
	}

	protected void onProgressUpdate(Object[] values) {
		updateProgress((Integer[]) values);
	}
}
