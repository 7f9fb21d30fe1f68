/*
 * Loads one page of the user's orders and merges it into the owning OrderListFragment's list.
 * requestOrders reads the fragment's startPosition and pageSize and posts them with the user id
 * and order type. parseOrders ends the pull refresh and keeps only orders whose payment status
 * matches the fragment's orderType. It rounds each full price to two decimals. Then it either
 * replaces the list with a new adapter or appends to it, switching the empty view and pull mode to
 * match.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.OrderAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.OrderBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListTask extends LoadingTask {
	final OrderListFragment owner;
	/**
	 * Defaults to true, which replaces the list. The six-argument constructor passes false to
	 * append a page.
	 */
	private boolean replace = true;

	public OrderListTask(OrderListFragment owner, String message,
			boolean isShow, Context context, ViewGroup viewGroup) {
		super(message, isShow, context, viewGroup);
		this.owner = owner;
	}
	public OrderListTask(OrderListFragment owner, String message,
			boolean isShow, Context context, ViewGroup viewGroup, boolean replace) {
		super(message, isShow, context, viewGroup);
		this.owner = owner;
		this.replace = replace;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestOrders((String[]) params);
	}

	protected String requestOrders(String... params) {
		String uId = params[0];
		String orderType = params[1];
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UID", uId);
		// The paging values are read from the fragment when the background work runs, not when the
		// task is created.
		map.put("startposition", String.valueOf(owner.startPosition));
		map.put("count", String.valueOf(owner.pageSize));
		map.put("type", orderType);
		return HttpUtils
				.httpPost(
						owner.getString(R.string.defaultServerAddress),
						"/api/v3.0/user/order/list",
						map);
	}

	@Override
	protected void onPostExecute(Object result) {
		parseOrders((String) result);
	}

	protected void parseOrders(String result) {
		// The refresh indicator is ended before the response is checked, so it stops even on
		// failure.
		owner.listView.onRefreshComplete();
		// An empty response calls super.onPostExecute and then shows a failure toast.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			Toast.makeText(owner.getActivity(), "获取失败", Toast.LENGTH_SHORT)
					.show();
		} else {
			try {
				JSONObject obj = new JSONObject(result);
				String resultStr = obj.getString("result");
				// result is read as a string, so both a number 1 and a string "1" from the server
				// match.
				if ("1".equals(resultStr)) {
					JSONArray array = obj.getJSONArray("OrderList");
					List<OrderBean> tempList = new ArrayList<OrderBean>();
					if (array != null) {
						Gson gson = new Gson();
						for (int i = 0; i < array.length(); i++) {
							OrderBean bean = gson
									.fromJson(array.getString(i),
											OrderBean.class);
							// orderType "0" keeps only orders whose payment status is not 1, and
							// "1" keeps only those with status 1. Any other orderType keeps every
							// order.
							if ("0".equals(owner.orderType)
									&& 1 == bean.getPreorder_paymentstatus()) {
								continue;
							}
							if ("1".equals(owner.orderType)
									&& 1 != bean.getPreorder_paymentstatus()) {
								continue;
							}
							double fullPrice = bean.getPreorder_fullprice();
					        
							// Rounds half-up to two places. For example, 19.999 becomes 20.0. new
							// BigDecimal(double) uses the exact binary value, so a price such as
							// 12.345 can round to 12.34.
							bean.setPreorder_fullprice(new BigDecimal(fullPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
							tempList.add(bean);
						}
						((ListView) owner.listView.getRefreshableView()).removeFooterView(owner.emptyView);
						((ListView) owner.listView.getRefreshableView()).removeHeaderView(owner.emptyView);
						// On replace, the list is refilled and a new OrderAdapter is set. An empty
						// result shows the empty view as a non-selectable header and allows only
						// pull-down.
						if (replace) {
							owner.orderList.clear();
							owner.orderList.addAll(tempList);
							owner.orderAdapter = new OrderAdapter(owner.getActivity(),
									owner.orderList);
							owner.listView.setAdapter(owner.orderAdapter);
							if(owner.orderList.size() == 0){
								((ListView) owner.listView.getRefreshableView()).addHeaderView(owner.emptyView, null, false);
								owner.listView.setMode(Mode.PULL_FROM_START);
							}else{
								owner.listView.setMode(Mode.BOTH);
							}
						}else{
							// On append, an empty page adds the empty view as a footer and turns
							// off pull-up. A non-empty page leaves the mode unchanged.
							owner.orderList.addAll(tempList);
							if (tempList.size() == 0) {
								((ListView) owner.listView.getRefreshableView()).addFooterView(owner.emptyView, null, false);
								owner.listView.setMode(Mode.PULL_FROM_START);
							}
						}
						// Needs owner.orderAdapter to be set already, from a replace run or from
						// the fragment, when the first run appends.
						owner.orderAdapter.notifyDataSetChanged();
						
					}
				} else {
					Toast.makeText(owner.getActivity(), "获取失败",
								Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Also reached when parsing throws a JSONException or the result is not "1".
			super.onPostExecute(result);
		}
	}
}
