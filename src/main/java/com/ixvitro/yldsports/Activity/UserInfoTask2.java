/*
 * Fetches a user's vendor profile by POST, with the user id sent as UID, and copies six of its
 * fields into string fields on the details activity. With showLoading set, onPreExecute shows the
 * spinner and onPostExecute hides it on every path, including a parse failure. Only a reply whose
 * result is 1 changes the activity.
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

class UserInfoTask2 extends AsyncTask<String, Integer, String> {
	private Context context;
	private boolean showLoading;
	private String uid;
	final ProductDetailsActivity activity;

	public UserInfoTask2(ProductDetailsActivity activity, Context context,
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
		// Only params[0] is read, so execute needs at least one argument.
		uid = params[0];
		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("UID", uid);
		String serverAddress = activity
				.getString(R.string.defaultServerAddress);
		String requestPath = "/api/v3.0/user/queryinfo";
		String urlString = HttpUtils
				.httpPost(serverAddress, requestPath, urlParams);
		return urlString;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(String urlString) {
		// A null or empty reply hides the spinner and shows a load-error toast without touching
		// the activity's fields.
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
				int result = data.getInt("result");
				// Any other result leaves the activity's earlier values in place.
				if (result == 1) {
					JSONObject userInfo = data.getJSONObject("UserInfo");
					// Fields are assigned one by one, so if a later key is missing, the ones
					// already assigned keep their new values and the rest keep their old ones. The
					// mapping is: vendor name to overviewHtml, leader name to introductionHtml,
					// license id to feeHtml, business scope to scheduleHtml, description to
					// refundHtml, and phone number to pendingTitle.
					activity.overviewHtml = userInfo
							.getString("user_vendorname");
					activity.introductionHtml = userInfo
							.getString("user_vendorleadername");
					activity.feeHtml = userInfo
							.getString("user_vendorlicenseid");
					activity.scheduleHtml = userInfo
							.getString("user_vendorbusinessscope");
					activity.refundHtml = userInfo
							.getString("user_vendordescription");
					activity.pendingTitle = userInfo
							.getString("user_vendorphonenumber");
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

}
