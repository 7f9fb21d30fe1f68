/*
 * Fetches one page of subjects for SpecialListFragment through a GET request, taking startposition
 * and count from the fragment, and merges the result into fragment.themes. With isRefresh the page
 * replaces the list; otherwise it is appended. footerView is added as a header when a refresh
 * returns nothing, and as a footer, together with PULL_FROM_START, when a load-more returns
 * nothing. A result other than "1" shows a failure toast.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.ThemeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SpecialLoadTask extends LoadingTask {
	final SpecialListFragment fragment;
	/**
	 * true replaces themes; false appends the page.
	 */
	private boolean isRefresh;

	public SpecialLoadTask(SpecialListFragment fragment, String msg, boolean show, Context context, ViewGroup v, boolean isRefresh) {
		super(msg, show, context, v);
		this.fragment=fragment;
		this.isRefresh = isRefresh;
	}


	@Override
	protected Object doInBackground(Object... params) {
		return requestSpecialList((String[]) params);
	}


	@Override
	protected void onPostExecute(Object result) {
		handleSpecialResult((String) result);
	}
	/**
	 * params is ignored; the page comes from the fragment fields at run time.
	 */
	protected String requestSpecialList(String... params) {
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("startposition", String.valueOf(fragment.startPosition));
		datas.put("count", String.valueOf(fragment.pageSize));
		return HttpUtils.httpGet(fragment.getString(R.string.defaultServerAddress), "/api/v3.0/subject/list", datas);
	}

	protected void handleSpecialResult(String result) {
		fragment. listView. onRefreshComplete();
		if (!TextUtils.isEmpty(result)) {
			fragment. listView. onRefreshComplete();
		}
		try {
			JSONObject obj = new JSONObject(result);
			// getString also turns a numeric 1 into "1", so a string or a number in this field
			// both match.
			if ("1".equals(obj.getString("result"))) {
				JSONArray array = obj.getJSONArray("SubjectList");
				List<ThemeBean> products = new ArrayList<ThemeBean>();

				if (array != null) {
					Gson gson = new Gson();
					for (int i = 0; i < array.length(); i++) {
						products.add(gson.fromJson(array.getString(i), ThemeBean.class));
					}
				}

				((ListView)fragment.listView.getRefreshableView()).removeHeaderView(fragment.footerView);
				((ListView)fragment.listView.getRefreshableView()).removeFooterView(fragment.footerView);
				if (isRefresh) {
					fragment. themes.clear();
					fragment. themes.addAll(products);
				// reset the support of the refresher hint
					fragment.listView.setMode(Mode.BOTH);
					if (products.size() == 0) {
						((ListView)fragment.listView.getRefreshableView()).addHeaderView(fragment.footerView);
					}
				} else {
					fragment. themes.addAll(products);
					// Only an empty page ends load-more. Example: 5 items with pageSize 20 still
					// allow another pull-up, which then returns 0 items and adds the footer.
					if (products.size() == 0) {
						fragment.listView.setMode(Mode.PULL_FROM_START);
						((ListView)fragment.listView.getRefreshableView()).addFooterView(fragment.footerView);
					}
				}
				fragment. adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(fragment.getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached on every path, including after a failed parse, because JSONException is caught
		// above.
		super.onPostExecute(result);
	}
}
