/*
 * Requests a refund for one order in the background and handles the reply on the UI thread.
 * execute takes the user id and order id. onPreExecute shows the spinner if asked, doInBackground
 * posts to the refund endpoint, and onPostExecute passes the reply to onRefundResult.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class RefundOrderTask extends AsyncTask<String, Integer, String> {
	final MyOrderActivity activity;
	
	private Context context;

	private boolean showProgress;

	private String userId;
	private String orderId;

	public RefundOrderTask(MyOrderActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}

	/**
	 * params[0] is the user id and params[1] the order id; the raw reply is returned unparsed.
	 */
	protected String requestRefund(String... params) {
		userId = params[0];
		orderId = params[1];

		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("UID", userId);
		parameters.put("OrderID", orderId);
		String result = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/order/refund", parameters);
		return result;
	}

	/**
	 * An empty or null reply shows the load error toast. A result of 1 reloads the first 5 orders
	 * of the activity's orderType, replacing the shown list, with no toast of its own. Other
	 * results show the tueirefundn string, and parse errors are only printed. The spinner is
	 * hidden in every case.
	 */
	protected void onRefundResult(String result) {
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject data = new JSONObject(result);
				if (data.getInt("result") == 1) {
					new LoadOrdersTask(activity, context, false, true, false).execute(new String[] {activity.userId, "0", "5", activity.orderType});
				}else {
					Toast.makeText(context, context.getString(R.string.tueirefundn), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
		}
	}

	protected void onProgress(Integer... progress) {
	}

	@Override
	protected String doInBackground(String... params) {
		return requestRefund(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onRefundResult(result);
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		onProgress(progress);
	}
}
