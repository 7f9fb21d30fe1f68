/*
 * Asks the server for the order's final price, based on product, scene, the two counts, invoice
 * flag, points and coupon codes. onPostExecute shows the price in priceText and sets floatType to
 * "true". For the 课程体验 title type, finalPrice is taken from zPrice instead. It then reads the
 * price back, works out reserveNum from the two counts, and copies the contact name, phone and
 * saved address id into activity fields.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.HashMap;

import org.json.JSONObject;

// 查询最终价格任务：根据人数和积分信息获取最终支付价格
class FinalPriceTask2 extends AsyncTask {

	final OrderActivity activity;
	private String pid;
	private Context context;
	private String sid;
	private String counts;
	private String countsChild;
	private String needInvoice;
	private String usePointCount;
	private String useCouponNo;
	private String c2DiscountNo;
	private boolean showProgress;

	public FinalPriceTask2(OrderActivity activity,
			Context context, boolean show) {
		this.activity = activity;
		this.context = context;
		this.showProgress = show;
	}

	protected String queryFinalPrice(String... params) {
		this.pid = params[0];
		this.sid = params[1];
		this.counts = params[2];
		this.countsChild = params[3];
		this.needInvoice = params[4];
		this.usePointCount = params[5];
		this.useCouponNo = params[6];
		// A missing voucher code, or the literal text "null", is sent as an empty string.
		this.c2DiscountNo = params[7];
		if ((this.c2DiscountNo == null)
				|| (this.c2DiscountNo.equals("null"))) {
			this.c2DiscountNo = "";
		}
		HashMap paramsMap = new HashMap();
		paramsMap.put("PID", this.pid);
		paramsMap.put("SID", this.sid);
		paramsMap.put("Counts", this.counts);
		paramsMap.put("CountsChild", this.countsChild);
		paramsMap.put("NeedInvoice", this.needInvoice);
		paramsMap.put("UsePointCount", this.usePointCount);
		paramsMap.put("UseCouponNO", this.useCouponNo);
		paramsMap.put("C2DiscountNO", this.c2DiscountNo);
		return HttpUtils.httpGet(
				this.activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/order/finalprice/query", paramsMap);
	}

	protected void showFinalPrice(String result) {
		// An empty reply hides the overlay, if it was shown, shows the load-error toast and skips
		// everything below.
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
				// FinalPrice is read as a string, so it keeps whatever format the server sends.
				this.activity.finalPrice = jsonObj.getString("FinalPrice");
				// titleType must be non-null here. A null throws, the catch handles it, and
				// floatType is not set.
				if (this.activity.titleType.equals("课程体验")) {
					this.activity.finalPrice = this.activity.zPrice
							.replaceAll("￥", "");
				} else {
					this.activity.priceText.setText("￥"
							+ this.activity.finalPrice);
				}
				this.activity.floatType = "true";
			} else {
				Toast.makeText(this.context, "链接失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For a non-empty reply, the overlay is hidden after both success and failure.
		if (this.showProgress) {
			this.activity.loadingLayout
					.setVisibility(View.GONE);
			this.activity.loadingSpinner.stopSpinning();
		}
		// A null, empty or "null" price becomes "0.0", and the field copying below is skipped.
		if ((this.activity.finalPrice == null)
				|| (this.activity.finalPrice.equals(""))
				| (this.activity.finalPrice.equals("null"))) {
			this.activity.finalPrice = "0.0";
		} else {
			// The price is read back from priceText without the ¥ sign. For example, ¥128.0
			// becomes 128.0.
			this.activity.finalPrice = this.activity.priceText
					.getText().toString().replaceAll("￥", "");

			if ((this.activity.memoText != null)
					&& (!this.activity.memoText.equals(""))
					&& (!this.activity.memoText.equals("null"))
					&& (this.activity.memoTextExtra != null)
					&& (!this.activity.memoTextExtra.equals(""))
					&& (!this.activity.memoTextExtra.equals("null"))) {
				// Both counts must be integer text. For 2 and 1, reserveNum becomes "3". Text that
				// is not a number throws here, outside the try.
				int p1 = Integer.parseInt(this.activity.memoText);
				int p2 = Integer.parseInt(this.activity.memoTextExtra);
				this.activity.reserveNum = (p1 + p2 + "");
			} else {
				this.activity.reserveNum = "1";
			}
			// If any of these values is missing, the method returns here and the contact, phone
			// and address fields stay unchanged.
			if ((this.activity.userId == null)
					|| (this.activity.productId == null)
					|| (this.activity.memoText == null)
					|| (this.activity.finalPrice == null)
					|| (this.activity.sceneId == null)) {
				return;
			}
			this.activity.contactInput = this.activity.contactEdit
					.getText().toString();
			this.activity.phoneNumber = this.activity.phoneEdit.getText()
					.toString();
			// Literal "null" text in either field becomes an empty string.
			if ((this.activity.contactInput == null)
					|| (this.activity.contactInput.equals("null"))) {
				this.activity.contactInput = "";
			}
			if ((this.activity.phoneNumber == null)
					|| (this.activity.phoneNumber.equals("null"))) {
				this.activity.phoneNumber = "";
			}
			// The address id is read from UserPrefs at the moment the price reply arrives.
			UserPrefs userPrefs = new UserPrefs(
					this.activity.getApplicationContext());
			this.activity.addressId = userPrefs.getAddressId();
		}
	}

	protected void updateProgress(Integer... values) {
	}

	protected Object doInBackground(Object[] args) {
		return queryFinalPrice((String[]) args);
	}

	protected void onPostExecute(Object resultData) {
		showFinalPrice((String) resultData);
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
