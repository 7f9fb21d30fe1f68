/*
 * Tells the server that the order with the given trade number is finished. On result 1 it opens
 * PaymentSuccessfulActivity with the order type and title and closes ConfirmationActivity. Result
 * 0 shows the server's errormsg when present, or a generic failure message; any other result only
 * hides the overlay.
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

class OrderFinishTask extends AsyncTask<String, Integer, String> {

	final ConfirmationActivity activity;
	private boolean showProgress;

	private String orderNo;

	public OrderFinishTask(ConfirmationActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		// Overwrites the activity's shared context field, which OrderSubmitDialogListener and
		// PriceQueryClickListener also read.
		this.activity.context = context;
		this.showProgress = showProgress;
	}

	@Override
	protected String doInBackground(String... params) {

		// Only the first value is used, sent as OutTradeNO.
		orderNo = params[0];

		String url = "/api/v3.0/order/finish";
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("OutTradeNO", orderNo);

		String jsonData = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), url, requestParams);

		return jsonData;

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

	}

	@Override
	protected void onPostExecute(String jsonData) {

		if (TextUtils.isEmpty(jsonData)) {
			// 如果服务器没有返回数据
			super.onPostExecute(jsonData);
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
		// 如果服务器有返回数据
			try {
				JSONObject json = new JSONObject(jsonData);
				int result = json.getInt("result");

				if (result == 1) {
					Intent intent = new Intent(activity, PaymentSuccessfulActivity.class);
					intent.putExtra("typeo", activity.orderType);
					intent.putExtra("titlep", activity.titleType);
					activity.startActivity(intent);
					activity.finish();

					Toast.makeText(activity.context, "购买成功", Toast.LENGTH_SHORT).show();
				} else if (result == 0) {
					String errorMessage = "购买失败";
					// errormsg is optional; without it the default message stays.
					if (json.has("errormsg")) {
						errorMessage = json.getString("errormsg");
					}
					Toast.makeText(activity.context, errorMessage, Toast.LENGTH_SHORT).show();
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

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

}
