/*
 * Runs on the activity's message queue and merges product lists delivered in Message.obj into the
 * activity's shared resultList, then notifies the adapter that shows it. Each code ending in 2
 * appends a page. Each code ending in 3 clears and refills the list, then shows or hides
 * emptyLayout depending on whether anything came back. Codes 1022 and 1023 refresh integralAdapter
 * and the others refresh listAdapter. Any code not listed is ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.List;

class ClassifyHandler extends Handler {

	final ClassifyActivity activity;
	
	ClassifyHandler(ClassifyActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// For every handled code, msg.obj must be a non-null List of ActivityItem, since it is
		// passed straight to addAll. The unchecked cast is not verified until the items are used.
		switch (msg.what) {
		// Append case: the existing rows stay and the new page is added after them.
		case 1002: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.addAll(list);
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1003: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			// Clearing before adding makes this a full replacement, so an empty incoming list
			// leaves resultList empty and takes the empty-layout branch.
			activity.resultList.clear();
			activity.resultList.addAll(list);
			if(activity.resultList==null || activity.resultList.size() < 1){
				// The empty state shows the R.string.date text and blanks the other two labels.
				activity.emptyGgView.setText(R.string.date);
				activity.emptyGpView.setText("");
				activity.emptyTextView.setText("");
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else{
				activity.emptyLayout.setVisibility(View.GONE);
			}
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1012: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.addAll(list);
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1013: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.clear();
			activity.resultList.addAll(list);
			if(activity.resultList==null || activity.resultList.size() < 1){
				activity.emptyGgView.setText(R.string.date);
				activity.emptyGpView.setText("");
				activity.emptyTextView.setText("");
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else{
				activity.emptyLayout.setVisibility(View.GONE);
			}
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		// Same append pattern as the other codes ending in 2, but the rows are shown through
		// integralAdapter instead of listAdapter.
		case 1022: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.addAll(list);
			activity.integralAdapter.notifyDataSetChanged();
			break;
		}
		case 1023: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.clear();
			activity.resultList.addAll(list);
			if(activity.resultList==null || activity.resultList.size() < 1){
				activity.emptyGgView.setText(R.string.date);
				activity.emptyGpView.setText("");
				activity.emptyTextView.setText("");
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else{
				activity.emptyLayout.setVisibility(View.GONE);
			}
			activity.integralAdapter.notifyDataSetChanged();
			break;
		}
		case 1032: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.addAll(list);
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1033: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.clear();
			activity.resultList.addAll(list);
			if(activity.resultList==null || activity.resultList.size() < 1){
				activity.emptyGgView.setText(R.string.date);
				activity.emptyGpView.setText("");
				activity.emptyTextView.setText("");
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else{
				activity.emptyLayout.setVisibility(View.GONE);
			}
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1072: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.addAll(list);
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1073: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.clear();
			activity.resultList.addAll(list);
			if(activity.resultList==null || activity.resultList.size() < 1){
				
				// For 1073 only emptyTextView is set, to the search text, so emptyGgView and
				// emptyGpView keep whatever they last showed.
				activity.emptyTextView.setText(activity.searchContent);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else{
				activity.emptyLayout.setVisibility(View.GONE);
			}
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1092: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.addAll(list);
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		case 1093: {
			List<ActivityItem> list = (List<ActivityItem>) msg.obj;
			activity.resultList.clear();
			activity.resultList.addAll(list);
			//搜索显示为空
			if(activity.resultList==null || activity.resultList.size() < 1){
				
				// With an empty regionCode the empty state echoes the search text. With a region
				// it falls back to the same R.string.date layout as the other replace cases.
				if(activity.regionCode.equals("")){
					// Text longer than ten characters is cut to its first eight plus "...". A
					// 12-character query shows 8 characters and the dots, while a 9- or
					// 10-character one is shown whole.
					if(activity.searchContent.length() >10){
						activity.emptyTextView.setText(activity.searchContent.substring(0, 8)+"...");
					}else{
						activity.emptyTextView.setText(activity.searchContent);
					}
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}else{
					activity.emptyGgView.setText(R.string.date);
					activity.emptyGpView.setText("");
					activity.emptyTextView.setText("");
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}
			}else{
				//搜索显示不为空
				activity.emptyLayout.setVisibility(View.GONE);
			}
			activity.listAdapter.notifyDataSetChanged();
			break;
		}
		default:
			break;
		}
	}
}
