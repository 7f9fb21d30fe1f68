/*
 * Fetches the user's address list in the background and keeps its first entry as the order's
 * default address. doInBackground stores the user id on the order screen and sends a GET request.
 * onPostExecute then parses the reply on the UI thread and copies the first address id and text
 * into the activity fields and the user preferences. When showProgress is true, onPreExecute shows
 * the loading overlay, and the empty-reply branch hides it again.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// 地址列表查询任务：默认读取第一个地址并保存到 SharedPreferences
class AddressListTask2 extends AsyncTask {

	final OrderActivity activity;
	String addressText;
	private Context context;
	private boolean showProgress;

	public AddressListTask2(OrderActivity activity,
			Context context, boolean show) {
		this.activity = activity;
		this.context = context;
		this.showProgress = show;
	}

	/**
	 * The first argument is the user id. It is written onto the activity before the request, so
	 * later tasks can read it there.
	 */
	protected String queryAddresses(String... params) {
		this.activity.userId = params[0];
		HashMap paramsMap = new HashMap();
		paramsMap.put("UID", this.activity.userId);
		return HttpUtils.httpGet(
				this.activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/user/address/list", paramsMap);
	}

	protected void saveDefaultAddress(String result) {
		// An empty or null reply hides the overlay, if it was shown, then shows the load-error
		// toast and stops.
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
				JSONArray addrArr = jsonObj.getJSONArray("AllUserAddress");
				// Only index 0 is read. An empty array throws here, the catch below handles it,
				// and nothing is saved.
				JSONObject addrObj = addrArr.getJSONObject(0);
				this.activity.defaultAddressId = addrObj.getString("useraddress_id");
				this.addressText = addrObj.getString("useraddress_address");
				SharedPreferences.Editor editor = this.activity.userPrefs.edit();
				editor.putString("address_itme", this.addressText);
				editor.putString("addressid",
						this.activity.defaultAddressId);
				// commit writes synchronously, so both keys are stored before this method returns.
				editor.commit();
			} else {
				Toast.makeText(this.context, "链接失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void updateProgress(Integer... values) {
	}

	/**
	 * This is a raw AsyncTask, so the Object array is cast to String[] before the work is handed
	 * on.
	 */
	protected Object doInBackground(Object[] params) {
		return queryAddresses((String[]) params);
	}

	protected void onPostExecute(Object result) {
		saveDefaultAddress((String) result);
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
