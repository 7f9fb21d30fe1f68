/*
 * Searches products by keyword, range, type and vendor on a worker thread, turns each result into
 * an ActivityItem and posts the list to ProductListFragment's messageHandler. Message 1093 is used
 * for refresh and plain loads and 1092 for load-more. The task also writes each parsed item's
 * product type into the fragment's savedKeyword, so afterwards that field holds the last item's
 * type. Both pull-to-refresh views are completed whether the search succeeds or fails.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// ========== 商品搜索列表 ==========
class ProductSearchTask2 extends AsyncTask<String, Integer, String> {
	/**
	 * Fragment that receives the list and whose refresh views, loading overlay and savedKeyword
	 * this task updates.
	 */
	final ProductListFragment owner;
	private Context context;
	/**
	 * refresh wins over loadMore when both are true.
	 */
	private boolean refresh;
	private boolean showProgress;
	private boolean loadMore;

	private String productId;
	private String productAvatar;
	private String productName;
	private String productArea;
	private String productPrice;
	private String productVendorId;
	String marketPrice;
	String price17Dong;
	String hasCoupon;
	String hasPromotion;
	String points;

	String type;
	String startPosition;
	String count;
	String keyword;
	String searchVendorId;

	String description;
	String isAdProduct;
	String travelEndPlace;
	String productExtraOne;
	String productExtraTwo;
	String sortValue;

	public ProductSearchTask2(ProductListFragment owner, Context context,
			boolean refresh, boolean showProgress, boolean loadMore) {
		this.owner = owner;
		this.context = context;
		this.refresh = refresh;
		this.showProgress = showProgress;
		this.loadMore = loadMore;
	}

	@Override
	protected String doInBackground(String... params) {

		// Positional contract: keyword, start position, count, type, vendor id.
		keyword = params[0];
		startPosition = params[1];
		count = params[2];
		type = params[3];
		searchVendorId = params[4];

		String url = "/api/v3.0/product/search";
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("inputkey", keyword);
		requestParams.put("startposition", startPosition);
		requestParams.put("count", count);
		requestParams.put("type", type);
		requestParams.put("vendorid", searchVendorId);

		String jsonData = HttpUtils.httpGet(
				owner.getString(R.string.defaultServerAddress), url,
				requestParams);

		return jsonData;

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

	}

	protected void onPostExecute(String jsonData) {

		// Completed before parsing so the refresh indicators stop even when the response cannot be
		// parsed.
		owner.listRefresher.onRefreshComplete();
		owner.gridRefresher.onRefreshComplete();
		// A body that is not a JSON object with a numeric result throws into the catch below, so
		// no message is sent and only the overlay is hidden.
		try {
			JSONObject json = new JSONObject(jsonData);
			int result = json.getInt("result");

			// Any result other than 1 shows a connection message and sends nothing to the handler.
			if (result == 1) {
				// 查询成功
				JSONArray array = json.getJSONArray("SearchedProduct");
				ArrayList<ActivityItem> productList = new ArrayList<ActivityItem>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject productJson = array.getJSONObject(i);
					for (int b = 0; b < array.length(); b++) {

						// 通用属性
						productId = productJson.getString("product_id");
						// The product type is stored on the fragment field, and the filter below
						// reads it back from there.
						owner.savedKeyword = productJson.getString("product_type");
						productAvatar = productJson.getString("product_avatar");
						productName = productJson.getString("product_name");
						productArea = productJson.getString("product_area");
						productPrice = productJson.getString("product_price");
						productVendorId = productJson.getString("product_vendorid");
						description = productJson.getString("product_description");
						isAdProduct = productJson.getString("product_isadproduct");
						travelEndPlace = productJson.getString("product_travelendplace");
						marketPrice = productJson.getString("productmarketprice");
						price17Dong = productJson.getString("product17dongprice");
						hasCoupon = productJson.getString("producthascoupon");
						hasPromotion = productJson.getString("producthaspromotion");
						points = productJson.getString("productpoints");
						marketPrice = productJson.getString("productmarketprice");
						price17Dong = productJson.getString("product17dongprice");
						hasCoupon = productJson.getString("producthascoupon");
						hasPromotion = productJson.getString("producthaspromotion");
						points = productJson.getString("productpoints");
						// Every item gets the same sort flag value.
						sortValue = "999999999";
					}
					ActivityItem comment = new ActivityItem();
					// Types "4" and "5" are left out of the list, and type "2" also gets a
					// destination label.
					if (!owner.savedKeyword.equals("4") && !owner.savedKeyword.equals("5")) {
						comment.setCategory(owner.savedKeyword);
						comment.setValue(productId);

						comment.setName(productName);
						comment.setCode(productAvatar);

						if (owner.savedKeyword.equals("2")) {
							comment.setType("目的地：" + travelEndPlace);
						} else {
							comment.setType("");
						}

						comment.setNumber(productPrice);
						// Market and platform prices are shown with a yuan sign, so "99" becomes
						// "￥99"; the plain product price is set on number unformatted.
						comment.setTitle("￥" + marketPrice);
						comment.setContent(hasCoupon);
						comment.setImage(hasPromotion);
						comment.setLink(points);
						comment.setRank(isAdProduct);
						comment.setDate(productExtraOne);
						comment.setTime(productExtraTwo);
						comment.setLocation(description);
						comment.setSubtitle("￥" + price17Dong);
						comment.setStatus(productVendorId);
						comment.setFlag(sortValue);
						productList.add(comment);
					}
				}

				// An empty result array still sends an empty list through one of the messages
				// below.
				if (refresh) {
					// 刷新
					owner.listRefresher.onRefreshComplete();
					owner.gridRefresher.onRefreshComplete();
					Message message = owner.messageHandler.obtainMessage(1093);
					message.obj = productList;
					message.sendToTarget();

				} else if (loadMore) {
					// 加载更多
					owner.listRefresher.onRefreshComplete();
					owner.gridRefresher.onRefreshComplete();
					Message message = owner.messageHandler.obtainMessage(1092);
					message.obj = productList;
					message.sendToTarget();

				} else {
					// 其他
					Message message = owner.messageHandler.obtainMessage(1093);
					message.obj = productList;
					message.sendToTarget();

				}

			} else {
				// 查询失败
				Toast.makeText(context, context.getString(R.string.lianjias),
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Hidden in every outcome, including exceptions, since this follows the try block.
		if (showProgress) {
			owner.loadingLayout.setVisibility(View.GONE);
			owner.loadingWheel.stopSpinning();
		}

	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			owner.loadingLayout.setVisibility(View.VISIBLE);
			owner.loadingWheel.startSpinning();
		}
	}

}
