/*
 * Loads the products related to one product and shows them in the details screen's list. The
 * product id is the single execute argument and is sent as PID in a GET request. onPostExecute
 * parses the reply on the main thread and rebuilds activity.productList as ActivityItem objects.
 * It then installs a fresh RelatedAdapter and a RelatedProductClickListener on commentListView.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.RelatedAdapter;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class RelatedProductsTask extends AsyncTask<String, Integer, String> {

	private Context context;
	private String productId;
	/**
	 * These fields hold the values parsed for the current product until they are copied into its
	 * ActivityItem. productType is the item's own type, separate from activity.productType, which
	 * decides whether event times are parsed.
	 */
	String productType;
	String productAvatar;
	String productName;
	String productArea;
	String productPrice;
	String productVendorId;
	String productAuditFailReason;
	String productDescription;
	String productTravelStartPlace;
	String productTravelEndPlace;
	/**
	 * The begin time uses args 0 to 2 and the end time only args 1 and 2, so eventEndTime has two
	 * parts.
	 */
	String eventBeginPart0, eventBeginPart1, eventBeginPart2, eventEndPart1,
			eventEndPart2;
	String eventBeginTime, eventEndTime;
	String productMarketPrice;
	String product17DongPrice;
	String productHasCoupon;
	String productHasPromotion;
	String productPoints;

	final ProductDetailsActivity activity;

	/**
	 * context is used only for the toast shown when result is not 1.
	 */
	public RelatedProductsTask(ProductDetailsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... params) {
		// Only params[0] is read, so execute needs at least one argument.
		productId = params[0];
		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("PID", productId);
		String serverAddress = activity
				.getString(R.string.defaultServerAddress);
		String requestPath = "/api/v3.0/product/relatedproducts";
		String urlString = HttpUtils.httpGet(serverAddress, requestPath,
				urlParams);
		return urlString;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(String urlString) {
		// A null or empty reply only shows an error toast; productList and the list view are left
		// untouched.
		if (TextUtils.isEmpty(urlString)) {
			super.onPostExecute(urlString);
			Toast.makeText(activity.getApplicationContext(),
					R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject data = new JSONObject(urlString);
				int result = data.getInt("result");
				// Any result other than 1 shows the lianjias string as a toast and leaves the list
				// as it was.
				if (result == 1) {
					JSONArray array = data.getJSONArray("AllRelatedProduct");
					// The list is cleared before rebuilding so the new adapter shows only this
					// reply. An empty array such as [] makes the empty view visible and leaves
					// productList empty.
					activity.productList.clear();
					if (array.length() > 0) {
						activity.emptyView.setVisibility(View.GONE);
					} else {
						activity.emptyView.setVisibility(View.VISIBLE);
					}
					for (int i = 0; i < array.length(); i++) {
						JSONObject aProduct = array.getJSONObject(i);
						// Every pass of this loop reads the same aProduct, so afterwards the
						// fields hold product i's values.
						for (int j = 0; j < array.length(); j++) {
							// The product id goes through the activity's pendingAddressText field
							// and is read back from there into the item's value.
							activity.pendingAddressText = aProduct
									.getString("product_id");
							productType = aProduct.getString("product_type");
							productAvatar = aProduct
									.getString("product_avatar");
							productName = aProduct.getString("product_name");
							productArea = aProduct.getString("product_area");
							productPrice = aProduct.getString("product_price");
							productVendorId = aProduct
									.getString("product_vendorid");
							productDescription = aProduct
									.getString("product_description");
							productAuditFailReason = aProduct
									.getString("product_auditfailreason");
							productTravelEndPlace = aProduct
									.getString("product_travelendplace");
							productTravelStartPlace = aProduct
									.getString("product_travelstartplace");
							// Event times are parsed only when the screen's productType is "4";
							// otherwise they stay null. Each time key must hold a JSON object
							// string with an args array of at least three entries. For example,
							// begin args ["a","b","c"] give "a.b.c", and end args [x,"m","d"] give
							// "m.d".
							if (activity.productType.equals("4")) {
								JSONObject eventBegin = new JSONObject(
										aProduct.getString("product_eventbegintime"));
								JSONObject eventEnd = new JSONObject(
										aProduct.getString("product_eventendtime"));
								JSONArray array2 = eventBegin
										.getJSONArray("args");
								JSONArray array3 = eventEnd
										.getJSONArray("args");
								eventBeginPart0 = array2.getString(0);
								eventBeginPart1 = array2.getString(1);
								eventBeginPart2 = array2.getString(2);
								eventEndPart1 = array3.getString(1);
								eventEndPart2 = array3.getString(2);
								eventBeginTime = eventBeginPart0 + "."
										+ eventBeginPart1 + "."
										+ eventBeginPart2;
								eventEndTime = eventEndPart1 + "."
										+ eventEndPart2;
							}
							// A missing key makes getString throw JSONException, which ends the
							// whole loop. Items added so far stay in productList, but no new
							// adapter or click listener is set.
							productMarketPrice = aProduct
									.getString("productmarketprice");
							product17DongPrice = aProduct
									.getString("product17dongprice");
							productHasCoupon = aProduct
									.getString("producthascoupon");
							productHasPromotion = aProduct
									.getString("producthaspromotion");
							productPoints = aProduct.getString("productpoints");
						}
						// Parsed values are stored in generic ActivityItem slots, and
						// RelatedProductClickListener reads them back by the same slots, so a
						// change on one side needs the matching change on the other.
						ActivityItem anItem = new ActivityItem();
						anItem.setValue(activity.pendingAddressText);
						anItem.setName(productName);
						anItem.setCode(productAvatar);
						anItem.setType(productTravelEndPlace);
						anItem.setNumber(productPrice);
						anItem.setCategory(productType);
						// Both prices get a ￥ prefix, so 120 becomes "￥120".
						anItem.setTitle("￥" + productMarketPrice);
						anItem.setContent(productHasCoupon);
						anItem.setImage(productHasPromotion);
						anItem.setLink(productPoints);
						anItem.setDate(eventBeginTime);
						anItem.setTime(eventEndTime);
						anItem.setLocation(productDescription);
						anItem.setLevel(productTravelStartPlace);
						anItem.setTag(productAuditFailReason);
						anItem.setSubtitle("￥" + product17DongPrice);
						anItem.setStatus(productVendorId);
						activity.productList.add(anItem);
					}
					// A new adapter is built on each successful load rather than refreshing an
					// existing one.
					RelatedAdapter adapter = new RelatedAdapter(activity,
							activity.productList);
					activity.commentListView.setAdapter(adapter);
					activity.commentListView
							.setOnItemClickListener(new RelatedProductClickListener(
									this));
				} else {
					Toast.makeText(context,
							context.getString(R.string.lianjias),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
