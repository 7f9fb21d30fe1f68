/*
 * Fetches the coupons that can be used on a product and fills the order screen's coupon labels and
 * Coupon objects. doInBackground posts the user id, product id, start position, count and type.
 * onPostExecute parses AllCoupons on the UI thread. For each coupon it joins the date parts with
 * hyphens, adds a Coupon to pendingList and a label to itemList. It then sets the coupon summary
 * text and the click handler for the discount row.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Coupon;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// 优惠券列表查询任务：获取可用优惠券并填充优惠券列表
class CouponListTask2 extends AsyncTask {

	final OrderActivity activity;
	private String pid;
	private String uid;
	private String startPosition;
	private String count;
	private String couponTypeFilter;
	private boolean showProgress;
	/**
	 * Scratch fields for the coupon being parsed. Each array element overwrites them.
	 */
	String couponId;
	String couponUserId;
	String couponValid;
	/**
	 * Stays 0.0 until the first coupon is parsed.
	 */
	String amount = "0.0";
	String createPart1;
	String createPart2;
	String createPart3;
	String createTimeText;
	String useTime;
	String restrictions;
	String couponType;
	String validPart1;
	String validPart2;
	String validPart3;
	String validTimeText;

	public CouponListTask2(OrderActivity activity,
			Context context, boolean showP) {
		this.activity = activity;
		// Side effect: this replaces the activity's shared context field, which other tasks also
		// read.
		this.activity.context = context;
		this.showProgress = showP;
	}

	/**
	 * Arguments in order are UID, PID, startposition, count and type. All five must be present, or
	 * the indexing throws.
	 */
	protected String queryCoupons(String... params) {
		this.uid = params[0];
		this.pid = params[1];
		this.startPosition = params[2];
		this.count = params[3];
		this.couponTypeFilter = params[4];
		HashMap paramsMap = new HashMap();
		paramsMap.put("UID", this.uid);
		paramsMap.put("PID", this.pid);
		paramsMap.put("startposition", this.startPosition);
		paramsMap.put("count", this.count);
		paramsMap.put("type", this.couponTypeFilter);
		return HttpUtils.httpPost(
				this.activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/coupon/list", paramsMap);
	}

	protected void showCoupons(String result) {
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (this.showProgress) {
				this.activity.loadingLayout
						.setVisibility(View.GONE);
				this.activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(
					this.activity.getApplicationContext(),
					R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject jsonObj = new JSONObject(result);
			int resultCode = jsonObj.getInt("result");
			if (resultCode == 1) {
				JSONArray coupons = jsonObj.getJSONArray("AllCoupons");
				// Old labels are cleared only when the reply has coupons. With an empty array, the
				// old entries stay and another no-coupon entry is added after them.
				if (coupons.length() > 0) {
					this.activity.itemList.clear();
				}
				// The "do not use a coupon" choice comes before the labels added in this pass.
				this.activity.itemList.add("暂不使用优惠券");
				for (int i = 0; i < coupons.length(); i++) {
					JSONObject couponObj = coupons.getJSONObject(i);
					// Every pass reads the same couponObj, so the fields end up holding that one
					// coupon's values.
					for (int j = 0; j < coupons.length(); j++) {
						this.couponId = couponObj.getString("coupon_id");
						this.couponUserId = couponObj
								.getString("coupon_userid");
						// The serial number is stored on the activity, so after the loop it holds
						// the last coupon's number.
						this.activity.couponText2 = couponObj
								.getString("coupon_serialnumber");
						this.couponValid = couponObj
								.getString("coupon_valid");
						this.amount = couponObj
								.getString("coupon_amount");
						// coupon_createtime is itself JSON text whose args array needs at least
						// three entries. For args ["a","b","c"], the text becomes a-b-c.
						JSONObject createTimeObj2 = new JSONObject(
								couponObj.getString("coupon_createtime"));
						JSONArray createTimeArr = createTimeObj2
								.getJSONArray("args");
						this.createPart1 = createTimeArr.getString(0);
						this.createPart2 = createTimeArr.getString(1);
						this.createPart3 = createTimeArr.getString(2);
						JSONObject validTimeObj2 = new JSONObject(
								couponObj.getString("coupon_validtime"));
						JSONArray validTimeArr = validTimeObj2
								.getJSONArray("args");
						this.validPart1 = validTimeArr.getString(0);
						this.validPart2 = validTimeArr.getString(1);
						this.validPart3 = validTimeArr.getString(2);
						this.useTime = couponObj
								.getString("coupon_usetime");
						this.restrictions = couponObj
								.getString("coupon_restrictions");
						this.couponType = couponObj
								.getString("coupon_type");
					}
					this.createTimeText = (this.createPart1 + "-"
							+ this.createPart2 + "-" + this.createPart3);
					this.validTimeText = (this.validPart1 + "-"
							+ this.validPart2 + "-" + this.validPart3);
					Coupon l = new Coupon();
					l.setCouponId(this.couponId);
					l.setUserId(this.couponUserId);
					l.setSerialNumber(this.activity.couponText2);
					l.setValid(this.couponValid);
					l.setAmount(this.amount);
					l.setCreateTime(this.createTimeText);
					l.setUseTime(this.useTime);
					l.setRestrictions(this.restrictions);
					l.setType(this.couponType);
					l.setValidTime(this.validTimeText);
					this.activity.pendingList.add(l);
					// Label format: the serial number, a hyphen, then the deduction amount in
					// yuan.
					this.activity.itemList.add(
									this.activity.couponText2 + "-" + "抵扣 "
											+ this.amount + "元");
				}
				// result is non-null at this point, so the branch depends only on the count. For
				// three coupons, couponCount becomes "3" and the text reads 3张可用.
				if (result != null && coupons.length() >= 1) {
					this.activity.couponCount = coupons.length()
							+ "";
					this.activity.couponText.setText(coupons
							.length() + "张可用");
				} else {
					this.activity.couponText.setText("暂无优惠券");
					this.activity.couponText2 = "";
					this.activity.couponCount = "0";
				}
				// The discount row gets its handler only after a reply with result 1.
				this.activity.discountLayout
						.setOnClickListener(new CouponListOpenClickListener(
								this));
				ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
						this.activity.context,
						android.R.layout.simple_spinner_item, this.activity.itemList);
				spinnerAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void updateProgress(Integer... values) {
	}

	protected Object doInBackground(Object[] params) {
		return queryCoupons((String[]) params);
	}

	protected void onPostExecute(Object result) {
		showCoupons((String) result);
	}

	protected void onPreExecute() {
		if (this.showProgress) {
			this.activity.loadingLayout
					.setVisibility(View.VISIBLE);
			this.activity.loadingSpinner.startSpinning();
		}
	}

	protected void onProgressUpdate(Object[] values) {
		updateProgress((Integer[]) values);
	}
}
