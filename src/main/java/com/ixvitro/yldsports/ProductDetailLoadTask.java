/*
 * Fetches one product's details by id on a background thread, sending it as pid. On the UI thread,
 * a result of 1 copies fields from SearchedProductDetail and starts ProductDetailsActivity with
 * them as extras. Any other result shows a toast.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.ProductDetailsActivity;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class ProductDetailLoadTask extends AsyncTask<String, Integer, String> {
	private Context context;
	private String serverAddress;
	String points;
	private String productId;
	String productType;
	private String vendorId;
	private String travelType;
	String productMarketPrice;
	String product17DongPrice;
	String hasCoupon;
	String hasPromotion;
	final SlideShowView view;
	public ProductDetailLoadTask(SlideShowView slideShowView,Context context) {
		this.view =slideShowView;
		this.context = context;

		serverAddress = this.context.getString(R.string.defaultServerAddress);

	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(String... params) {

		// params[0] must be the product id.
		productId = params[0];

		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("pid", productId);
		String jsonResponse = HttpUtils.httpGet(context.getString(R.string.defaultServerAddress),
				"/api/v3.0/product/searchdetail", requestParams);

		return jsonResponse;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {

	}

	@Override
	protected void onPostExecute(String result) {

		try {

			JSONObject jsonResponse = new JSONObject(result);

			// 正确返回码
			int resultCode = jsonResponse.getInt("result");
			if (resultCode == 1) {

				JSONObject listInfoObj = jsonResponse.getJSONObject("SearchedProductDetail");

				// Each getString throws if its key is missing; the catch then only prints, so no
				// screen opens and no toast shows.
				productId = listInfoObj.getString("product_id");
				productType = listInfoObj.getString("product_type");
				vendorId = listInfoObj.getString("product_vendorid");
				travelType = listInfoObj.getString("product_traveltype");
				productMarketPrice = listInfoObj.getString("productmarketprice");
				product17DongPrice = listInfoObj.getString("product17dongprice");
				hasCoupon = listInfoObj.getString("producthascoupon");
				hasPromotion = listInfoObj.getString("producthaspromotion");
				points = listInfoObj.getString("productpoints");

				Intent productDetailsActivity = new Intent(context,
						com.ixvitro.yldsports.Activity.ProductDetailsActivity.class);
				productDetailsActivity.putExtra("product_id", productId);
				productDetailsActivity.putExtra("product_vendorid", vendorId);
				// Both prices are prefixed with the fullwidth currency sign U+FFE5.
				productDetailsActivity.putExtra("productmarketprice", "\uffe5" + productMarketPrice);
				productDetailsActivity.putExtra("product17dongprice", "\uffe5" + product17DongPrice);
				productDetailsActivity.putExtra("producthascoupon", hasCoupon);
				productDetailsActivity.putExtra("producthaspromotion", hasPromotion);
				productDetailsActivity.putExtra("productpoints", points);

				// Travel types "4" and "5" get the fixed title 比赛报名; all others use the view's
				// category name for the product type.
				if (travelType.equals("4") || travelType.equals("5")) {
					productDetailsActivity.putExtra("title", "比赛报名");
				} else {
					productDetailsActivity.putExtra("title", view.getCategoryName(productType));
				}
				productDetailsActivity.putExtra("type", productType);
				context.startActivity(productDetailsActivity);
			} else {

				// Any result other than 1 shows the lianjias string as a short toast.
				Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();

			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
