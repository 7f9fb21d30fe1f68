/*
 * Loads the club list for TroopIntroFragment in the background and puts the result into the
 * fragment's list. doInBackground passes the two category strings to requestClubs, which sends a
 * GET request containing only the filters that are not empty. onPostExecute hands the response
 * text to handleClubResult, which ends the pull-to-refresh, parses the JSON and replaces
 * fragment.troops. When the list comes back empty, it shows footerView as a header. The task reads
 * and writes the fragment's package-private fields directly.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.Troop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClubListTask extends LoadingTask {

	final TroopIntroFragment fragment;


	public ClubListTask(TroopIntroFragment fragment, String msg, boolean show, Context context, ViewGroup group) {
		super(msg, show, context, group);
		this.fragment=fragment;
	}


	/**
	 * Expects at least two params, read as level1 then level2. Example: (null, "x") sends only
	 * categroylevel2=x, and (null, null) sends no filter at all.
	 */
	protected String requestClubs(String... params) {
		String level1 = params[0];
		String level2 = params[1];
		// if level1 and level2 are null, means get all the clubs
		HashMap<String, String> datas = new HashMap<String, String>();
		if (!TextUtils.isEmpty(level1)) {
			datas.put("categroylevel1", level1);
			if (!TextUtils.isEmpty(level2)) {
				datas.put("categroylevel2", level2);
			}
		} else if (!TextUtils.isEmpty(level2)) {
			datas.put("categroylevel2", level2);
		}
		// get the clubs result from server
		return HttpUtils.httpGet(fragment.getString(R.string.siyslchina_default_url), "/api/v1.0/club/list", datas);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because callers pass a String[] as the whole varargs array, and Java
		// arrays are covariant.
		return this.requestClubs((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleClubResult((String)result);
	}


	protected void handleClubResult(String result) {
		// Runs the LoadingTask post-execute step before parsing, so it still happens when parsing
		// throws.
		super.onPostExecute(result);
		fragment.listView.onRefreshComplete();
		try {
			JSONObject obj = new JSONObject(result);
			// Only a result code of 1 touches the list; any other code leaves troops as it was.
			switch (obj.getInt("result")) {
			case 1:

				JSONArray array = obj.getJSONArray("AllClub");
				List<Troop> troopLists = new ArrayList<Troop>();
				Gson gson = new Gson();
				((ListView)fragment.listView.getRefreshableView()).removeHeaderView(fragment.footerView);
				if(array!=null&&array.length()>0){
				for (int i = 0; i < array.length(); i++) {
					troopLists.add(gson.fromJson(array.getString(i), Troop.class));
				}}
				// Replaces the contents of the same list object that the adapter was built on in
				// initViews, so the adapter sees the change without being rebuilt.
				fragment.troops.clear();
				fragment.troops.addAll(troopLists);
				// The third argument, false, adds the empty marker as a row that cannot be
				// selected.
				if (troopLists.size() == 0) {
					((ListView)fragment.listView.getRefreshableView()).addHeaderView(fragment.footerView, null, false);

				}
				fragment.adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
