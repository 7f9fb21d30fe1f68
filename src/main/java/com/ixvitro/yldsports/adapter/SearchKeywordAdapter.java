package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.util.List;

/**
 * 热门搜索关键字
 */
public class SearchKeywordAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> keywords;

	public SearchKeywordAdapter(Context context, List<String> keywords) {
		inflater = LayoutInflater.from(context);
		this.keywords = keywords;
	}

	public int getCount() {
		return keywords.size();
	}

	public Object getItem(int position) {
		return keywords.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextListViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_keyword_item, null);
			holder = new TextListViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.searchGrid);
			convertView.setTag(holder);
		} else {
			holder = (TextListViewHolder) convertView.getTag();
		}

		holder.nameView.setText(keywords.get(position));

		return convertView;
	}
}
