/*
 * Background task that follows or unfollows a team: doInBackground posts the user id, team id and
 * action to the given URL, and onPostExecute parses the reply. The action passed to the
 * constructor goes into the request; TeamFollowClickListener passes 1 or 2. A result code of 1
 * makes a TeamDetailsActivity context reload its teams. Any failure or cancellation yields null,
 * which handleResponse passes straight to the base class.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ixvitro.yldsports.Activity.TeamDetailsActivity;
import com.ixvitro.yldsports.CryptoUtil;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

class FollowTeamTask extends DialogLoadTask<String, String> {

	/**
	 * Sent as the "action" value; the constructor always overwrites this default.
	 */
	private int action = 1;
	final TeamListAdapter adapter;

	public FollowTeamTask(TeamListAdapter a, String message, boolean cancelable, Context context, int action) {
		super(message, cancelable, context);
		adapter = a;
		this.action = action;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestFollow(params);
	}

	/**
	 * Expects params in the order url, userId, teamId, as TeamFollowClickListener supplies them;
	 * fewer than three elements throws here, outside the try block.
	 */
	protected String requestFollow(String... params) {
		String url = params[0];
		String userId = params[1];
		String teamId = params[2];

		String response;
		HttpPost httpRequest;

		try {
			JSONObject param = new JSONObject();
			param.put("user_id",  userId);
			param.put("team_id", teamId);
			param.put("action", String.valueOf(action));

			HttpParams httpParameters = new BasicHttpParams();
			// Both the connect timeout and the read timeout are 60 seconds.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 60*1000);
			HttpConnectionParams.setSoTimeout(httpParameters, 60 * 1000);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			httpRequest = new HttpPost(url);

			httpRequest.setEntity(new ByteArrayEntity(param.toString().getBytes("UTF8")));

			// Send the JSON in a header as well
			httpRequest.setHeader("json", param.toString());

			// Set user-agent
			httpRequest.setHeader("User-Agent",  MainActivity.getUserAgent());

			// xsrf nonce and the token derived from it; replaces the JSON entity
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);	
			String xsrf = CryptoUtil.randomUuid();
			nameValuePairs.add(new BasicNameValuePair("xsrf", xsrf));
			nameValuePairs.add(new BasicNameValuePair("token", CryptoUtil.scrambleId(xsrf)));
			httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			ResponseHandler handler = new BasicResponseHandler();
			response = (String) httpClient.execute(httpRequest, handler);

			// A task cancelled while the request was in flight discards the reply.
			if (isCancelled()) {
				return null;
			}

			String msg = response;
			return msg;

		} catch (Throwable e) {

		}

		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		handleResponse(result);
	}

	/**
	 * A null or empty reply skips parsing. Otherwise "result" is read as an integer, and only code
	 * 1 triggers a reload, so other codes just fall through to the base onPostExecute.
	 */
	protected void handleResponse(String response) {
		JSONObject jsonResponse;

		try {
			if (TextUtils.isEmpty(response)) {
				super.onPostExecute(response);
				return;
			}
			jsonResponse = new JSONObject(response);
			String result = jsonResponse.getString("result");
			int code = Integer.valueOf(result);
			switch (code) {
			case 1:
				// The reload happens only when the adapter was built with a TeamDetailsActivity
				// context; other hosts get no refresh.
				if (adapter.context instanceof TeamDetailsActivity) {
					TeamDetailsActivity a = (TeamDetailsActivity)adapter.context;
					a.reloadTeams();
				}
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		super.onPostExecute(response);
	}
}
