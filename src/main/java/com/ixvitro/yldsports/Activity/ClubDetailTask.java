/*
 * Loads one club's details on a background thread through LoadingTask and fills the
 * TeamDetailsActivity's web view, avatar image and name label. doInBackground sends a GET with the
 * club id to the activity's clubDetailPath, and onPostExecute hands the body to handleResult on
 * the UI thread.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ClubDetailTask extends LoadingTask<String, Void, String> {
	final private TeamDetailsActivity activity;

	public ClubDetailTask(TeamDetailsActivity activity, String msg, boolean silent, Context context, ViewGroup parent) {
		super(msg, silent, context, parent);
		this.activity = activity;
	}

	protected String fetchClubDetail(String... t) {
		String clubId = t[0];

		Map<String, String> params = new HashMap<String, String>();
		// A null or empty club id is left out of the query instead of being sent blank.
		if (!TextUtils.isEmpty(clubId)) {
			params.put("club_id", clubId);
		}

		return HttpUtils.httpGet(activity.getString(R.string.siyslchina_default_url), activity.clubDetailPath, params);
	}

	protected void handleResult(String s) {
		// A null or empty body means the request failed: the LoadingTask step is finished and the
		// load error toast is shown.
		if (TextUtils.isEmpty(s)) {
			super.onPostExecute(s);
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject obj = new JSONObject(s);
			int result = obj.getInt("result");

			switch (result) {
			case 1:
				JSONObject aclub = obj.getJSONObject("ClubDetail");
				String club_avatar = aclub.getString("club_avatar");
				String club_name, club_description;
				// languageType 0 selects the _eng name and description; any other value selects
				// the _chs pair.
				if(activity.languageType==0){
					club_name = aclub.getString("club_name_eng");
					club_description = aclub.getString("club_description_eng");
				}else{
					club_name = aclub.getString("club_name_chs");
					club_description = aclub.getString("club_description_chs");
				}
				// A literal "null" description from the server is treated like an empty one, so
				// the web view is hidden rather than showing that word.
				if(!TextUtils.isEmpty(club_description) && !"null".equalsIgnoreCase(club_description)){
					activity.webView.setVisibility(View.VISIBLE);
					activity.webView.loadDataWithBaseURL(null, club_description, "text/html", "utf-8", null);
				} else {
					activity.webView.setVisibility(View.GONE);
				}
				ImageLoader.getInstance().displayImage(club_avatar, activity.iconView);
				activity.nameView.setText(club_name);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			super.onPostExecute(s);
		}
		// Reached for every result code, including codes other than 1, which change no view.
		super.onPostExecute(s);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchClubDetail(params);
	}

	@Override
	protected void onPostExecute(String s) {
		handleResult(s);
	}
}
