/*
 * Loads a page of orders for MyIntegralActivity in the background and delivers them as
 * UserAddress2 objects to OrderListHandler. Gson first maps each order's JSON onto a UserAddress2,
 * then setters overwrite most of its fields with order values. The address-named fields therefore
 * hold order data, which IntegralItemListener reads back. isRefresh sends a replace message,
 * isLoadMore an append, and with neither set the list is replaced; unlike CouponListTask, the pull
 * mode and empty view are left alone.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.UserAddress2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderListTask extends AsyncTask<String, Integer, String> {

	final MyIntegralActivity activity;
	private boolean isRefresh;
	private boolean showLoading;
	private boolean isLoadMore;
	/**
	 * Also overwrites activity.context, which the failure toast reads later.
	 */
	public OrderListTask(MyIntegralActivity activity, Context context, boolean isRefresh,boolean showLoading,boolean isLoadMore) {
		this.activity = activity;
		this.activity.context = context;
		this.isRefresh = isRefresh;
		this.showLoading = showLoading;
		this.isLoadMore = isLoadMore;
	}
	private String uid;
	private String startPosition;
	private String count;
	private String type;
	/**
	 * Background thread. Params are user id, start position, count and type, in that order, posted
	 * to the user order list endpoint; it returns the raw body.
	 */
	protected String fetchOrders(String... params) {
		uid = params[0];
		startPosition = params[1];
		count = params[2];
		type = params[3];
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("UID", uid);
		maps.put("startposition", startPosition);
		maps.put("count", count);
		maps.put("type", type);
		String strResult = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/order/list", maps);
		return strResult;
	}
	/**
	 * Scratch fields reused for every entry; each is copied into a new UserAddress2 before the
	 * next entry is read.
	 */
	String id;
	String userId;
	String productId;
	String createTime;
	String fullPrice;
	String prepaid;
	String counts;
	String usedPoints;
	String paymentStatus;
	String joinStatus;
	String payTime;
	String contacts;
	String contactsPhone;
	String invoiceType;
	String invoiceHeader;
	String outTradeNo;
	String avatarUrl;
	String productName;
	String buyYear;
	String buyMonth;
	String buyDay;

	protected void showOrders(String strResult) {
		// The pull indicator is stopped first, so it ends even on an empty or unparseable reply.
		activity.refreshListView.onRefreshComplete();
		JSONObject jsonObject;
		if (TextUtils.isEmpty(strResult)) {
			super.onPostExecute(strResult);
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				jsonObject = new JSONObject(strResult);
				int answer = jsonObject.getInt("result");
				if (answer == 1) {// 1代表操作成功
					JSONArray jArray = jsonObject.getJSONArray("OrderList");
					List<UserAddress2> userdata = new ArrayList<UserAddress2>();
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jsonObject2 = jArray.getJSONObject(i);
						// Every pass reads the same entry, jsonObject2, so the fields hold that
						// entry's values however many passes run.
						for (int j = 0; j < jArray.length(); j++) {
							id = jsonObject2.getString("preorder_id");
							userId = jsonObject2.getString("preorder_userid");
							productId = jsonObject2.getString("preorder_productid");
							fullPrice = jsonObject2.getString("preorder_fullprice");
							prepaid = jsonObject2.getString("preorder_prepaid");
							counts = jsonObject2.getString("preorder_counts");
							usedPoints = jsonObject2.getString("preorder_usedpoints");
							paymentStatus = jsonObject2.getString("preorder_paymentstatus");
							joinStatus = jsonObject2.getString("preorder_joinstatus");
							payTime = jsonObject2.getString("preorder_paytime");
							contacts = jsonObject2.getString("preorder_contacts");
							contactsPhone = jsonObject2.getString("preorder_contactsphonenumber");
							invoiceType = jsonObject2.getString("preorder_invoicetype");
							invoiceHeader = jsonObject2.getString("preorder_invoiceheader");
							outTradeNo = jsonObject2.getString("preorder_outtradeno");
							avatarUrl = jsonObject2.getString("avatarurl");
							productName = jsonObject2.getString("productname");
							// preorder_buytime is a JSON string whose args array holds year, month
							// and day at indexes 0 to 2.
							JSONObject jsonObject3 = new JSONObject(jsonObject2.getString("preorder_buytime"));
							JSONArray jsonArray = jsonObject3.getJSONArray("args");
							buyYear = jsonArray.getString(0);
							buyMonth = jsonArray.getString(1);
							buyDay = jsonArray.getString(2);

						}
						createTime = buyYear + "-" + buyMonth + "-" + buyDay;
						// Gson fills whichever UserAddress2 fields match JSON keys, and the
						// setters below then replace them. For example, setName receives the user
						// id, setMobile the product id and setPostcode the full price.
						UserAddress2 useraddressdata = new com.google.gson.Gson().fromJson(jsonObject2.toString(), UserAddress2.class);
						useraddressdata.setId(id);
						useraddressdata.setName(userId);
						useraddressdata.setMobile(productId);
						useraddressdata.setPostcode(fullPrice);
						useraddressdata.setRemark(joinStatus);
						useraddressdata.setProvince(prepaid);
						useraddressdata.setDistrict(paymentStatus);
						useraddressdata.setCity(createTime);
						useraddressdata.setStreet(payTime);
						useraddressdata.setTag(counts);
						useraddressdata.setCreatedAt(contacts);
						// invoiceType "0" and "1" map to fixed texts, and "2" uses the invoice
						// header itself; any other value leaves gender as Gson parsed it.
						if ("0".equals(invoiceType)) {
							useraddressdata.setGender("无需发票");
						} else if ("1".equals(invoiceType)) {
							useraddressdata.setGender("个人发票");
						} else if ("2".equals(invoiceType)) {
							useraddressdata.setGender(invoiceHeader);
						}
						useraddressdata.setUpdatedAt(contactsPhone);
						useraddressdata.setAlias(usedPoints);
						useraddressdata.setDetailAddress(outTradeNo);
						useraddressdata.setLatitude(avatarUrl);
						useraddressdata.setLongitude(productName);
						userdata.add(useraddressdata);
					}
					// isRefresh is checked before isLoadMore, so when both are set the list is
					// replaced.
					if (isRefresh) {
						activity.refreshListView.onRefreshComplete();
						Message msg = handler.obtainMessage(OrderListHandler.REFRESH);
						msg.obj = userdata;
						msg.sendToTarget();
					}else if(isLoadMore){
						activity.refreshListView.onRefreshComplete();
						Message msg = handler.obtainMessage(OrderListHandler.LOAD_MORE);
						msg.obj = userdata;
						msg.sendToTarget();
					} else {
						Message msg = handler.obtainMessage(OrderListHandler.REFRESH);
						msg.obj = userdata;
						msg.sendToTarget();
					}
				} else {
					Toast.makeText(activity.context, activity.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (showLoading) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
		}
	}
	/**
	 * Binds to the looper of the thread that constructs the task, so the list update arrives as a
	 * later message.
	 */
	@SuppressLint("HandlerLeak")	
	Handler handler = new OrderListHandler(this);
	@Override
	protected void onPreExecute() {
		if (showLoading) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingWheel.startSpinning();
		}
	}
	@Override
	protected String doInBackground(String... values) {
		return fetchOrders(values);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}
	protected void updateProgress(Integer... progress) {
	
	}

	@Override
	protected void onPostExecute(String strResult) {
		showOrders(strResult);
	}
}
