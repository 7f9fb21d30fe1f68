/*
 * Fetches one page of subjects for ThemeActivity through a GET request, using the activity's
 * offset and pageSize, and merges the result into activity.items. With isRefresh the page replaces
 * the list; otherwise it is appended. emptyView is added as a header when a refresh returns
 * nothing, and as a footer, together with PULL_FROM_START, when a load-more returns nothing. A
 * result other than "1" shows a failure toast.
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

/**
 * loading task for the theme list
 *
 */
class ThemeLoadTask extends LoadingTask {
	final ThemeActivity activity;
	/**
	 * true replaces items; false appends the page.
	 */
	private boolean isRefresh;

	public ThemeLoadTask(ThemeActivity activity, String msg, boolean show, Context context, ViewGroup group, boolean refresh) {
		super(msg, show, context, group);
		this.activity = activity;
		this.isRefresh = refresh;
	}

	/**
	 * params is ignored; offset and pageSize are read from the activity when the request runs.
	 */
	protected String requestThemes(String... params) {
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("startposition", String.valueOf(activity.offset));
		datas.put("count", String.valueOf(activity.pageSize));
		// get the subject list from server
		return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/subject/list", datas);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.requestThemes((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleThemeResult((String) result);
	}

	protected void handleThemeResult(String result) {
		activity.listView.onRefreshComplete();
		if (!TextUtils.isEmpty(result)) {
			activity.listView.onRefreshComplete();
		}
		try {
			JSONObject obj = new JSONObject(result);
			// getString also turns a numeric 1 into "1", so either form matches.
			if ("1".equals(obj.getString("result"))) {
				JSONArray array = obj.getJSONArray("SubjectList");
				List<ThemeBean> products = new ArrayList<ThemeBean>();
				if (array != null) {
					Gson gson = new Gson();
					for (int i = 0; i < array.length(); i++) {
						products.add(gson.fromJson(array.getString(i), ThemeBean.class));
					}
				}
				((ListView) activity.listView.getRefreshableView()).removeHeaderView(activity.emptyView);
				((ListView) activity.listView.getRefreshableView()).removeFooterView(activity.emptyView);
				if (isRefresh) {
					activity. items.clear();
					activity. items.addAll(products);
					// reset the support of the refresher hint
					activity.listView.setMode(Mode.BOTH);
					if (products.size() == 0) {
						((ListView) activity.listView.getRefreshableView()).addHeaderView(activity.emptyView);
					}
				} else {
					activity.items.addAll(products);
					// Only an empty page ends load-more: a short non-empty page keeps mode BOTH,
					// and the next pull returns 0 items and adds the footer.
					if (products.size() == 0) {
						activity.listView.setMode(Mode.PULL_FROM_START);
						((ListView) activity.listView.getRefreshableView()).addFooterView(activity.emptyView);
					}
				}
				activity. adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// items keeps its earlier contents on a JSON error.
			e.printStackTrace();
		}
		// Runs on every path, including after a failed parse.
		super.onPostExecute(result);
	}
}
