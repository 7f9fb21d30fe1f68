/*
 * Fetches a page of the user's coupons in the background, builds a Coupon with a computed status
 * text for each JSON entry, and hands the list to CouponListHandler as a REFRESH or LOAD_MORE
 * message. The constructor flags choose the mode. isRefresh replaces the list and re-enables both
 * pull directions, isLoadMore appends, and with neither set the list is replaced. After each
 * successful load, the shared emptyView is removed from header and footer, then re-added as a
 * header for an empty refresh or as a footer otherwise.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Coupon;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asynchronously loads the user's coupon list.
 */
class CouponListTask extends AsyncTask<String, Integer, String> {

	final MyCouponActivity activity;
	private boolean isRefresh;
	private boolean showLoading;
	private boolean isLoadMore;

	/**
	 * Also overwrites activity.context with the given context; the status text and the failure
	 * toast read it later.
	 */
	public CouponListTask(MyCouponActivity activity, Context context, boolean isRefresh, boolean showLoading, boolean isLoadMore) {
		this.activity = activity;
		this.activity.context = context;
		this.isRefresh = isRefresh;
		this.showLoading = showLoading;
		this.isLoadMore = isLoadMore;
	}

	private String uid;
	private String startPosition;
	private String count;
	private String couponType;

	/**
	 * Background thread. Params are user id, start position, count and type filter, in that order;
	 * for example execute(uid, "0", "20", filter) asks for the first 20 coupons.
	 */
	protected String fetchCoupons(String... params) {
		uid = params[0];
		startPosition = params[1];
		count = params[2];
		couponType = params[3];
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("UID", uid);
		maps.put("startposition", startPosition);
		maps.put("count", count);
		maps.put("type", couponType);
		String strResult = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/coupon/list", maps);
		return strResult;
	}

	/**
	 * Scratch fields reused for every entry; their values are copied into a new Coupon before the
	 * next entry is read.
	 */
	String userId;
	String amount = "0.0";
	String serialNumber;
	String useTime;
	String createTime;
	String status;
	String valid;
	String statusText;
	String restrictions;
	String type;
	String createYear;
	String createMonth;
	String createDay;
	String validTime;
	String validYear;
	String validMonth;
	String validDay;

