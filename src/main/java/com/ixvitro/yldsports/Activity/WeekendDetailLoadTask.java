package com.ixvitro.yldsports.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 旧版商品详情(WeekendAvtivity): 读取商品详情, 显示名称、价格、副标题和优惠券, 保存分享的标题和内容, 然后显示介绍和费用两页
 */
class WeekendDetailLoadTask extends AsyncTask<String, Integer, String> {
	final WeekendAvtivity activity;

	WeekendDetailLoadTask(WeekendAvtivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("pid", params[0]);
		parameters.put("user_id", params[1]);
		return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/searchdetail",
				parameters);
	}

	@Override
	protected void onPostExecute(String result) {
		if (TextUtils.isEmpty(result)) {
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("result") != 1) {
				Toast.makeText(activity, activity.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
				return;
			}
			JSONObject json = jsonObject.getJSONObject("SearchedProductDetail");
			activity.product_Name = json.getString("product_name");
			String subtitle = json.getString("product_auditfailreason");
			activity.detailsTitle.setText(HomeActivity.getTypeName(json.getString("product_type"), activity));
			activity.productName.setText(activity.product_Name);
			activity.subheadingName.setText(subtitle.equals("null") ? activity.product_Name : subtitle);
			activity.groupPrice.setText("￥" + json.getString("product17dongprice"));
			activity.nowPrice.setText("￥" + json.getString("productmarketprice"));
			activity.couponsName.setText(json.getString("product_couponwhenorder").split("[.]")[0] + "元优惠券");
			if ("false".equalsIgnoreCase(json.getString("producthascoupon"))) {
				activity.receiveCouponLayout.setVisibility(View.GONE);
				activity.lineLayout.setVisibility(View.GONE);
			}
			// 分享的标题和内容
			activity.unusedTextS = activity.product_Name;
			activity.unusedTextQ = subtitle;
			activity.extras = new Bundle();
			activity.extras.putString("product_description", json.getString("product_description"));
			activity.extras.putString("product_paymentdescription", json.getString("product_paymentdescription"));
			activity.handler.obtainMessage(1003).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
