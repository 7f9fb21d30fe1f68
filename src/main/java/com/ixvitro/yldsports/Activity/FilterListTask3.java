/*
 * Fetches the options for one filter of a product list and shows them as a popup on the owning
 * fragment. A caller runs execute with a product type and a filter name. doInBackground stores the
 * filter name in fragment.savedSort and sends a GET to the filter list endpoint. onPostExecute
 * then rebuilds fragment.categoryItems from the JSON reply and opens the category popup. The task
 * shares categoryItems and savedSort with the fragment, so the popup reads whatever the last
 * finished task wrote.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class FilterListTask3 extends AsyncTask {
	final ProductListFragment fragment;
	private Context context;
	public FilterListTask3(ProductListFragment fragment, Context currentContext) {
		this.fragment = fragment;
		context = currentContext;
	}

	/**
	 * Runs on the worker thread. params must hold at least two entries: index 0 is sent as type,
	 * and index 1 becomes fragment.savedSort, which the response handler later uses to decide how
	 * each item is read. It returns the raw body from HttpUtils.httpGet.
	 */
	protected String requestFilters(String... params) {
		String type = params[0];
		fragment.savedSort = params[1];
		
		HashMap<String,String> params2 = new HashMap<String,String>();  
		params2.put("type", type);
		params2.put("filtername", fragment.savedSort);
		String requestResult = HttpUtils.httpGet(fragment.getString(R.string.defaultServerAddress), "/api/v3.0/product/filter/list", params2);  		
		return requestResult;
	}

	protected void handleFilterResponse(String result) {
		// An empty or null body shows the load error toast and leaves categoryItems as it was.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			Toast.makeText(fragment.getActivity(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				// The list is cleared before parsing, so a reply that fails partway leaves it
				// partly filled and the popup is not shown.
				fragment.categoryItems.clear();
				JSONObject jsonObject = new JSONObject(result);
				int resultCode = jsonObject.getInt("result");
				SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
				// Only these seven filter names get a leading catch-all entry; for Sequence,
				// vendor and pvendor the list starts directly with server items.
				if(fragment.savedSort.equals("age"))
					fragment.categoryItems.add("所有年龄");
				else if(fragment.savedSort.equals("plocations"))
					fragment.categoryItems.add("所有体验点");
				else if(fragment.savedSort.equals("pdestplace"))
					fragment.categoryItems.add("所有目的地");
				else if(fragment.savedSort.equals("location"))
					fragment.categoryItems.add("所有区域");
				else if(fragment.savedSort.equals("ptype"))
					fragment.categoryItems.add("所有类型");
				else if(fragment.savedSort.equals("pitem"))
					fragment.categoryItems.add("所有主题");
				else if(fragment.savedSort.equals("item"))
					fragment.categoryItems.add("所有项目");
				editor.commit();
				// Any result other than 1 shows the lianjias message instead of the popup.
				if (resultCode == 1) {
					JSONArray jsonAll = jsonObject.getJSONArray("FilterItems");
					for (int i = 0; i < jsonAll.length(); ++i) {
						// For age, ptype and Sequence, each array element must be a plain string,
						// which is passed through ageLabel or typeLabel. Every other filter
						// expects objects and reads one field chosen by the filter name, falling
						// back to category_name, for example for pitem and item.
						if(fragment.savedSort.equals("age"))
							fragment.categoryItems.add(fragment.ageLabel((String) jsonAll.get(i)));
						else if(fragment.savedSort.equals("ptype"))
							fragment.categoryItems.add(fragment.typeLabel((String) jsonAll.get(i)));
						else if(fragment.savedSort.equals("Sequence"))
							fragment.categoryItems.add(fragment.typeLabel((String) jsonAll.get(i)));
						else {
							final JSONObject jsonEach = jsonAll.getJSONObject(i);
							if(fragment.savedSort.equals("plocations"))
								fragment.categoryItems.add(jsonEach.getString("product_area"));
							else if(fragment.savedSort.equals("location"))
								fragment.categoryItems.add(jsonEach.getString("product_area"));
							else if(fragment.savedSort.equals("pdestplace"))
								fragment.categoryItems.add(jsonEach.getString("product_travelendplace"));
							else if(fragment.savedSort.equals("vendor"))
								fragment.categoryItems.add(jsonEach.getString("user_vendorname"));
							else if(fragment.savedSort.equals("pvendor"))
								fragment.categoryItems.add(jsonEach.getString("user_vendorname"));
							else
								fragment.categoryItems.add(jsonEach.getString("category_name"));
						}
					}
					fragment.showCategoryPopup(fragment.screenWidth, fragment.screenHeight);
				} else {
					Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {}


	protected void updateProgress(Integer... values) {
		// NOP
	}

	/**
	 * The cast to String[] holds because callers pass a String[] as the varargs array.
	 */
	@Override
	protected Object doInBackground(Object... args) {
		return requestFilters((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleFilterResponse((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... args) {
		updateProgress((Integer[]) args);
	}
}
