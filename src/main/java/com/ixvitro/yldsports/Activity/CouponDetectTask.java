/*
 * Asks the server, off the main thread, whether the user can draw a coupon for a product, then
 * wires the receive-coupon layout to that answer. Call execute with the user id first and the
 * product id second. doInBackground stores the id in uid, and CouponClickListener reads it later.
 * With showLoading set, the spinner shown in onPreExecute is hidden again in onPostExecute on both
 * the empty-reply and non-empty-reply paths.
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
import java.util.Map;

import org.json.JSONObject;

class CouponDetectTask extends AsyncTask<String, Integer, String> {
	private Context context;
	private boolean showLoading;
	private String productId;
	/**
	 * Package-visible so CouponClickListener can pass it on; it is only set once doInBackground
	 * has run.
	 */
	String uid;
	final ProductDetailsActivity activity;

	public CouponDetectTask(ProductDetailsActivity activity, Context context,
			boolean showLoading) {
		this.activity = activity;
		this.context = context;
		this.showLoading = showLoading;
	}

	@Override
	protected void onPreExecute() {
		if (showLoading) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingWheel.startSpinning();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		// params must hold at least two entries, user id at 0 and product id at 1; fewer throws
		// ArrayIndexOutOfBoundsException on the worker thread.
		uid = params[0];
		productId = params[1];
		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("UID", uid);
		urlParams.put("PID", productId);
		String serverAddress = activity
				.getString(R.string.defaultServerAddress);
		String requestPath = "/api/v3.0/coupon/userdraw/detect";
		String urlString = HttpUtils
				.httpPost(serverAddress, requestPath, urlParams);
		return urlString;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(String urlString) {
		// A null or empty reply shows a load-error toast and sets no listener, so the coupon
		// layout keeps whatever click handler it had before.
		if (TextUtils.isEmpty(urlString)) {
			super.onPostExecute(urlString);
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(),
					R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject data = new JSONObject(urlString);
				// The integer under result is handed unchanged to the listener. If the reply is
				// not JSON or lacks result, the exception is printed and the layout is left as it
				// was, but the spinner is still hidden below.
				final int status = data.getInt("result");
				activity.receiveCouponLayout
						.setOnClickListener(new CouponClickListener(this, status));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
		}
	}

}
