/*
 * Lists vote options in rows sized from the screen dimensions that VoteoPtionActivity holds. The
 * option equal to the stored vote is highlighted with red text and a visible icon. The stored vote
 * is read once, when the adapter is built, through ScreenInfoPrefs.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.Activity.VoteoPtionActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;

import java.util.ArrayList;

public class VoteOptionAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private VoteoPtionActivity activity;

	private ArrayList options = new ArrayList();

	/**
	 * Within this class, selected is set only by loadSelected during construction, so a vote
	 * stored later is not seen.
	 */
	String selected = "";

	public VoteOptionAdapter(Context context, ArrayList options) {

		inflater = LayoutInflater.from(context);

		// The context must be a VoteoPtionActivity, or this cast throws ClassCastException.
		activity = (VoteoPtionActivity) context;

		this.options = options;

		loadSelected();
	}

	private void loadSelected() {

		ScreenInfoPrefs prefs = new ScreenInfoPrefs(activity);

		selected = prefs.getVote();

	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {

		VoteOptionHolder holder = null;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.filter_item, null);
			holder = new VoteOptionHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.matches_name);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.filter);

			holder.icon = (ImageView) convertView.findViewById(R.id.Selected);

			convertView.setTag(holder);
		} else {
			holder = (VoteOptionHolder) convertView.getTag();

		}
		int py21 = VoteoPtionActivity.screenWidth;

		// Each row takes the full screen width and one fifteenth of the height. For example, a
		// height of 1920 gives 128, and integer division drops any remainder.
		int py22 = VoteoPtionActivity.screenHeight / 15;

		holder.container.getLayoutParams().width = py21;
		holder.container.getLayoutParams().height = py22;

		holder.titleView.setText((CharSequence) options.get(postion));

		// Colour and icon are reset before the early return below, so a recycled row that was
		// highlighted does not keep the red text or the icon.
		holder.titleView.setTextColor(Color.parseColor("#000000"));

		holder.icon.setVisibility(View.GONE);

		// Null, empty and "null" options are never highlighted.
		if (options.get(postion) == null || ((String) options.get(postion)).equals("")
				|| ((String) options.get(postion)).equals("null")) {
			return convertView;
		}

		if (selected.equals(options.get(postion))) {

			holder.titleView.setTextColor(Color.parseColor("#d63231"));
			holder.icon.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
