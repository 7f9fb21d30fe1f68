/*
 * Creates a preorder on the server and, when that succeeds, hands off to competition registration.
 * doInBackground posts fourteen positional string arguments as preorder_ fields to the order add
 * endpoint at the default server address. On the UI thread, handleResult stores the returned
 * preorder id in payTitle and the out-trade number in payAmount on the StartinglActivity, then
 * starts CompetitionRegisterTask, which reads those fields.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class CreateOrderTask4 extends AsyncTask<String, Integer, String> {
	boolean silent;
	private String contacts;
	private String contactsPhone;
	private String invoiceType;
	private String invoiceHeader;
	private String userId;
	private String productId;
	private String prepaid;
	private String counts;
	private String fullPrice;
	private String usedPoints;
	private String remarks;
	private String sceneId;
	private String paymentStatus;
	private String deliveryAddressId;
	final private StartinglActivity activity;
	private Context context;

	public CreateOrderTask4(StartinglActivity activity, Context context, boolean silent) {
		this.activity = activity;
		this.context = context;
		this.silent = silent;

	}

	 protected String createOrder(String... t) {
		 // Callers must pass at least 14 values in this order: user id, product id, prepaid,
		 // counts, full price, scene id, used points, payment status, contact name, contact phone,
		 // remarks, invoice type, delivery address id, invoice header.
		 userId = t[0];
		productId = t[1];
		prepaid = t[2];
		counts = t[3];
		fullPrice = t[4];
		 sceneId = t[5];
		usedPoints = t[6];
		 paymentStatus = t[7];
		contacts = t[8];
		 contactsPhone = t[9];
		 remarks = t[10];
		invoiceType = t[11];
		 deliveryAddressId = t[12];
		invoiceHeader = t[13];

		Map<String, String> params = new HashMap<String, String>();
		params.put("preorder_contacts", contacts);
		params.put("preorder_contactsphonenumber", contactsPhone);
		params.put("preorder_invoiceheader", invoiceHeader);
		params.put("preorder_userid", userId);
		params.put("preorder_productid", productId);
		params.put("preorder_prepaid", prepaid);
		params.put("preorder_counts", counts);
		params.put("preorder_fullprice", fullPrice);
		params.put("preorder_sceneid", sceneId);
		params.put("preorder_usedpoints", usedPoints);
		params.put("preorder_paymentstatus", paymentStatus);
		params.put("preorder_remarks", remarks);
		params.put("preorder_invoicetype", invoiceType);
		params.put("preorder_deliveryaddressid", deliveryAddressId);

		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/order/add", params);
	}

	protected void updateProgress(Integer... values) {
	}

	 protected void handleResult(String s) {
		// A null or empty body means the request failed, and the activity's application context
		// shows the load error toast.
		if (TextUtils.isEmpty(s)) {
			super.onPostExecute(s);
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject obj = new JSONObject(s);
			int result = obj.getInt("result");
			if (result == 1) {
				JSONObject orderJson = obj.getJSONObject("OrderInfo");
				activity.payTitle = orderJson.getString("preorder_id");
				activity.payAmount = orderJson.getString("preorder_outtradeno");
				// Started only here, after both fields are set, because the registration body
				// sends payTitle as OrderID.
				new CompetitionRegisterTask(activity).execute();
			}

			else {
				Toast.makeText(context, "创建订单失败", Toast.LENGTH_SHORT).show();
			}
			Log.d("17DONG", "Step2: order status: " + result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... params) {
		return createOrder(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onPostExecute(String s) {
		handleResult(s);
	}

}
