/*
 * Shows the search-history entries, one row each. Tapping an entry opens a search through
 * HistoryClickListener, and the delete icon is handled by HistoryDeleteListener. The listeners
 * share this adapter's context, history, historyText and prefs. The delete listener replaces
 * history and calls notifyDataSetChanged.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

/**
 * 描述:搜索历史的adapter
 * 
 */
public class SearchHistoryAdapter extends BaseAdapter
{

	Context context;

	String[] history;

	String historyText;

	/** 存储信息的类 **/
	SharedPreferences prefs;

	private LayoutInflater inflater;

	/**
	 * prefs opens the private search_history file, which HistoryDeleteListener reads and rewrites
	 * under the "history" key.
	 */
	public SearchHistoryAdapter(Context context, String[] history)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.history = history;
		/** 取出历史记录的数据 **/
		prefs = context.getSharedPreferences("search_history", context.MODE_PRIVATE);
	}

	@Override
	public int getCount()
	{
		return history.length;
	}

	@Override
	public Object getItem(int arg0)
	{
		return arg0;
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		HistoryViewHolder holder = null;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.history, null);

			holder = new HistoryViewHolder();

			holder.label = (TextView) convertView.findViewById(R.id.lishh);

			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.deleteh);

			convertView.setTag(holder);
		} else
		{
			holder = (HistoryViewHolder) convertView.getTag();
		}

		// An empty entry becomes a grey, non-clickable placeholder with the delete icon hidden.
		// String.split on an empty history text yields exactly one such entry.
		if (history[position].equals(""))
		{

			holder.label.setTextColor(Color.parseColor("#999999"));

			holder.label.setText(R.string.wulishi);

			holder.label.setClickable(false);

			holder.deleteIcon.setVisibility(View.GONE);

		} else
		{
			holder.label.setText(history[position]);

			/*
			 * 点击历史搜索的监听
			 */
			holder.label.setOnClickListener(new HistoryClickListener(this, position));
			/*
			 * 删除历史搜索的监听
			 */
			holder.deleteIcon.setOnClickListener(new HistoryDeleteListener(this, position));
		}

		return convertView;
	}

}
