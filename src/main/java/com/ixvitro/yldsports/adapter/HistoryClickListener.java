/*
 * Opens ClassifyActivity for one search-history entry. The entry is passed as both the search text
 * and the title, with mark set to "search".
 */
package com.ixvitro.yldsports.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.ClassifyActivity;

/*
 * 点击历史搜索的监听
 */
class HistoryClickListener implements View.OnClickListener
{

	final SearchHistoryAdapter outer;

	private final int position;

	HistoryClickListener(SearchHistoryAdapter searchHistoryAdapter, int position)
	{
		outer = searchHistoryAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(outer.context, ClassifyActivity.class);

		// The entry is read from the adapter's current array when clicked. After a delete replaces
		// that array, the position indexes the new array.
		intent.putExtra("Search_content", outer.history[position]);

		intent.putExtra("title", outer.history[position]);

		intent.putExtra("mark", "search");

		outer.context.startActivity(intent);
	}

}