	/**
	 * The pull indicator is stopped first, so it ends even when the reply is empty or fails to
	 * parse.
	 */
	protected void showCoupons(String strResult) {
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
					JSONArray jArray = jsonObject.getJSONArray("AllCoupons");
					List<Coupon> coupondata = new ArrayList<Coupon>();
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jsonObject2 = jArray.getJSONObject(i);
						// Every pass of this inner loop reads the same entry, jsonObject2, so the
						// fields end up holding that entry's values however many passes run.
						for (int j = 0; j < jArray.length(); j++) {
							couponId = jsonObject2.getString("coupon_id");
							userId = jsonObject2.getString("coupon_userid");
							serialNumber = jsonObject2.getString("coupon_serialnumber");
							valid = jsonObject2.getString("coupon_valid");
							amount = jsonObject2.getString("coupon_amount");
							status = jsonObject2.getString("coupon_status");

							// coupon_createtime is itself a JSON string whose args array holds
							// year, month and day at indexes 0, 1 and 2; coupon_validtime must
							// have the same shape.
							JSONObject jsonObject3 = new JSONObject(jsonObject2.getString("coupon_createtime"));
							JSONArray jsonArray = jsonObject3.getJSONArray("args");
							createYear = jsonArray.getString(0);
							createMonth = jsonArray.getString(1);
							createDay = jsonArray.getString(2);

							JSONObject jsonObject4 = new JSONObject(jsonObject2.getString("coupon_validtime"));
							JSONArray jsonArray2 = jsonObject4.getJSONArray("args");
							validYear = jsonArray2.getString(0);
							validMonth = jsonArray2.getString(1);
							validDay = jsonArray2.getString(2);

							useTime = jsonObject2.getString("coupon_usetime");
							restrictions = jsonObject2.getString("coupon_restrictions");
							type = jsonObject2.getString("coupon_type");

						}
						// The parts are joined with hyphens exactly as the server sent them; no
						// padding is added.
						createTime = createYear + "-" + createMonth + "-" + createDay;
						validTime = validYear + "-" + validMonth + "-" + validDay;
						// Today and the valid date both go through MyCouponActivity.parseDate.
						// days counts whole days from the valid date to today, truncated toward
						// zero: 36 hours past gives 1, and a future date gives zero or less.
						long from =MyCouponActivity.parseDate(MyCouponActivity.formatDate(new Date(System.currentTimeMillis()))).getTime();  
						long to = MyCouponActivity.parseDate(validTime).getTime();  
						int days = (int) ((from - to)/(1000 * 60 * 60 * 24));
						// Only more than one full day past the valid date yields 已过期. A valid date
						// of today, yesterday or later falls through to the coupon_valid check. A
						// coupon_valid other than "1" or "0" leaves statusText at the previous
						// coupon's value, or null for the first.
						if(days>1){
							statusText = "已过期";
						}else{
							if (valid.equals("1")) {
								
								statusText = "未使用";
							} else if (valid.equals("0")) {
								
								statusText = activity.context.getString(R.string.usedObj);
							}
						}
						Coupon coupondata2 = new Coupon();
						coupondata2.setCouponId(couponId);
						coupondata2.setUserId(userId);
						coupondata2.setSerialNumber(serialNumber);
						coupondata2.setStatus(status);
						// The Coupon's valid field receives the computed status text, not the raw
						// coupon_valid value.
						coupondata2.setValid(statusText);
						coupondata2.setAmount(amount);
						coupondata2.setCreateTime(createTime);
						coupondata2.setUseTime(useTime);
						coupondata2.setRestrictions(restrictions);
						coupondata2.setType(type);
						coupondata2.setValidTime(validTime);
						coupondata.add(coupondata2);
					}
					((ListView) activity.refreshListView.getRefreshableView()).removeFooterView(activity.emptyView);
					((ListView) activity.refreshListView.getRefreshableView()).removeHeaderView(activity.emptyView);
					// On this path emptyView is re-added as a non-selectable header only when the
					// page is empty; coupondata is built above and is not null here.
					if (isRefresh) {
						activity.refreshListView.onRefreshComplete();
						activity.refreshListView.setMode(Mode.BOTH);
						if (coupondata == null || coupondata.size() == 0) {
							((ListView) activity.refreshListView.getRefreshableView()).addHeaderView(activity.emptyView, null, false);
						}
						Message msg = handler.obtainMessage(CouponListHandler.REFRESH);
						msg.obj = coupondata;
						msg.sendToTarget();
					} else {
						// Both branches end by adding emptyView as a footer and limiting pulls to
						// the start, so pull-up loading stays off until a refresh sets Mode.BOTH
						// again.
						if (isLoadMore) {
							activity.refreshListView.onRefreshComplete();
							Message msg = handler.obtainMessage(CouponListHandler.LOAD_MORE);
							msg.obj = coupondata;
							msg.sendToTarget();
						} else {
							Message msg = handler.obtainMessage(CouponListHandler.REFRESH);
							msg.obj = coupondata;
							msg.sendToTarget();
						}
						((ListView) activity.refreshListView.getRefreshableView()).addFooterView(activity.emptyView, null, false);
						activity.refreshListView.setMode(Mode.PULL_FROM_START);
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

	String couponId;

	/**
	 * Built in a field initializer with Handler's no-argument constructor, so it binds to the
	 * looper of the thread that constructs the task. The list change runs as a later message, not
	 * inside onPostExecute.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CouponListHandler(this);

	@Override
	protected void onPreExecute() {
		if (showLoading) {

			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingWheel.startSpinning();
		}
	}

	@Override
	protected String doInBackground(String... values) {
		return fetchCoupons(values);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

	protected void updateProgress(Integer... progress) {

	}

	@Override
	protected void onPostExecute(String strResult) {
		showCoupons(strResult);
	}
}
