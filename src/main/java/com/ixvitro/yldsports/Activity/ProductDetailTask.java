/*
 * Fetches the detail of activity.productId and updates the StartinglActivity's price display. The
 * request ignores the task arguments. On result 1 the response's SearchedProductDetail object is
 * stored in orderJson, and the price shown comes from the activity's productPrice, not from the
 * response.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ProductDetailTask extends AsyncTask<String, Integer, String> {
	final private StartinglActivity activity;

	public ProductDetailTask(StartinglActivity activity, Context context, boolean boo) {
		this.activity = activity;
	}

	protected String fetchDetail(String... t) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pid", activity.productId);
		return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/searchdetail", params);
	}

	protected void updateProgress(Integer... values) {
	}

	 protected void handleResult(String s) {
		if (TextUtils.isEmpty(s)) {
			super.onPostExecute(s);
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject obj = new JSONObject(s);
			int result = obj.getInt("result");
			if (result == 1) {
				activity.orderJson = obj.getJSONObject("SearchedProductDetail");
				String number = activity.numberInput.countText.getText().toString().trim();
				// For productPrice "120", price is 120.0, orderId becomes "120.0" and the label
				// reads ￥120.0. CompetitionRegisterTask later tests whether orderId is above zero
				// to choose online payment.
				double price = Double.valueOf(activity.productPrice);
				activity.orderId = String.valueOf(price);

				StartinglActivity.priceView.setText("￥" + activity.orderId);
				activity.numberInput.setPrice(new StringBuilder(String.valueOf(Float.parseFloat(activity.productPrice))).toString());

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchDetail(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onPostExecute(String s) {
		handleResult(s);
	}

}
