/*
 * Shows a list of names, one per row, with a divider under every row except the last.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.ArrayList;

public class RelatedNameAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * This empty list is replaced by the constructor's argument, so a null argument leaves items
	 * null.
	 */
	private ArrayList<String> items = new ArrayList();

	public RelatedNameAdapter(Context context, ArrayList<String> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the name; callers needing the text must read it from
		// their own list.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RelatedViewHolder2 holder = null;
		if (convertView == null) {
			// The row is inflated without a parent, so layout params from the row's root element
			// are not applied.
			convertView = inflater.inflate(R.layout.starting_item, null);
			holder = new RelatedViewHolder2();
			holder.name = (TextView) convertView.findViewById(R.id.related_name);
			holder.divider = (LinearLayout) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (RelatedViewHolder2) convertView.getTag();
		}

		// Both the text and the divider visibility are set on every call, because a recycled last
		// row would otherwise keep its hidden divider.
		holder.name.setText(items.get(position));
		// the last row hides its divider
		if (items.size() == position + 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
