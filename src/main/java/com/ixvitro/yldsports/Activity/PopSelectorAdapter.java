/*
 * Adapter for the fragment's selector popups; it lists strings from items and styles each row
 * according to which popup it serves. popupType is compared with the fragment's leftType,
 * rightType, areaType and sortType. The matching index field on the fragment decides which row is
 * drawn as selected, so changing that index and calling notifyDataSetChanged moves the highlight.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.List;

class PopSelectorAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	private int popupType;

	final ChildrenTrainingFragment fragment;
	
	public PopSelectorAdapter(ChildrenTrainingFragment fragment, List items, Context context,
			int type) {
		super();
		this.fragment = fragment;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.popupType = type;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty rather than failing.
		return items ==null? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Entries are cast to String, so items must hold strings.
		return items == null? null : (String)items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectorViewHolder holder = null;
		// Rows are recycled: a new row is inflated, and its holder stored as the tag, only when no
		// convertView is given.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pop_selector_item, parent, false);
			holder = new SelectorViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.id_pop_item_label);
			holder.checkMark = (ImageView) convertView.findViewById(R.id.id_check_mark);
			convertView.setTag(holder);
		} else {
			holder = (SelectorViewHolder) convertView.getTag();
		}
		// The left popup marks the selected row with a white background and the rest with #eeeeee.
		// It never changes text colour or the check mark.
		if (popupType == fragment.leftType) {
			if (position == fragment.leftIndex) {
				convertView.setBackgroundResource(android.R.color.white);
			} else {
				convertView.setBackgroundColor(Color.parseColor("#eeeeee"));
			}
			holder.label.setText((String)items.get(position));
		} else if (popupType == fragment.rightType) {
			if (position == fragment.rightIndex) {
				holder.label.setTextColor(fragment.highlightColor);
			} else {
				holder.label.setTextColor(fragment.getResources().getColor(R.color.main_typeface_style));
			}
			holder.label.setText((String)items.get(position));
		} else if (popupType == fragment.areaType) {
			// Area and sort rows set both colour and check-mark visibility on every call, so a
			// recycled row never keeps a stale mark.
			if (position == fragment.areaIndex) {
				holder.label.setTextColor(fragment.highlightColor);
				holder.checkMark.setVisibility(View.VISIBLE);
			} else {
				holder.label.setTextColor(fragment.getResources().getColor(R.color.main_typeface_style));
				holder.checkMark.setVisibility(View.GONE);
			}
			holder.label.setText((String)items.get(position));
		} else if (popupType == fragment.sortType) {
			if (position == fragment.sortIndex) {
				holder.label.setTextColor(fragment.highlightColor);
				holder.checkMark.setVisibility(View.VISIBLE);
			} else {
				holder.label.setTextColor(fragment.getResources().getColor(R.color.main_typeface_style));
				holder.checkMark.setVisibility(View.GONE);
			}
			holder.label.setText((String)items.get(position));
		}
		return convertView;
	}
	
}
