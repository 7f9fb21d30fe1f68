/*
 * Asks the server whether a user exists for a third-party login id and forwards the JSON reply to
 * ZhuceActivity's handler as message 2001. execute takes three ids, the request runs on a worker
 * thread, and the reply is handled on the UI thread.
 */
package com.ixvitro.yldsports.Activity;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class QueryUserInfoTask extends AsyncTask<String, Integer, String> {
	final ZhuceActivity activity;

	public QueryUserInfoTask(ZhuceActivity a) {
		super();
		this.activity = a;
	}

	protected String queryUser(String... args) {
		String openid = args[0];
		String sinaid = args[1];
		String qqid = args[2];
		HashMap<String, String> params = new HashMap();
		// Only one id is sent, chosen in the order openid, sinaid, qqid. An id counts as absent
		// when it is null, empty or the text "null". If all three are absent, the request goes out
		// with no parameters.
		if (openid == null || openid.equals("null") || openid.equals("")) {
			if (sinaid == null || sinaid.equals("null") || sinaid.equals("")) {
				if (qqid != null && !qqid.equals("null") && !qqid.equals("")) {
					params.put("qieopenid", qqid);
				}
			} else {
				params.put("sinauid", sinaid);
			}
		} else {
			params.put("openid", openid);
		}
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/queryinfo", params);
	}

	protected void handleUserInfo(String result) {
		// Unparseable JSON is only logged, and no message is sent.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				Message message = new Message();
				message.what = 2001;
				message.obj = json;
				this.activity.handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// On an empty reply the handler gets nothing, and only the load_data_error toast
			// appears.
			super.onPostExecute(result);
			Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
	}

	protected void onProgress(Integer... values) {
	}

	@Override
	protected String doInBackground(String... args) {
		return queryUser(args);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgress(values);
	}

	@Override
	protected void onPostExecute(String result) {
		handleUserInfo(result);
	}
}
