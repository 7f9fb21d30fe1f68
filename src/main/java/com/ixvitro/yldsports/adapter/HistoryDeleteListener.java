/*
 * Removes one entry from the colon-separated history string in the search_history preferences,
 * then rebuilds the adapter's array from the saved text and refreshes the list.
 */
package com.ixvitro.yldsports.adapter;

import android.content.SharedPreferences;
import android.view.View;

/*
 * 删除历史搜索的监听
 */
class HistoryDeleteListener implements View.OnClickListener
{
	final SearchHistoryAdapter outer;

	private final int position;

	HistoryDeleteListener(SearchHistoryAdapter searchHistoryAdapter, int position)
	{
		outer = searchHistoryAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0)
	{

		/** 取出历史记录的数据 **/
		outer.historyText = outer.prefs.getString("history", "");
		/** 删除指定位置的数据（按整项匹配） **/
		outer.historyText = (":" + outer.historyText).replace(":" + outer.history[position] + ":", ":").substring(1);
		/** 重新存入历史记录 **/
		SharedPreferences.Editor editor = outer.prefs.edit();
		// The text saved here had whole entries matched by adding a leading colon. For example,
		// deleting "b" from "a:b:c" gives ":a:c", and substring(1) then yields "a:c".
		editor.putString("history", outer.historyText);
		// commit writes synchronously, so the reread below sees the new text.
		editor.commit();
		/** 取出历史记录的数据 **/
		outer.historyText = outer.prefs.getString("history", "");
		/** 将历史搜索数据转换成数组，来进行数据适配 **/
		outer.history = outer.historyText.split(":");
		/** 通知数据更新 **/
		outer.notifyDataSetChanged();
	}

}
