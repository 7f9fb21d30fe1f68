/*
 * Grid adapter that shows a list of interest strings as rows of the avocation_item layout and can
 * show each row's marker image.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.ArrayList;

class AvocationAdapter extends BaseAdapter {
	/**
	 * Only "y" makes the marker image visible; any other value leaves the image as the layout
	 * defines it.
	 */
	String mode = "";

	ArrayList items;
	final AvocationActivity activity;

	public AvocationAdapter(AvocationActivity avocationactivity,
			ArrayList items, String mode) {
		activity = avocationactivity;
		this.items = items;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the list entry, so callers must read the text from items
		// themselves.
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		View view = (View) activity.getLayoutInflater().inflate(
				R.layout.avocation_item, parent, false);
		TextView textview = (TextView) view.findViewById(R.id.xinqu);
		ImageView imageview = (ImageView) view.findViewById(R.id.datate);
		if (mode.equals("y")) {
			imageview.setVisibility(View.VISIBLE);
		}
		textview.setText((CharSequence) items.get(position));
		return view;
	}
}
