/*
 * Background task that submits a new order to the server, then either completes it directly or
 * starts payment. onPreExecute shows the activity's loading spinner when asked. doInBackground
 * posts 17 positional parameters to /api/v3.0/order/add. onPostExecute parses the reply on the UI
 * thread and stores the returned trade number in activity.outTradeNo. It then passes that number
 * to OrderFinishTask2 or calls activity.pay(), reading and writing several OrderActivity fields
 * directly along the way.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class CreateOrderTask3 extends AsyncTask<String, Integer, String>
{
	/**
	 * 是否显示进度框
	 */
	private boolean showProgress = false;
	private String userId;
	private String productId;
	private String prepaid;
	private String counts;
	private String fullPrice;
	private String sceneId;
	private String usedPoints;
	private String paymentStatus;
	private String contacts;
	private String contactsPhone;
	private String remarks;
	
	private String invoiceType;
	private String notes;
	private String deliveryAddressId;
	private String invoiceHeader;
	private String zcSceneId;
	final OrderActivity activity;

	//上下文对象
	private Context context;
	public CreateOrderTask3(OrderActivity activity, Context context, boolean showProgress)
	{
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;

	}
	
	/**
	 * Runs on the worker thread. It expects at least 17 strings in a fixed order: user, product,
	 * prepaid, counts, full price, scene, used points, payment status, contact, phone, remarks,
	 * invoice type, address id, invoice header, traveller ids, notes and zc scene id. Fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected String createOrder(String... params)
	{
		userId = params[0];
		productId = params[1];
		prepaid = params[2];
		counts = params[3];
		fullPrice = params[4];
		sceneId = params[5];
		usedPoints = params[6];
		paymentStatus = params[7];
		contacts = params[8];
		contactsPhone = params[9];
		remarks = params[10];
		invoiceType = params[11];
		deliveryAddressId = params[12];
		invoiceHeader = params[13];
		// Slot 14 is written into the activity's deductibleText field, which is later sent as
		// preorder_travellerids. A null, or the literal text "null", becomes an empty string, and
		// notes below gets the same treatment.
		activity.deductibleText = params[14];
		if(activity.deductibleText==null||activity.deductibleText.equals("null")){
			activity.deductibleText = "";
		}
		notes = params[15];
		if(notes==null||notes.equals("null")){
			notes = "";
		}
		zcSceneId = params[16];
		// 构造入参
		HashMap<String, String> jsonParams = new HashMap<String, String>();	
		jsonParams.put("preorder_contacts", contacts);
		jsonParams.put("preorder_contactsphonenumber", contactsPhone);
		jsonParams.put("preorder_notes", notes);
		jsonParams.put("preorder_invoiceheader",  invoiceHeader);

		jsonParams.put("preorder_userid", userId);
		jsonParams.put("preorder_productid", productId);
		jsonParams.put("preorder_prepaid", prepaid);
		jsonParams.put("preorder_counts", counts);
		jsonParams.put("preorder_fullprice", fullPrice);
		
		jsonParams.put("preorder_sceneid", sceneId);
		jsonParams.put("preorder_usedpoints", usedPoints);
		jsonParams.put("preorder_paymentstatus", paymentStatus);
		jsonParams.put("preorder_remarks", remarks);
		
		jsonParams.put("preorder_invoicetype", invoiceType);
		jsonParams.put("preorder_deliveryaddressid", deliveryAddressId);
		jsonParams.put("preorder_travellerids", activity.deductibleText);
		// preorder_zcsceneid is added only when slot 16 is non-null and non-empty. Every other key
		// is always put, even when its value is null.
		if(zcSceneId!=null&&!zcSceneId.equals("")){
			jsonParams.put("preorder_zcsceneid", zcSceneId);
		}
		// Blocking POST to the server address taken from resources. The raw response string
		// becomes the argument of onPostExecute.
		String response = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),"/api/v3.0/order/add",jsonParams);
		return response;
	}
	
	protected void updateProgress(Integer... values){
		
	}

	@Override
	protected String doInBackground(String... params)
	{
		// 执行中
		return createOrder(params);
	}
	
	/**
	 * Runs on the UI thread. A null or empty result hides the spinner and shows load_data_error.
	 * Otherwise a result of 1 means the order was created, and OrderInfo.preorder_outtradeno is
	 * kept on the activity.
	 */
	protected void handleCreateResult(String result){
		if (TextUtils.isEmpty(result)){
			super.onPostExecute(result);
			// 取消进度框
			if(showProgress == true)
			{
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			// 弹出提示信息
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
		}else{

			try
			{
				JSONObject jsonObj = new JSONObject(result);
				int res = jsonObj.getInt("result");
				if(res == 1)
				{
					JSONObject order = jsonObj.getJSONObject("OrderInfo");
					activity.outTradeNo = order.getString("preorder_outtradeno");
					// The choice rests on the displayed price text. Exactly "￥0.0", "￥0" or "免费"
					// skips payment and finishes the order at once; any other text, e.g. "￥12.5",
					// goes to activity.pay().
					if(activity.priceText.getText().toString().equals("￥0.0")||activity.priceText.getText().toString().equals("￥0")
							||activity.priceText.getText().toString().equals("免费"))
					{
						OrderFinishTask2 task = new OrderFinishTask2(activity,context,false);
						task.execute(new String[]{activity.outTradeNo});
					}else{
						activity.pay();
					}
					
					
				}
				else
				{
					Toast.makeText(context, "创建订单失败", Toast.LENGTH_SHORT).show();
				}		
			}
			catch (Exception e)
			{
				// A malformed reply or a missing key lands here and is only printed. No toast is
				// shown, but the spinner is still hidden just below.
				e.printStackTrace();
			}
			// 取消进度框
			if(showProgress == true)
			{
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
		}
	}

	@Override
	protected void onPostExecute(String result)
	{
		handleCreateResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values)
	{
		updateProgress(values);
	}

	/**
	 * Runs on the UI thread before doInBackground, so when showProgress is true the spinner stays
	 * visible for the whole request.
	 */
	@Override
	protected void onPreExecute()
	{
		// 是否显示进度框
		if(showProgress == true)
		{
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

	
}
