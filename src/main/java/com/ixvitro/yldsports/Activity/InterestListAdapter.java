package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.ArrayList;

/**
 * 个人资料中的兴趣爱好列表
 */
class InterestListAdapter extends BaseAdapter {
	final PersonalActivity activity;
	ArrayList<String> items;

	InterestListAdapter(PersonalActivity activity, ArrayList<String> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.avocation_item, parent, false);
		((TextView) view.findViewById(R.id.xinqu)).setText(items.get(position));
		return view;
	}
}
