/*
 * Loads one page of products for the owning fragment and hands the parsed list to the fragment's
 * message handler. Constructor flags decide the rest. showLoader shows the loading wheel in
 * onPreExecute and hides it after the reply. withCount adds a count parameter and shifts the
 * argument layout. loadMore selects a different set of message codes. doInBackground builds the
 * query and calls the product list endpoint; onPostExecute parses ProductList into ActivityItem
 * objects and posts them under a code picked from the fragment title, also writing
 * fragment.location and fragment.travelStartPlace.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductListTask4 extends AsyncTask {
	final ProductListFragment fragment;
	private Context context;
	private boolean withCount;
	private boolean showLoader;
	private boolean loadMore;
	private String startPosition;
	private String type;
	private String sort;
	/**
	 * Per-product values are held in fields rather than locals, so a value that is not reassigned
	 * for an entry keeps what the previous entry set.
	 */
	String itemFilter,locationFilter,age,vendor,pdestplace,pitem,ptype,pvendor,plocations,productType,productId,productName,productArea,productPrice,vendorId,travelStartDate,travelEndDate,travelEndPlace,description,hasCoupon,hasPromotion,points,productAvatar,userLike,auditFailReason,marketPrice,dongPrice,parentItem,item,couponWhenOrder,distance,isAdProduct,beginYear,beginMonth,beginDay,endMonth,endDay;
	public ProductListTask4(ProductListFragment fragment, Context currentContext, boolean isWithCount, boolean isShowLoader, boolean isLoadMore) {
		this.fragment = fragment;
		context = currentContext;
		withCount = isWithCount;
		showLoader = isShowLoader;
		loadMore = isLoadMore;
	}

	/**
	 * Argument order is start position, then count only when withCount, then type, sort, item,
	 * location, age, vendor, pdestplace, pitem, ptype, pvendor, plocations and the user's
	 * location. That makes 14 entries with a count and 13 without; with withCount true, params[1]
	 * is the count and params[13] goes to fragment.location.
	 */
	protected String requestProducts(String... params) {
		startPosition = params[0];
		String counter = null;
		if (withCount) {
			counter = params[1];
			type = params[2];
			sort = params[3];
			itemFilter = params[4];
			locationFilter = params[5];
			age = params[6];
			vendor = params[7];
			pdestplace = params[8];
			pitem = params[9];
			ptype = params[10];
			pvendor = params[11];
			plocations = params[12];
			// The last argument overwrites fragment.location before it is sent as mylocation.
			fragment.location = params[13];
		} else {
			type = params[1];
			sort = params[2];
			itemFilter = params[3];
			locationFilter = params[4];
			age = params[5];
			vendor = params[6];
			pdestplace = params[7];
			pitem = params[8];
			ptype = params[9];
			pvendor = params[10];
			plocations = params[11];
			fragment.location = params[12];
		}
		// An age of 99 or a ptype of 88 is sent as an empty value rather than as the number.
		if ("99".equals(age)) {
			age = "";
		}
		if ("88".equals(ptype)) {
			ptype = "";
		}
		
		HashMap<String,String> params2 = new HashMap<String,String>();  
		params2.put("startposition", startPosition);  
		params2.put("type", type);
		params2.put("sort", sort);
		params2.put("item", itemFilter);
		params2.put("location", locationFilter);
		params2.put("age", age);
		params2.put("vendor", vendor);
		params2.put("pdestplace", pdestplace);
		params2.put("pitem", pitem);
		params2.put("ptype", ptype);
		params2.put("pvendor", pvendor);
		params2.put("plocations", plocations);
		params2.put("mylocation", fragment.location);
		// The count key is added only in the withCount layout; otherwise the server receives no
		// count at all.
		if( null != counter ){
			params2.put("count", counter);  
		}
		String requestResult = HttpUtils.httpGet(fragment.getString(R.string.defaultServerAddress), "/api/v3.0/product/list", params2);  		
		return requestResult;
	}

	/**
	 * 处理收到的信息
	 * 
	 * @param result
	 */
	protected void handleResponse(String result) {
		// Both pull-to-refresh views are completed first, whichever branch follows.
		fragment.listRefresher.onRefreshComplete();
		fragment.gridRefresher.onRefreshComplete();
		// An empty or null body hides the loader if it was shown, reports the load error and posts
		// nothing to the handler.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (showLoader) {
				fragment.loadingLayout.setVisibility(View.GONE);
				fragment.loadingWheel.stopSpinning();
			}
			Toast.makeText(fragment.getActivity(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				int resultCode = jsonObject.getInt("result");
				// A result other than 1 shows the lianjias message and posts nothing.
				if (resultCode == 1) {
					JSONArray jsonAll = jsonObject.getJSONArray("ProductList");
					List<ActivityItem> list = new ArrayList<ActivityItem>();
					for (int i = 0; i < jsonAll.length(); ++i) {
						// getString throws on a missing key, which jumps to the catch below. The
						// partly built list is then dropped and no message is sent, though the
						// loader is still hidden after the catch.
						final JSONObject jsonEach = jsonAll.getJSONObject(i);
						for (int k = 0; k < jsonAll.length(); ++k) {
							productId = jsonEach.getString("product_id");
							productType = jsonEach.getString("product_type");
							productAvatar = jsonEach.getString("product_avatar");
							productName = jsonEach.getString("product_name");
							productArea = jsonEach.getString("product_area");
							productPrice = jsonEach.getString("product_price");		
							vendorId = jsonEach.getString("product_vendorid");		
							description = jsonEach.getString("product_description");		
							isAdProduct = jsonEach.getString("product_isadproduct");		
							auditFailReason = jsonEach.getString("product_auditfailreason");		
							travelEndPlace = jsonEach.getString("product_travelendplace");		
							// fragment.travelStartPlace is overwritten for each entry and holds
							// the last entry's value once the loop ends.
							fragment.travelStartPlace = jsonEach.getString("product_travelstartplace");		
							userLike = TextUtils.isEmpty(jsonEach.getString("product_userlike")) ? "" : jsonEach.getString("product_userlike");
							parentItem = TextUtils.isEmpty(jsonEach.getString("product_parentitem")) ? "" : jsonEach.getString("product_parentitem");
							item = TextUtils.isEmpty(jsonEach.getString("product_item")) ? "" : jsonEach.getString("product_item");
							couponWhenOrder = TextUtils.isEmpty(jsonEach.getString("product_couponwhenorder")) ? "" : jsonEach.getString("product_couponwhenorder");
							// Only type 4 parses event times; for other types travelStartDate and
							// travelEndDate keep their earlier values, or null if this task never
							// set them. Each time field is a JSON string holding an object with an
							// args array. The start text joins begin args 0, 1 and 2 with dots,
							// and the end text joins end args 1 and 2; begin args [a, b, c] give
							// "a.b.c".
							if(type.equals("4")){
								JSONObject jsonBegin = new JSONObject(jsonEach.getString("product_eventbegintime"));		
								JSONObject jsonEnd = new JSONObject(jsonEach.getString("product_eventendtime"));		
								JSONArray mJsonArrayBegin = jsonBegin.getJSONArray("args");
								JSONArray mJsonArrayEnd = jsonEnd.getJSONArray("args");	
								beginYear = mJsonArrayBegin.getString(0);		
								beginMonth = mJsonArrayBegin.getString(1);		
								beginDay = mJsonArrayBegin.getString(2);		
								endMonth = mJsonArrayEnd.getString(1);		
								endDay = mJsonArrayEnd.getString(2);			
								travelStartDate = beginYear + "." + beginMonth + "." + beginDay;		
								travelEndDate = endMonth + "." + endDay;		
							}
							marketPrice = jsonEach.getString("productmarketprice");		
							dongPrice = jsonEach.getString("product17dongprice");		
							hasCoupon = jsonEach.getString("producthascoupon");		
							hasPromotion = jsonEach.getString("producthaspromotion");		
							points = jsonEach.getString("productpoints");		
							distance = jsonEach.getString("productdistance");		
						}
						ActivityItem mActivityItem = new ActivityItem();
						mActivityItem.setValue(productId);
						mActivityItem.setName(productName);
						mActivityItem.setCode(productAvatar);
						mActivityItem.setType(travelEndPlace);
						mActivityItem.setNumber(productPrice);
						mActivityItem.setCategory(productType);
						// Market and dong prices are stored with a leading ￥ sign. Each setter
						// receives the field shown, for example setType gets travelEndPlace and
						// setLink gets points, so code reading these items must use the same
						// pairing.
						mActivityItem.setTitle("￥"+marketPrice);
						mActivityItem.setContent(hasCoupon);
						mActivityItem.setRank(isAdProduct);
						mActivityItem.setImage(hasPromotion);
						mActivityItem.setLink(points);
						mActivityItem.setDate(travelStartDate);
						mActivityItem.setTime(travelEndDate);
						mActivityItem.setLocation(description);
						mActivityItem.setLevel(fragment.travelStartPlace);
						mActivityItem.setTag(auditFailReason);
						mActivityItem.setSubtitle("￥"+dongPrice);
						mActivityItem.setStatus(vendorId);
						mActivityItem.setFlag(distance);
						mActivityItem.setExtra1(parentItem);
						mActivityItem.setNote(item);
						mActivityItem.setExtra2(couponWhenOrder);
						mActivityItem.setExtra3(userLike);
						list.add(mActivityItem);
					}
					// withCount takes precedence over loadMore. The withCount and plain branches
					// send codes 1003, 1013, 1023, 1073 or 1033, while loadMore sends 1002, 1012,
					// 1022, 1072 or 1032. The code follows the title match against huodong, tiyan,
					// shangcheng and donglin, and any other title gets the last code.
					if (withCount) {
						fragment.listRefresher.onRefreshComplete();
						fragment.gridRefresher.onRefreshComplete();
						if (fragment.title.equals(context.getString(R.string.huodong))){
							Message msg = fragment.messageHandler.obtainMessage(1003);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.tiyan))){
							Message msg = fragment.messageHandler.obtainMessage(1013);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.shangcheng))){
							Message msg = fragment.messageHandler.obtainMessage(1023);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.donglin))){
							Message msg = fragment.messageHandler.obtainMessage(1073);
							msg.obj = list;
							msg.sendToTarget();
						}else{
							Message msg = fragment.messageHandler.obtainMessage(1033);
							msg.obj = list;
							msg.sendToTarget();
						}
					} else if (loadMore) {
						fragment.listRefresher.onRefreshComplete();
						fragment.gridRefresher.onRefreshComplete();
						if (fragment.title.equals(context.getString(R.string.huodong))){
							Message msg = fragment.messageHandler.obtainMessage(1002);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.tiyan))){
							Message msg = fragment.messageHandler.obtainMessage(1012);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.shangcheng))){
							Message msg = fragment.messageHandler.obtainMessage(1022);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.donglin))){
							Message msg = fragment.messageHandler.obtainMessage(1072);
							msg.obj = list;
							msg.sendToTarget();
						}else{
							Message msg = fragment.messageHandler.obtainMessage(1032);
							msg.obj = list;
							msg.sendToTarget();
						}
					} else {
						if (fragment.title.equals(context.getString(R.string.huodong))){
							Message msg = fragment.messageHandler.obtainMessage(1003);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.tiyan))){
							Message msg = fragment.messageHandler.obtainMessage(1013);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.shangcheng))){
							Message msg = fragment.messageHandler.obtainMessage(1023);
							msg.obj = list;
							msg.sendToTarget();
						}else if(fragment.title.equals(context.getString(R.string.donglin))){
							Message msg = fragment.messageHandler.obtainMessage(1073);
							msg.obj = list;
							msg.sendToTarget();
						}else{
							Message msg = fragment.messageHandler.obtainMessage(1033);
							msg.obj = list;
							msg.sendToTarget();
						}
					}
				} else {
					Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This sits after the catch so the loader is hidden on success, on a non-1 result and
			// on a parse failure alike.
			if (showLoader) {
				fragment.loadingLayout.setVisibility(View.GONE);
				fragment.loadingWheel.stopSpinning();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the request and is paired with the hide calls in
		// handleResponse.
		if (showLoader) {
			fragment.loadingLayout.setVisibility(View.VISIBLE);
			fragment.loadingWheel.startSpinning();
		}
	}

	protected void updateProgress(Integer... values) {
		// NOP
	}

	/**
	 * Casting to String[] works because callers pass a String[] as the varargs array.
	 */
	@Override
	protected Object doInBackground(Object... args) {
		return requestProducts((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResponse((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... args) {
		updateProgress((Integer[]) args);
	}

}
