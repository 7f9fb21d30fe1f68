package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载产品详情的轮播图片
 */
class LoadProductDetailsTask extends AsyncTask<String, Integer, String> {
	private Context context;
	final ProductDetailsSlideShowView slideShow;

	public LoadProductDetailsTask(ProductDetailsSlideShowView slideShow, Context context){
		this.slideShow = slideShow;
		this.context = context;
	}

	@Override
	protected String doInBackground(String... params) {
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("pid", params[0]);
		return HttpUtils.httpGet(context.getString(R.string.defaultServerAddress),
				"/api/v3.0/product/searchdetail", requestParams);
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			JSONObject jsonResponse = new JSONObject(result);
			if (jsonResponse.getInt("result") == 1) {
				JSONObject detail = jsonResponse.getJSONObject("SearchedProductDetail");
				JSONArray avatars = detail.getJSONArray("productavatars");
				for (int i = 0; i < avatars.length(); i++) {
					slideShow.imageUrls.add(avatars.getString(i));
				}
				slideShow.buildViews(context);
			} else {
				Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
