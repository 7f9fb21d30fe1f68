/*
 * Fetches a page of the user's orders in the background, turns each JSON order into a UserAddress2
 * and hands the finished list to OrderListHandler2, which either replaces or extends the
 * activity's orders. The constructor sets the shared activity.context. onPreExecute shows the
 * spinner, doInBackground posts the request, and onPostExecute parses the reply on the UI thread.
 * During parsing, each order's values pass through this task's String fields before they are
 * copied into its object.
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

class LoadOrdersTask extends AsyncTask<String, Integer, String> {
	final MyOrderActivity activity;
	
	private String uid;
	private String startPosition;
	private String count;
	private String type;
	
	private boolean replaceList;

	private boolean showProgress;

	private boolean appendList;	
	
	/**
	 * replaceList, or neither flag, sends message 1003, which replaces the list; appendList alone
	 * sends 1002, which appends. If both are set, replaceList wins. The context stored here is the
	 * one the delete and refund confirm listeners later pass on.
	 */
	public LoadOrdersTask(MyOrderActivity activity, Context context, boolean replaceList, boolean showProgress, boolean appendList) {
		this.activity = activity;
		activity.context = context;
		this.replaceList = replaceList;
		this.showProgress = showProgress;
		this.appendList = appendList;
	}
	
	/**
	 * Created in a field initializer, so the handler binds to the looper of the thread that builds
	 * the task, and the messages sent after parsing are handled on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler orderHandler = new OrderListHandler2(this);

	/**
	 * params are, in order, the user id, start position, item count and order type, sent as UID,
	 * startposition, count and type.
	 */
	protected String requestOrderList(String... params) {
		uid = params[0];
		startPosition = params[1];
		count = params[2];
		type = params[3];

		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("UID", uid);
		parameters.put("startposition", startPosition);
		parameters.put("count", count);
		parameters.put("type", type);
		String result = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/user/order/list", parameters);
		return result;
	}

	/**
	 * An empty or null reply shows the load error toast. For a result of 1, the whole page is
	 * built before a single message is sent. If any order lacks a key, getString throws, the
	 * exception is printed, and no part of the page reaches the handler. Any other result shows
	 * the lianjias toast. The spinner is hidden after every outcome.
	 */
	protected void onOrderListResult(String result) {
		activity.refreshList.onRefreshComplete();
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject data = new JSONObject(result);
				if (data.getInt("result") == 1) {
					JSONArray objects = data.getJSONArray("OrderList");
					List<UserAddress2> orders = new ArrayList<UserAddress2>();

					for(int k = 0; k < objects.length(); k++) {
						JSONObject orderList = objects.getJSONObject(k);
						for(int j = 0; j < objects.length(); j++)
						{
							preorderId = orderList.getString("preorder_id");
							userId = orderList.getString("preorder_userid");
							productId = orderList.getString("preorder_productid");
							fullPrice = orderList.getString("preorder_fullprice");
							prepaid = orderList.getString("preorder_prepaid");
							counts = orderList.getString("preorder_counts");
							usedPoints = orderList.getString("preorder_usedpoints");

							paymentStatus = orderList.getString("preorder_paymentstatus");
							refundStatus = orderList.getString("preorder_refundstatus");
							joinStatus = orderList.getString("preorder_joinstatus");

							payTime = orderList.getString("preorder_paytime");
							contacts = orderList.getString("preorder_contacts");
							contactsPhone = orderList.getString("preorder_contactsphonenumber");

							invoiceType = orderList.getString("preorder_invoicetype");
							invoiceHeader = orderList.getString("preorder_invoiceheader");
							outTradeNo = orderList.getString("preorder_outtradeno");
							avatarUrl = orderList.getString("avatarurl");
							
							notes = orderList.getString("preorder_notes");
							productName = orderList.getString("productname");
							// preorder_buytime holds JSON text whose args array starts with year,
							// month and day; these are joined with hyphens into buyDate below.
							JSONObject buyTime = new JSONObject(orderList.getString("preorder_buytime"));
							JSONArray bTime = buyTime.getJSONArray("args");
							buyYear = bTime.getString(0);
							buyMonth = bTime.getString(1);
							buyDay = bTime.getString(2);
						}
				
					buyDate = buyYear+"-"+buyMonth+"-"+buyDay;
					
						// Gson first fills the object from the raw order JSON, and the setters
						// below then overwrite chosen fields. For example, the avatar URL is kept
						// in latitude and the product name in longitude. OrderDetailsClickListener
						// reads these back through the matching getters, so both mappings must
						// change together.
						UserAddress2 address = new com.google.gson.Gson().fromJson(orderList.toString(), UserAddress2.class);
						
						address.setId(preorderId);
						address.setName(userId);
						address.setMobile(productId);
						address.setPostcode(fullPrice);
						address.setRemark(joinStatus);
						address.setProvince(prepaid);
						address.setDistrict(paymentStatus);
						address.setAvatar(refundStatus);
						address.setCity(buyDate);
						address.setStreet(payTime);
						address.setCreatedAt(contacts);
						address.setNickname(notes);
						address.setBirthday(invoiceTitle);
						
						// Invoice type 0 stores the label meaning no invoice, 1 the label meaning
						// a personal invoice, and 2 the invoice header text. Any other value
						// leaves whatever Gson put into gender.
						if("0".equals(invoiceType)) {
							address.setGender("无需发票");
						}else if("1".equals(invoiceType)) {
							address.setGender("个人发票");
						}else if("2".equals(invoiceType)) {
							address.setGender(invoiceHeader);
						}
						
						address.setUpdatedAt(contactsPhone);
						address.setDetailAddress(outTradeNo);
						address.setLatitude(avatarUrl);
						address.setLongitude(productName);
						
						orders.add(address);
					}

					// 1003 replaces the list, 1002 appends to it
					if (replaceList) {
						activity.refreshList.onRefreshComplete();
						Message msg = orderHandler.obtainMessage(1003);
						msg.obj = orders;
						msg.sendToTarget();
					} else if (appendList) {
						activity.refreshList.onRefreshComplete();
						Message msg = orderHandler.obtainMessage(1002);
						msg.obj = orders;
						msg.sendToTarget();
					} else {
						// With neither flag set, as in the reloads after a delete or refund, the
						// page still replaces the list.
						Message msg = orderHandler.obtainMessage(1003);
						msg.obj = orders;
						msg.sendToTarget();
					}
				}else {
					Toast.makeText(activity.context, activity.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			System.gc();

			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
		}
	}

	protected void onProgress(Integer... progress) {
	}

	@Override
	protected String doInBackground(String... params) {
		return requestOrderList(params);
	}

	/**
	 * Scratch copies of the current order's values. Each order overwrites them before they are
	 * copied, so after the loop they hold the last order's values.
	 */
	String preorderId;
	String userId;
	String productId;
	String fullPrice;
	String prepaid;
	String counts;
	String usedPoints;
	
	String paymentStatus;
	String refundStatus;
	String joinStatus;
	
	String payTime;
	String contacts;
	String contactsPhone;
	
	String invoiceType;
	String invoiceHeader;
	String invoiceTitle;
	String outTradeNo;
	String avatarUrl;
	String notes;
	String productName;
	
	String buyYear;
	String buyMonth;
	String buyDay;
	String buyDate;
	
	@Override
	protected void onPostExecute(String result) {
		onOrderListResult(result);
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		onProgress(progress);
	}
}
