/*
 * Sends a nickname change as an AsyncTask: doInBackground posts UID and UserNickname, taken from
 * the two execute arguments, to the nickname update endpoint, and onPostExecute maps the reply. No
 * loading indicator is shown, since onPreExecute is empty.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class NicknameUpdateTask extends AsyncTask {
	final ModifyNameActivity activity;
	private Context context;

	public NicknameUpdateTask(ModifyNameActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestNicknameUpdate((String[]) params);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Object result) {
		handleUpdateResult((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		onUpdateProgress((Integer[]) values);
	}

	protected void onUpdateProgress(Integer... result) {
	}

	protected String requestNicknameUpdate(String... params) {
		// These writes to ModifyNameActivity fields happen on the background thread, before the
		// request is built from them.
		activity.userToken = params[0];
		activity.pendingText = params[1];

		HashMap map = new HashMap();
		map.put("UID", activity.userToken);
		map.put("UserNickname", activity.pendingText);
		String result = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),
            "/api/v3.0/user/nickname/update", map);
		return result;
	}

	protected void handleUpdateResult(String result) {
		// An empty body shows load_data_error; parse errors are only logged.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				int resultNum = jsonObject.getInt("result");

				// Code 1 leaves the screen through onBackPressed, code 0 shows a toast, and any
				// other code gives no feedback.
				if (resultNum == 1) {
					// 执行成功


					activity.onBackPressed();
				} else if (resultNum == 0) {
					Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
