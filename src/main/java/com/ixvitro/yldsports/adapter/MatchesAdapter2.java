/*
 * Shows a list of ValueHolder2 entries as single text rows, each showing the entry's getValue
 * text. Each row is inflated from matches_list once and then reused through a MatchesItemHolder
 * kept in the view tag.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ValueHolder2;

import java.util.ArrayList;
import java.util.List;

public class MatchesAdapter2 extends BaseAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;

	public MatchesAdapter2(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ValueHolder2 element.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		MatchesItemHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.matches_list, null);
			holder = new MatchesItemHolder();
			holder.name = (TextView) view.findViewById(R.id.matches_name);
			view.setTag(holder);
		} else {
			holder = (MatchesItemHolder) view.getTag();
		}

		// Every element must be a ValueHolder2, or this cast throws ClassCastException.
		holder.name.setText(((ValueHolder2) items.get(position)).getValue());

		return view;
	}

}
