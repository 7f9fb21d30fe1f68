/*
 * Fetches one page of the user's zc entries for NoticeFragment and merges it into fragment.items.
 * requestRaiseList posts user_id, type, and the fragment's startPosition and pageSize.
 * handleRaiseResult parses the "UserZcList" array and either replaces items (refresh) or appends
 * to them (load more). It also moves fragment.emptyView in and out as a header or footer, and
 * switches the list to PULL_FROM_START once no further page is expected. startPosition must be set
 * before execute, because it is read on the background thread.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.RaiseListAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * loading task 
 *
 */
class RaiseListTask extends LoadingTask {
	/**
	 * Set from params[1] when the request is built.
	 */
	private String type;
	final NoticeFragment fragment;
	/**
	 * true replaces items and rebuilds the adapter; false appends the page to the end.
	 */
	private boolean isRefresh;

	public RaiseListTask(final NoticeFragment fragment, String msg, boolean show,Context context, boolean refresh, ViewGroup group) {
		super(msg, show,context, group);
		this.fragment=fragment;
		this.isRefresh = refresh;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.requestRaiseList((String[])params);
	}

	protected String requestRaiseList(String... params) {
		// params must hold the user id and then the type.
		String uid = params[0];
		type = params[1];
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("user_id", uid);
		datas.put("type", type);
		// The paging values are read here, at request time, from the fragment.
		datas.put("startposition", String.valueOf(fragment.startPosition));
		datas.put("count", String.valueOf(fragment.pageSize));
		// get the raise list from server
		return HttpUtils.httpPost(fragment.getString(R.string.defaultServerAddress), "/api/v3.0/user/zc/list", datas);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleRaiseResult((String)result);
	}

	protected void handleRaiseResult(String result) {
		// Ends the refresh indicator first, in both the empty and the parsed branch.
		fragment.listView.onRefreshComplete();
		// 查询集合是空的
		if (TextUtils.isEmpty(result)) {
			Toast.makeText(fragment.getActivity(), R.string.has_not_datas, Toast.LENGTH_SHORT).show();
			super.onPostExecute(result);
		} else {
			try {
				JSONObject obj = new JSONObject(result);
				switch (obj.getInt("result")) {
				case 1:
					// items is touched only after every element has parsed, so a bad element
					// leaves the visible list as it was.
					List<UserZcListEntity> articleList = new ArrayList<UserZcListEntity>();
					JSONArray array = obj.getJSONArray("UserZcList");
					
					if (array != null) {
						Gson gson = new Gson();
						for (int i = 0; i < array.length(); i++) {
							articleList.add(gson.fromJson(array.getString(i), UserZcListEntity.class));
						}
					}
					// remove the no-more-data view from the list
					((ListView) fragment.listView.getRefreshableView()).removeFooterView(fragment.emptyView);
					((ListView) fragment.listView.getRefreshableView()).removeHeaderView(fragment.emptyView);
					if(isRefresh){
						fragment.items.clear();
						fragment.items.addAll(articleList);
						// The adapter is recreated and set on the list, and fragment.adapter is
						// replaced too, so the notifyDataSetChanged below reaches the adapter the
						// list now uses.
						fragment.adapter = new RaiseListAdapter(fragment.getActivity(), fragment.items);
						fragment.listView.setAdapter(fragment.adapter);
						// reset the support of the refresher hint
						fragment.listView.setMode(Mode.BOTH);
						// if the data is empty or not a full page, should change the refresher mode to PULL_FROM_START
						if(fragment.items==null||fragment.items.size()==0){
							((ListView)fragment.listView.getRefreshableView()).addHeaderView(fragment.emptyView,null, false);
							fragment.listView.setMode(Mode.PULL_FROM_START);
						}else if(fragment.items.size()%fragment.pageSize!=0){
							((ListView)fragment.listView.getRefreshableView()).addFooterView(fragment.emptyView,null, false);
							fragment.listView.setMode(Mode.PULL_FROM_START);
						}
					}else{
						fragment.items.addAll(articleList);
						// A page shorter than pageSize marks the end. Example: 12 < 20 adds the
						// footer and disables pull-up.
						if(articleList.size()<fragment.pageSize){
							((ListView)fragment.listView.getRefreshableView()).addFooterView(fragment.emptyView,null, false);
							fragment.listView.setMode(Mode.PULL_FROM_START);
						}
					}
					fragment.adapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The LoadingTask step runs even after a parse failure.
			super.onPostExecute(result);
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
this.updateProgress((Integer[])values);
	}
	protected void updateProgress(Integer... values) {


	}
}
