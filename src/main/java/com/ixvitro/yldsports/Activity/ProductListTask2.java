/*
 * Background task that fetches one page of products and shows it in the fragment's pull-to-refresh
 * list. doInBackground builds query arguments from the fragment's selected item, category, area
 * and sort, plus offset and pageSize, and performs an HTTP GET. onPostExecute parses the JSON with
 * Gson and either replaces the fragment's products with a new adapter or appends to them,
 * adjusting the noMoreView marker and pull mode when a page is empty.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ProductAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.toosl.LocationUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load Children Product List View
 *
 */
class ProductListTask2 extends LoadingTask {

	final ChildrenTrainingFragment fragment;
	/**
	 * True replaces the list and rebuilds the adapter; false appends the page to
	 * fragment.products.
	 */
	private boolean replaceList = true;
	/**
	 * Set to "Product_distance" only for a distance sort with a known location. It selects the
	 * distance-aware ProductAdapter.
	 */
	private String sortTag;
	
	public ProductListTask2(ChildrenTrainingFragment fragment, String message, boolean clearList, Context context,
			ViewGroup contentHolder) {
		super(message, clearList, context, contentHolder);
		this.fragment = fragment;
		fragment.offset = 0; // a new list starts from the first page
	}
	
	/**
	 * This constructor leaves fragment.offset as it is, so paging continues from the fragment's
	 * current offset.
	 */
	public ProductListTask2(ChildrenTrainingFragment fragment,String message, boolean clearList, Context context,
			ViewGroup contentHolder, boolean replaceList) {
		super(message, clearList, context, contentHolder);
		this.fragment = fragment;
		this.replaceList = replaceList;
	}

	/**
	 * The params are ignored; every argument comes from the fragment's fields. Catch-all
	 * selections are left out of the query.
	 */
	protected String requestProducts(String... params) {
		Map<String, String> args = new HashMap<String, String>();
		if (!TextUtils.isEmpty(fragment.selectedItem) && !"所有项目".equals(fragment.selectedItem)) {
			args.put("item", fragment.selectedItem);
		}
		
		if (!TextUtils.isEmpty(fragment.selectedCategory) && !"不限".equals(fragment.selectedCategory)) {
			args.put("parentitem", fragment.selectedCategory);
		}
		
		if (!TextUtils.isEmpty(fragment.selectedArea) && !fragment.selectedArea.equals("所有区域")) {
			args.put("location", fragment.selectedArea);
		}
		
		// The last matching check sets order, and a label matching none sends an empty "sort"
		// value.
		if (!TextUtils.isEmpty(fragment.selectedSort)) {
			String order = "";
			if (fragment.getString(R.string.tueijianp).equals(fragment.selectedSort)) {
				order = "0";
			}
			if (fragment.getString(R.string.zueixin).equals(fragment.selectedSort)) {
				order = "2";
			}
			if (fragment.getString(R.string.juli).equals(fragment.selectedSort)) {
				// Offering the GPS dialog does not stop the request. order stays "5", and
				// mylocation is sent only when currentLocation is not empty.
				if(!LocationUtils.isLocationEnabled(fragment.getActivity())){
					fragment.showGpsDialog();
				}
				if (!TextUtils.isEmpty(fragment.currentLocation)) {
					sortTag = "Product_distance";
					args.put("mylocation", fragment.currentLocation);
				}
				order = "5";
			}
			if (fragment.getString(R.string.jiage).equals(fragment.selectedSort)) {
				order = "4";
			}
			if (fragment.getString(R.string.pingluen).equals(fragment.selectedSort)) {
				order = "3";
			}
			args.put("sort", order);
		}
		
		// With offset 20 and pageSize 10, the server is asked for ten products starting at
		// position 20.
		args.put("startposition", String.valueOf(fragment.offset));
		args.put("count", String.valueOf(fragment.pageSize));
		args.put("type", fragment.typeId);
		return HttpUtils.httpGet(fragment.getString(R.string.defaultServerAddress), "/api/v3.0/product/list", args);
	}

	protected void handleResponse(String jsonText) {
		// An empty response calls the base onPostExecute and shows an error toast, leaving the
		// list unchanged.
		if (TextUtils.isEmpty(jsonText)) {
			super.onPostExecute(jsonText);
			Toast.makeText(fragment.getActivity(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		
		try {
			JSONObject content = new JSONObject(jsonText);
			String result = content.getString("result");
			List<Product> products = new ArrayList<Product>();
			// Only result "1" updates the list. Any other value shows a toast without calling
			// onRefreshComplete.
			if ("1".equals(result)) {
				JSONArray productsJSON = content.getJSONArray("ProductList");
				if (productsJSON != null) {
					Gson gson = new Gson();
					for (int i = 0; i < productsJSON.length(); i++) {
						products.add(gson.fromJson(productsJSON.getString(i), Product.class));
					}
				}
				((ListView) fragment.listView.getRefreshableView()).removeHeaderView(fragment.noMoreView);
				((ListView) fragment.listView.getRefreshableView()).removeFooterView(fragment.noMoreView);
				// noMoreView has just been removed from both ends, so it is re-added below only if
				// this page is empty.
				fragment.listView.onRefreshComplete();
				if (replaceList) {
					fragment.products.clear();
					fragment.products.addAll(products);
					if(!TextUtils.isEmpty(sortTag) && "Product_distance".equals(sortTag)){
						fragment.productAdapter = new ProductAdapter(fragment.products, fragment.getActivity(), sortTag);
					}else{
						fragment.productAdapter = new ProductAdapter(fragment.products, fragment.getActivity());
					}
					fragment.listView.setAdapter(fragment.productAdapter);
					fragment.listView.setMode(Mode.BOTH);
					// An empty replacing page shows noMoreView as a non-selectable header.
					if (products.size() == 0) {
						((ListView) fragment.listView.getRefreshableView()).addHeaderView(fragment.noMoreView, null, false);
					}
				} else {
					fragment.products.addAll(products);
					// An empty appended page turns off pull-up by switching to PULL_FROM_START and
					// adds noMoreView as a footer.
					if (products.size() == 0) {
						fragment.listView.setMode(Mode.PULL_FROM_START);
						((ListView) fragment.listView.getRefreshableView()).addFooterView(fragment.noMoreView, null, false);
					}
				}
				fragment.productAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(fragment.getActivity(), "failure", Toast.LENGTH_LONG).show();
			}
			
		} catch (JsonSyntaxException e) {
			// Parse errors are only logged, and execution still reaches the base onPostExecute
			// below.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onPostExecute(jsonText);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return requestProducts((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResponse((String) result);
	}

}
