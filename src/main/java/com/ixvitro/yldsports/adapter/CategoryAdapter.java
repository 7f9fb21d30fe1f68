package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.ArrayList;

/**
 * 下拉菜单(排序/筛选)的文字列表
 */
public class CategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();

	public CategoryAdapter(Context context, ArrayList items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextListViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.matches_list, null);
			holder = new TextListViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.matches_name);
			convertView.setTag(holder);
		} else {
			holder = (TextListViewHolder) convertView.getTag();
		}

		holder.nameView.setText((CharSequence) items.get(position));

		return convertView;
	}
}
