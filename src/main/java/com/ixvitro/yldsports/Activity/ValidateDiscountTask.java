/*
 * Background task that checks a discount number for a product with the server and, if it is
 * accepted, shows the rebate and recalculates the final price. doInBackground posts C2DiscountNO
 * and PID to /api/v3.0/c2discount/validate. Once a reply parses, onPostExecute closes the rebate
 * dialog. It then either starts FinalPriceTask2 or clears deductibleText and shows the server's
 * errormsg.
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

class ValidateDiscountTask extends AsyncTask<Object, Integer, Object> {
	/**
	 * 是否显示进度框
	 */
	private boolean showProgress = false;
	private String productId;
	private String discountNo;
	final OrderActivity activity;

	public ValidateDiscountTask(OrderActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		// 上下文对象
		activity.context = context;
		this.showProgress = showProgress;
	}

	/**
	 * Expects params[0] as the product id and params[1] as the discount number.
	 */
	protected String validateDiscount(String... params) {
		// 构建入参
		productId = params[0];
		discountNo = params[1];
		// 构照参数
		HashMap<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("C2DiscountNO", discountNo);
		jsonParams.put("PID", productId);

		String response = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/c2discount/validate",
				jsonParams);
		return response;
	}

	protected void updateProgress(Integer... values) {

	}

	@Override
	protected Object doInBackground(Object... params) {
		// 执行中
		return validateDiscount((String[]) params);
	}

	protected void handleDiscountResult(String result) {
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			// 取消进度框
			if (showProgress == true) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			// 弹出提示信息
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			try {
				JSONObject jsonObj = new JSONObject(result);
				// Dismissed only once the reply is valid JSON. An empty reply or a parse failure
				// leaves the rebate dialog open.
				activity.rebateDialog.dismiss();
				int res = jsonObj.getInt("result");
				if (res == 1) {
					String discount = jsonObj.getString("DiscountAmount");
					// DiscountAmount is shown as sent, so "5" is displayed as "-￥5".
					activity.rebateText.setText("-￥" + discount);
					// FinalPriceTask2 receives eight activity fields in this order, including
					// couponCode and deductibleText as they stand now.
					FinalPriceTask2 task2 = new FinalPriceTask2(activity, activity.context, false);
					task2.execute(new String[]{activity.productId, activity.sceneId, activity.memoText, activity.memoTextExtra,
							activity.pointsUsed, activity.integralNum, activity.couponCode, activity.deductibleText});
				} else {
					// On rejection deductibleText is emptied before the toast. A missing errormsg
					// key throws and is only printed.
					activity.deductibleText = "";
					String msg = jsonObj.getString("errormsg");
					Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		handleDiscountResult((String) result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onPreExecute() {
		// 是否显示进度框
		if (showProgress == true) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

}
