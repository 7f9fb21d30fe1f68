/*
 * Handles a choice in the sort popup. It reads the label of the tapped row and saves it in
 * preferences. When the label matches one of four known labels, it sets the activity's sort code
 * and reloads the option list from the start.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class SortItemClickListener implements AdapterView.OnItemClickListener {
	final VoteoPtionActivity activity;

	SortItemClickListener(VoteoPtionActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("CommitPrefEdits")
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String cname = ((TextView) view.findViewById(R.id.matches_name))
				.getText().toString();
		// The chosen label is stored under "vote" in the private "screenInfo" preferences whether
		// or not it matches a known label.
		SharedPreferences sp = activity.getSharedPreferences("screenInfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("vote", cname);
		// The four labels map to sort codes "0" to "3" in this order, and each branch restarts the
		// list at offset 0. A label that matches none leaves sortType unchanged and starts no
		// reload.
		if (activity.context.getString(R.string.zhineng).equals(cname)) {
			activity.sortType = "0";
			new VoteOptionListTask(activity, activity.context, false, true,
					false).execute(activity.voteId, String.valueOf(0),
					activity.userId, activity.sortType);
		} else if (activity.context.getString(R.string.rqi).equals(cname)) {
			activity.sortType = "1";
			new VoteOptionListTask(activity, activity.context, false, true,
					false).execute(activity.voteId, String.valueOf(0),
					activity.userId, activity.sortType);
		} else if (activity.context.getString(R.string.xuhao).equals(cname)) {
			activity.sortType = "2";
			new VoteOptionListTask(activity, activity.context, false, true,
					false).execute(activity.voteId, String.valueOf(0),
					activity.userId, activity.sortType);
		} else if (activity.context.getString(R.string.sueiji).equals(cname)) {
			activity.sortType = "3";
			new VoteOptionListTask(activity, activity.context, false, true,
					false).execute(activity.voteId, String.valueOf(0),
					activity.userId, activity.sortType);
		}
		// commit writes synchronously, and the popup is dismissed in every case.
		edit.commit();
		activity.categoryPopup.dismiss();
	}
}
