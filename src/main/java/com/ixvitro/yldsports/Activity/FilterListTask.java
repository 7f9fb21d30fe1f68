/*
 * Loads one filter list for ChildrenTrainingFragment off the UI thread, then writes the parsed
 * result into the fragment's shared fields. doInBackground takes {type, filter name}, keeps the
 * name and sends an HTTP GET. onPostExecute parses the JSON and, based on the kept name, fills
 * either the category and item lists or the area list.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FilterListTask extends DialogLoadTask{
	private String filterType = "";
	final ChildrenTrainingFragment fragment;

	public FilterListTask(ChildrenTrainingFragment fragment, String message, boolean cancelable,
			Context context) {
		super(message, false, context);
		this.fragment = fragment;
	}
	
	/**
	 * params[0] is the product type and params[1] the filter name. The name is stored in
	 * filterType because parseFilters needs it to choose how to read the reply, and an empty name
	 * is left out of the query.
	 */
	protected String fetchFilters(String... params) {
		String type = params[0];
		filterType  = params[1];
		Map map = new HashMap();
		map.put("type", type);
		if (!TextUtils.isEmpty(filterType)) {
			map.put("filtername", filterType);
		}
		String response = HttpUtils.httpGet(fragment.getString(R.string.defaultServerAddress),
				"/api/v3.0/product/filter/list", map);
		return response;
	}

	/**
	 * Only result code 1 is handled. Other codes change nothing, and a JSONException is printed
	 * and ends parsing early. super.onPostExecute runs on every path.
	 */
	protected void parseFilters(String result) {
		// An empty or null reply shows a load-error toast.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			Toast.makeText(fragment.getActivity(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject jObject = new JSONObject(result);
			switch (jObject.getInt("result")) {
			case 1:
				if ("subitem".equals(filterType)) {
					JSONObject filterItems = jObject.getJSONObject("FilterItems");
					if (filterItems != null) {
						Iterator<String> keysIterator = filterItems.keys();
						LinkedList categoryKeys = new LinkedList();
						
						while (keysIterator.hasNext()) {
							List items = new ArrayList();
							String key = keysIterator.next();
							if (!TextUtils.isEmpty(key)) {
								// the "no limit" category always comes first
								if ("不限".equals(key))
									categoryKeys.addFirst(key);
								else
									categoryKeys.add(key);
								JSONArray itemArray = filterItems
										.getJSONArray(key);
								if (itemArray != null)
									for (int i = 0; i < itemArray
											.length(); i++) {
										items.add(itemArray.getString(i));
									}
							}
							// Preselects the category holding the item passed to the fragment.
							// With keys A=[x,y] and 不限=[z] and selectedItem y, categoryKeys
							// becomes [不限, A], rightIndex 1 and selectedCategory A, and later
							// leftIndex 1.
							if (items.contains(fragment.selectedItem)) {
								fragment.rightIndex = items
										.indexOf(fragment.selectedItem);
								fragment.selectedCategory = key;
							}

							// An empty key still stores its empty list here but never enters the
							// left column.
							fragment.itemsByCategory.put(key, items);
						}
						fragment.leftItems.addAll(categoryKeys);
						if (fragment.leftItems.contains(fragment.selectedCategory))
							fragment.leftIndex = fragment.leftItems
									.indexOf(fragment.selectedCategory);

						// New adapters are built over the same lists; the project popup uses them
						// the next time it is built.
						fragment.leftAdapter = new PopSelectorAdapter(fragment, fragment.leftItems,
								fragment.getActivity(), fragment.leftType);
						fragment.rightAdapter = new PopSelectorAdapter(fragment, fragment.rightItems,
								fragment.getActivity(), fragment.rightType);
						// Shows the preselected category's items, or the first category's items
						// when nothing matched, since leftIndex starts at 0.
						fragment.showRightItems(fragment.leftIndex);
					}
				}
				if ("location".equals(filterType)) {
					JSONArray areaArray = jObject.getJSONArray("FilterItems");
					List areas = new ArrayList();
					if (areaArray != null) {
						for (int i = 0; i < areaArray
								.length(); i++) {
							JSONObject areaObject = areaArray
									.getJSONObject(i);
							areas.add(areaObject
									.getString("product_area"));
						}
						// The list is rebuilt in place with a fixed first entry, so real areas
						// start at position 1.
						fragment.areaList.clear();
						fragment.areaList.add("所有区域");
						fragment.areaList.addAll(areas);
						fragment.areaAdapter = new PopSelectorAdapter(fragment, fragment.areaList, fragment.getActivity(), fragment.areaType);
					}
				}
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchFilters((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		parseFilters((String) result);
	}

}
