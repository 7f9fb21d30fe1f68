/*
 * Asks the server for the final price of an order with the chosen counts, points, coupon and
 * discount, then acts on ConfirmationActivity. On success it writes the price to payFee and the
 * price label and sets fareType. It then opens the confirmation dialog when the label reads zero
 * or free, or otherwise starts OnlineActivity with the order details and closes the current
 * screen. Both paths rely on many ConfirmationActivity fields having been filled in before the
 * task runs.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.HashMap;

import org.json.JSONObject;

// 查询订单最终价格
class FinalPriceTask extends AsyncTask<String, Integer, String> {

	final ConfirmationActivity activity;
	private Context context;
	private boolean showProgress;

	private String productId;
	private String sessionId;

	private String adultCount;
	private String childCount;
	private String needInvoice;
	private String usePointCount;
	private String couponNo;
	private String discountNo;

	public FinalPriceTask(ConfirmationActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}

	@Override
	protected String doInBackground(String... params) {

		// Positional contract with PriceQueryClickListener: the eight values fill PID, SID,
		// Counts, CountsChild, NeedInvoice, UsePointCount, UseCouponNO and C2DiscountNO in that
		// order.
		productId = params[0];
		sessionId = params[1];
		adultCount = params[2];
		childCount = params[3];
		needInvoice = params[4];
		usePointCount = params[5];
		couponNo = params[6];
		discountNo = params[7];

		// A null or literal "null" discount number is sent as an empty string rather than the text
		// "null".
		if (discountNo == null || discountNo.equals("null")) {
			discountNo = "";
		}

		String url = "/api/v3.0/order/finalprice/query";
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("PID", productId);
		requestParams.put("SID", sessionId);
		requestParams.put("Counts", adultCount);
		requestParams.put("CountsChild", childCount);
		requestParams.put("NeedInvoice", needInvoice);
		requestParams.put("UsePointCount", usePointCount);
		requestParams.put("UseCouponNO", couponNo);
		requestParams.put("C2DiscountNO", discountNo);
		// Sent as a GET query; the raw body is returned for onPostExecute.
		String jsonData = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), url, requestParams);

		return jsonData;

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

	}

	protected void onPostExecute(String jsonData) {

		if (TextUtils.isEmpty(jsonData)) {
			// 如果服务器没有返回数据
			super.onPostExecute(jsonData);
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			// 如果服务器有返回数据
			boolean priceOk = false;
			try {
				JSONObject json = new JSONObject(jsonData);
				int result = json.getInt("result");

				if (result == 1) {
					// FinalPrice is read as text, so a JSON number such as 12.5 becomes "12.5".
					activity.payFee = json.getString("FinalPrice");
					// 刷新最终金额
					activity.cpPriceText.setText("￥" + activity.payFee);
					// Sets the activity's fareType flag to "true" once a price has been received.
					activity.fareType = "true";
					priceOk = true;
				} else {
					Toast.makeText(context, "链接失败",
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			// Without a successful price the task ends here, with the overlay hidden and the
			// screen otherwise unchanged.
			if (!priceOk) {
				return;
			}
			// An empty or "null" price resets payFee to "0.0" and goes no further.
			if ((activity.payFee == null) || (activity.payFee.equals("")) | (activity.payFee.equals("null"))) {

				activity.payFee = "0.0";

			} else {
				// Reread from the label so payFee matches what is shown; for example "￥25.0"
				// becomes "25.0".
				activity.payFee = activity.cpPriceText.getText().toString()
						.replaceAll("￥", "");
				// Head count as text: personCount "2" plus quantity "1" gives "3". Both fields
				// must parse as integers.
				String rNum = (Integer.parseInt(activity.personCount) + Integer
						.parseInt(activity.quantity)) + "";
				// Navigation happens only when all five of these fields are set; otherwise the
				// method ends here.
				if (activity.userId != null && activity.productId != null && activity.personCount != null &&
						activity.payFee != null && activity.sceneId != null   ) {

					// Contact and phone are normalised so a missing value travels as an empty
					// string.
					if (activity.contactItem == null || activity.contactItem.equals("null")) {

						activity.contactItem = "";
					}

					if (activity.phoneItem == null || activity.phoneItem.equals("null")) {

						activity.phoneItem = "";
					}

					// 重要，这里需要再次取得收件地址编号
					UserPrefs prefs = new UserPrefs(activity.getApplicationContext());
					// The address id is read from UserPrefs at this point so the latest stored
					// address is used.
					activity.addressId = prefs.getAddressId();

					// Compares the label text, so only "￥0.0", "￥0" or the free label skip payment
					// and ask for confirmation instead.
					if (activity.cpPriceText.getText().toString().equals("￥0.0") || activity.cpPriceText.getText().toString().equals("￥0") || activity.cpPriceText.getText().toString().equals("免费")) {

						activity.showConfirmDialog();

					} else {
						// 跳转到付款界面
						Intent intent3 = new Intent(activity, OnlineActivity.class);
						// Extra keys must match those the payment screen reads; payFee travels as
						// final_price and the head count as rnum.
						intent3.putExtra("total", activity.total);
						intent3.putExtra("orderName", activity.productName);
						intent3.putExtra("order_id", activity.orderNo);
						intent3.putExtra("product_id", activity.productId);
						intent3.putExtra("rnum", rNum);
						intent3.putExtra("scene_id", activity.sceneId);
						intent3.putExtra("zintegral", activity.integralNum);
						intent3.putExtra("lianxi_item", activity.contactItem);
						intent3.putExtra("deductibleTv", activity.deductibleText);
						intent3.putExtra("phoneet_item", activity.phoneItem);
						intent3.putExtra("CouponId", activity.couponNo);
						intent3.putExtra("invoicetype", activity.invoiceType);
						intent3.putExtra("address_id", activity.addressId);
						intent3.putExtra("invoiceheader", activity.invoiceHeader);
						intent3.putExtra("titlep", activity.titleType);
						intent3.putExtra("typeo", activity.orderType);
						intent3.putExtra("preorder_notes", activity.preorderNotes);
						intent3.putExtra("final_price", activity.payFee);

						activity.startActivity(intent3);
						// Finishing here removes the confirmation screen from the back stack once
						// payment starts.
						activity.finish();

					}

				}

			}// end final price
		}

	}

	@Override
	protected void onPreExecute() {
		// The overlay is shown only when the caller asks for it; PriceQueryClickListener passes
		// false.
		if (showProgress) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

}
