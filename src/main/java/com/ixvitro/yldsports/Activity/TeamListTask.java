/*
 * Loads the teams for a club or user through LoadingTask and shows them in the TeamDetailsActivity
 * list. doInBackground sends a GET to the activity's teamListPath with whichever filters are
 * present. On the UI thread, handleResult turns the AllTeam array into Team objects with Gson and
 * replaces the activity's dataList.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TeamListTask extends LoadingTask<String, Void, String> {
	final private TeamDetailsActivity activity;

	public TeamListTask(TeamDetailsActivity activity, String msg, boolean silent, Context context, ViewGroup parent) {
		super(msg, silent, context, parent);
		this.activity = activity;
	}

	protected String fetchTeamList(String... t) {
		// Callers pass four values in order: user id, club id and the two category levels.
		String user_id = t[0];
		String clubId = t[1];
		String categroylevel1 = t[2];
		String categroylevel2 = t[3];

		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(clubId)) {
			params.put("club_id", clubId);
		}
		if (!TextUtils.isEmpty(user_id)) {
			params.put("user_id", user_id);
		}
		// The categories are sent only as a pair; if either is empty, both are left out.
		if (!TextUtils.isEmpty(categroylevel1) && !TextUtils.isEmpty(categroylevel2)) {
			params.put("categroylevel1", categroylevel1);
			params.put("categroylevel2", categroylevel2);
		}

		return HttpUtils.httpGet(activity.getString(R.string.siyslchina_default_url), activity.teamListPath, params);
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

			switch (result) {
			case 1:
				JSONArray teamArray = obj.getJSONArray("AllTeam");
				// An empty array keeps the current list as it is rather than clearing it.
				if (teamArray != null && teamArray.length() > 0) {
					Gson gson = new Gson();
					List<Team> list = new ArrayList<Team>();
					for (int i = 0; i < teamArray.length(); i++) {
						// Each element is read back as JSON text and mapped to a Team by Gson.
						Team team = gson.fromJson(teamArray.getString(i), Team.class);
						list.add(team);
					}
					activity.dataList.clear();
					activity.dataList.addAll(list);
					activity.adapter.notifyDataSetChanged();
					// UiUtils.setListViewHeightByChildren is called on the list view after the
					// adapter refresh, once the new rows are in place.
					UiUtils.setListViewHeightByChildren(activity.listView);
				}
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			super.onPostExecute(s);
		}
		// The LoadingTask's own onPostExecute runs for every result code, after any list update.
		super.onPostExecute(s);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchTeamList(params);
	}

	@Override
	protected void onPostExecute(String s) {
		handleResult(s);
	}
}
