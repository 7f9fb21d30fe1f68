/*
 * Deletes one coupon on the server in the background and, on success, starts a fresh
 * CouponListTask to reload the activity's list. doInBackground posts UID and CouponID to the
 * coupon delete endpoint. onPostExecute then parses the reply on the UI thread and shows a toast
 * for success, refusal or network failure. When showLoading is set, onPreExecute shows the
 * activity's loading overlay and each completion path hides it again.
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

/**
 * Asynchronously deletes a coupon and reloads the coupon list.
 */
class CouponDeleteTask extends AsyncTask<String, Integer, String> {

	final MyCouponActivity activity;
	private boolean showLoading;
	private Context context;

	public CouponDeleteTask(MyCouponActivity activity, Context context, boolean showLoading) {
		this.activity = activity;
		this.context = context;
		this.showLoading = showLoading;
	}

	private String uid;
	private String couponId;

	/**
	 * Runs on the background thread and returns the raw response body. It expects params[0] as the
	 * user id and params[1] as the coupon id; execute must be given at least two values.
	 */
	protected String requestDelete(String... params) {
		uid = params[0];
		couponId = params[1];
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("UID", uid);
		maps.put("CouponID", couponId);
		String strResult = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/coupon/delete", maps);
		return strResult;
	}

	/**
	 * An empty or null body counts as a network failure. Otherwise result 1 means deleted. The
	 * reload asks for start 0 and count 20 with the activity's current statusFilter, and passes
	 * isRefresh and isLoadMore both false, so CouponListTask replaces the list and shows its own
	 * spinner.
	 */
	protected void showDeleteResult(String strResult) {
		JSONObject jsonObject;
		if (TextUtils.isEmpty(strResult)) {
			super.onPostExecute(strResult);
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				jsonObject = new JSONObject(strResult);
				int answer = jsonObject.getInt("result");
				if (answer == 1) {
					new CouponListTask(activity, context, false, true, false).execute(activity.userId, "0", "20", activity.statusFilter);
					Toast.makeText(context, context.getString(R.string.deleteyoukey), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, context.getString(R.string.deleteyouken), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		if (showLoading) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingWheel.startSpinning();
		}
	}

	@Override
	protected String doInBackground(String... values) {
		return requestDelete(values);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

	/**
	 * Empty hook; this task never calls publishProgress, so it is not reached.
	 */
	protected void updateProgress(Integer... progress) {

	}

	@Override
	protected void onPostExecute(String strResult) {
		showDeleteResult(strResult);
	}
}
