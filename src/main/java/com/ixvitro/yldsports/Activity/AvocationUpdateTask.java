/*
 * Background task that posts the user's uid, gender, birthday, address and interest text to the
 * base-info update endpoint and acts on the JSON reply. onPreExecute shows the loading overlay and
 * doInBackground builds and sends the form. onPostExecute enables the save button again, then
 * either opens PersonalActivity with the chosen interests or shows an error toast.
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

class AvocationUpdateTask extends AsyncTask<String, Integer, String> {

	private Context context;
	private boolean showLoading;
	private java.lang.String uid;
	private java.lang.String gender;
	private java.lang.String birthday;
	private java.lang.String address;
	private java.lang.String interests;
	final AvocationActivity activity;

	public AvocationUpdateTask(AvocationActivity avocationactivity,
			Context context, boolean showLoading) {
		activity = avocationactivity;
		this.context = context;
		this.showLoading = showLoading;
	}

	/**
	 * Expects five params in this order: uid, gender, birthday, address, interests. Fewer than
	 * five throw ArrayIndexOutOfBoundsException.
	 */
	protected String updateBaseInfo(String... params) {
		uid = params[0];
		gender = params[1];
		birthday = params[2];
		address = params[3];
		interests = params[4];
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("UID", uid);
		parameters.put("UserGender", gender);
		parameters.put("UserBirthday", birthday);
		parameters.put("UserAddress", address);
		parameters.put("UserInterest", interests);
		// The server base comes from the defaultServerAddress resource, not from the stored
		// ServerAddress setting.
		return HttpUtils.httpPost(activity
				.getString(R.string.defaultServerAddress),
				"/api/v3.0/user/baseinfo/update", parameters);
	}

	protected void handleProgress(Integer... values) {
	}

	protected void handleResult(String result) {
		activity.saveButton.setEnabled(true);
		// A null or empty reply is treated as a load failure.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(),
					R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// getInt throws when "result" is missing or not numeric. The catch below only logs
				// it, so the screen does not change.
				int success = jsonObject.getInt("result");
				// Only 1 counts as success; any other code shows the addn message.
				if (success == 1) {
					Intent intent = new Intent(activity,
							PersonalActivity.class);
					intent.putExtra("Avocation",
							activity.selectedInterests);
					activity.startActivity(intent);
					activity.finish();
				} else {
					Toast.makeText(context,
							context.getString(R.string.addn),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// On the non-empty path the overlay is hidden whether parsing succeeded or not.
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
		}
	}

	@Override
	protected String doInBackground(String[] params) {
		return updateBaseInfo(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		if (showLoading) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

	@Override
	protected void onProgressUpdate(Integer[] values) {
		handleProgress(values);
	}
}
