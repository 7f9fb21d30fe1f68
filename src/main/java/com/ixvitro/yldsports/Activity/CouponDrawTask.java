/*
 * Posts a coupon-draw request for one user and product off the UI thread, then shows the server's
 * answer as a toast and closes the activity. onPreExecute and handleDrawResult show and hide the
 * activity's loading layout and spinner, but only when showProgress is true. execute must get
 * exactly two strings, the user id then the product id, because doInBackground casts its arguments
 * to String[].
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

class CouponDrawTask extends AsyncTask{

	private Context context;
	private String userId;
	private String productId;
	private boolean showProgress;
	final ReceiveCouponsAciivity activity;

	public CouponDrawTask(ReceiveCouponsAciivity activity, Context context,boolean showProgress) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}

	/**
	 * Runs on the background thread: params[0] is sent as UID and params[1] as PID.
	 */
	protected String requestDraw(String... params) {
		userId = params[0];
		productId = params[1];
		HashMap paramValues = new HashMap();
		paramValues.put("UID", userId);
		paramValues.put("PID", productId);
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),"/api/v3.0/coupon/userdraw", paramValues);		
	}

	protected void handleDrawResult(String result) {
		// http request failed
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (this.showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			// On an empty response the activity stays open, and only the error toast is shown.
			android.widget.Toast.makeText(activity.getApplicationContext(),R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}

		try {
			JSONObject resultObj = new JSONObject(result);
			// The result code picks the toast: 1, 0, -1 and -2 each have their own message, and
			// any other code shows nothing.
			int r = resultObj.getInt("result");
			if (r == 1) {
				Toast.makeText(context, "用户领取优惠券成功",Toast.LENGTH_SHORT).show();
			} else if (r == 0) {
				Toast.makeText(context, "用户已经领取优惠券",Toast.LENGTH_SHORT).show();
			} else if (r == -1) {
				Toast.makeText(context, "商品可领取的优惠券金额为 0",Toast.LENGTH_SHORT).show();
			} else if (r == -2) {
				Toast.makeText(context, "商品无优惠券可供领取",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every non-empty response reaches this point, whether it parsed or not, so the activity
		// closes even after a parse error.
		activity.finish();
		if (this.showProgress) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.loadingSpinner.stopSpinning();
		}
	}

	protected void handleProgress(Integer... values) {
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return requestDraw((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleDrawResult((String)result);
	}

	@Override
	protected void onPreExecute() {
		if (this.showProgress) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
		
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		handleProgress((Integer[])values);
	}

}
