/*
 * Tells the server an order is finished by posting its out-trade number, then moves to the entry
 * screen on success. The constructor also overwrites the activity's shared context field, which
 * handleResult later uses for the error toast.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class OrderFinishTask3 extends AsyncTask<String, Integer, String> {

	boolean silent;
	private String outTradeNo;
	final private StartinglActivity activity;

	public OrderFinishTask3(StartinglActivity activity, Context context, boolean silent) {
		this.activity = activity;
		this.activity.context = context;
		this.silent = silent;

	}

	 protected String finishOrder(String... t) {
		// The first argument is the out-trade number, sent as OutTradeNO.
		outTradeNo = t[0];
		Map<String, String> params = new HashMap<String, String>();
		params.put("OutTradeNO", outTradeNo);
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/order/finish", params);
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

			// Result 1 opens EntryActivity and closes this screen. Result 0 shows the server's
			// errormsg when present, else a default message. Other codes do nothing.
			if (result == 1) {
				Intent intent = new Intent(activity, EntryActivity.class);
				activity.startActivity(intent);
				activity.finish();

			} else if (result == 0) {
				String errormsg = "购买失败";
				if (obj.has("errormsg"))
					errormsg = obj.getString("errormsg");
				Toast.makeText(activity.context, errormsg, Toast.LENGTH_SHORT).show();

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
		return finishOrder(params);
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
