/*
 * Fetches the advertised-product feed in the background, then parses it on the UI thread. Each
 * named ad group goes to the SplashScreen's parseAds, and the static slide lists are rebuilt from
 * the AllAdvertisedProduct entries. Every slide becomes a Goods whose setters carry ad fields
 * under unrelated names, with extra fields chosen by the entry's target kind. The finally block in
 * parseAds always starts AppIconListTask, so this request always leads into the icon list request,
 * whatever the outcome.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Goods;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AdvertisedProductTask extends
		AsyncTask<String, Integer, String> {
	
	/**
	 * Scratch fields for the slide entry being parsed; the slide loop overwrites them before
	 * copying them into a Goods.
	 */
	private String adsId;
	private String publisher;
	private String platform;
	private String avatar;
	private String externalUrl;
	private String externalProductId;
	private String beginTime;
	private String endTime;
	private String adsTarget;
	/**
	 * Receives every parsed ad group and is passed on to the next task in the chain.
	 */
	final SplashScreen screen;

	private Context context=null;

	public AdvertisedProductTask(SplashScreen sComm, Context cont) {
		screen=sComm;
		context=cont;
		context.getString(R.string.defaultServerAddress);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchAds(params);
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the UI thread, so parseAds may touch the splash screen and its lists directly.
		parseAds(result);

	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}

	/**
	 * Runs on the background thread: a GET to the configured default server at the
	 * advertised-product path with an empty parameter map, whose result goes unchanged to
	 * onPostExecute.
	 */
	protected String fetchAds(String... params) {
		HashMap<String, String> data = new HashMap<String, String>();
		String result = "";
		
		result=HttpUtils.httpGet(context.getString(R.string.defaultServerAddress), "/api/v3.0/product/advertised", data);

		return result;
	}

	protected void reportProgress(Integer[] progress) {
	}

	protected void parseAds(String result) {
		
		try {
			JSONObject jsonObj = new JSONObject(result);
			// A result code other than 1 stops parsing, but the finally block still starts the
			// icon list task, so startup carries on without ads.
			int r = jsonObj.getInt("result");
			if (r != 1) {
				return;
			}
			// getJSONArray throws when a key is missing, so every group key below must be present;
			// one missing key skips all later groups and the whole slide loop.
			JSONArray sildeInfo = jsonObj.getJSONArray("AllAdvertisedProduct");
			
			//大图广告
			JSONArray BigAds = jsonObj.getJSONArray("BigAdsInfo");
			// Each group is handed to the splash screen together with a fixed tag string naming
			// it.
			screen.parseAds(BigAds, "bigads");
			
			//小图广告
			JSONArray SmallAds = jsonObj.getJSONArray("SmallAdsInfo");
			screen.parseAds(SmallAds, "smaads");
			
			//R1_1
			JSONArray R1_1Ads = jsonObj.getJSONArray("R1_1");
			screen.parseAds(R1_1Ads, "R1_1");
			
			//R1_2
			JSONArray R1_2Ads = jsonObj.getJSONArray("R1_2");
			screen.parseAds(R1_2Ads, "R1_2");
			
			//R1_3
			JSONArray R1_3Ads = jsonObj.getJSONArray("R1_3");
			screen.parseAds(R1_3Ads, "R1_3");
			
			//R2_1
			JSONArray R2_1Ads = jsonObj.getJSONArray("R2_1");
			screen.parseAds(R2_1Ads, "R2_1");
			
			//R2_2
			JSONArray R2_2Ads = jsonObj.getJSONArray("R2_2");
			screen.parseAds(R2_2Ads, "R2_2");
			
			//R3_1
			JSONArray R3_1Ads = jsonObj.getJSONArray("R3_1");
			screen.parseAds(R3_1Ads, "R3_1");
			
			//R3_2
			JSONArray R3_2Ads = jsonObj.getJSONArray("R3_2");
			screen.parseAds(R3_2Ads, "R3_2");
			
			//R3_3
			JSONArray R3_3Ads = jsonObj.getJSONArray("R3_3");
			screen.parseAds(R3_3Ads, "R3_3");
			
			//R4_1
			JSONArray R4_1Ads = jsonObj.getJSONArray("R4_1");
			screen.parseAds(R4_1Ads, "R4_1");
			
			//R4_2
			JSONArray R4_2Ads = jsonObj.getJSONArray("R4_2");
			screen.parseAds(R4_2Ads, "R4_2");
			
			//R4_3
			JSONArray R4_3Ads = jsonObj.getJSONArray("R4_3");
			screen.parseAds(R4_3Ads, "R4_3");
			
			//RB
			JSONArray RBAds = jsonObj.getJSONArray("RB");
			screen.parseAds(RBAds, "RB");
			
			//开机广告
			JSONObject lunchAd= jsonObj.getJSONObject("LaunchAD");
			// LaunchAD arrives as a single object, so it is wrapped in a one-element array to fit
			// the same parseAds signature.
			JSONArray LaunchAD =new JSONArray();
			LaunchAD.put(lunchAd);
			screen.parseAds(LaunchAD, "LaunchAD");
			

			// Emptied so this run's slide images replace any held from earlier.
			SplashScreen.slideImages.clear();

			for (int i = 0; i < sildeInfo.length(); i++)
			{
				JSONObject objectSilde = (JSONObject) sildeInfo.get(i);
				
				for (int j = 0; j < objectSilde.length(); j++) 
				{
					// A missing key yields an empty string rather than a JSONException.
					adsId = objectSilde.has("ads_id") ? objectSilde.getString("ads_id") : "";
					publisher = objectSilde.has("ads_publisher") ? objectSilde.getString("ads_publisher") : "";
					platform = objectSilde.has("ads_platform") ? objectSilde.getString("ads_platform") : "";
					avatar = objectSilde.has("ads_avatar") ? objectSilde.getString("ads_avatar") : "";
					externalUrl = objectSilde.has("ads_externalurl") ? objectSilde.getString("ads_externalurl") : "";
					externalProductId = objectSilde.has("ads_externalproductid") ? objectSilde.getString("ads_externalproductid") : "";
					beginTime = objectSilde.has("ads_begintime") ? objectSilde.getString("ads_begintime") : "";
					endTime = objectSilde.has("ads_endtime") ? objectSilde.getString("ads_endtime") : "";
					adsTarget = objectSilde.has("adstarget") ? objectSilde.getString("adstarget") : "";
				}
				
				// Goods is only a carrier here, so its field names do not describe their contents:
				// the external URL sits in price, the begin and end times in stock and sales, and
				// the target kind in coverImage.
				Goods goods = new Goods();
				goods.setShopId(adsId);
				goods.setShopName(publisher);
				goods.setGoodsId(platform);
				goods.setGoodsName(avatar);
				goods.setPrice(externalUrl);
				goods.setOriginalPrice(externalProductId);
				goods.setStock(beginTime);
				goods.setSales(endTime);
				goods.setCoverImage(adsTarget);
				
				// The target kind selects which extra fields are copied; unknown kinds, including
				// an empty one, keep only the common fields above.
				if(adsTarget.equals("product"))
				{
					String productid = objectSilde.has("productid") ? objectSilde.getString("productid") : "";
					goods.setReserve1(productid);

				}
				else if(adsTarget.equals("productlist"))
				{
					// productfilter holds a JSON document encoded as a string; if the key is
					// absent, getString throws, the outer catch stops the remaining slides, and
					// slides already added stay in the lists.
					JSONObject productFilter = new JSONObject(objectSilde.getString("productfilter"));
					
					String productType = productFilter.has("producttype") ? productFilter.getString("producttype") : "";
					String item = productFilter.has("item") ? productFilter.getString("item") : "";
					String color = productFilter.has("location") ? productFilter.getString("location") : "";
					String size = productFilter.has("age") ? productFilter.getString("age") : "";
					String weight = productFilter.has("vendor") ? productFilter.getString("vendor") : "";
					String unit = productFilter.has("pdestplace") ? productFilter.getString("pdestplace") : "";
					String parameters = productFilter.has("pitem") ? productFilter.getString("pitem") : "";
					String remark = productFilter.has("ptype") ? productFilter.getString("ptype") : "";
					String status = productFilter.has("pvendor") ? productFilter.getString("pvendor") : "";
					String createTime = productFilter.has("plocations") ? productFilter.getString("plocations") : "";
					
					goods.setUpdateTime(productType);
					goods.setBrand(item);
					goods.setColor(color);
					goods.setSize(size);
					goods.setWeight(weight);
					goods.setUnit(unit);
					goods.setDescription(parameters);
					goods.setRemark(remark);
					goods.setStatus(status);
					goods.setCreateTime(createTime);
				}
				else if(adsTarget.equals("specialtopic"))
				{
					String detailImage = objectSilde.has("specialtopicurl") ? objectSilde.getString("specialtopicurl") : "";
					goods.setDetailImage(detailImage);
				}
				else if(adsTarget.equals("topic"))
				{
					String category = objectSilde.has("topicid") ? objectSilde.getString("topicid") : "";
					goods.setCategory(category);
				}
				else if(adsTarget.equals("activity"))
				{
					String activityid = objectSilde.has("activityid") ? objectSilde.getString("activityid") : "";
					goods.setReserve2(activityid);
				}
				else if(adsTarget.equals("activitylist"))
				{
					// Example: an activityfilter of {'category_id':'3','sort':'new'} gives
					// reserve3 '3', color '' because location is absent, and reserve4 'new'.
					JSONObject activityFilter = new JSONObject(objectSilde.getString("activityfilter"));
					
					String activitytype = activityFilter.has("category_id") ? activityFilter.getString("category_id") : "";
					String item = activityFilter.has("location") ? activityFilter.getString("location") : "";
					String sort = activityFilter.has("sort") ? activityFilter.getString("sort") : "";
					
					goods.setReserve3(activitytype);
					goods.setColor(item);
					goods.setReserve4(sort);
				}
				else if(adsTarget.equals("subject"))
				{
					
					String specialtopic = objectSilde.has("subjectid") ? objectSilde.getString("subjectid") : "";
					goods.setReserve5(specialtopic);
					
				}
				else if(adsTarget.equals("zc"))
				{
					String NYZC = objectSilde.has("zcid") ? objectSilde.getString("zcid") : "";
					goods.setReserve6(NYZC);
				}
				else if(adsTarget.equals("zcshare"))
				{
					String NYZCSHARE = objectSilde.has("zcshareurl") ? objectSilde.getString("zcshareurl") : "";
					goods.setReserve7(NYZCSHARE);
				}
		
				// Added only after all target-specific fields are set, so an entry that throws
				// partway is left out of both lists.
				SplashScreen.slideImages.add(avatar);
				SplashScreen.slideList.add(goods);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			// Runs whether parsing succeeded, returned early or threw, so the icon list request
			// always follows; it needs screen and context, which is why this task keeps them.
			new AppIconListTask(this.screen, this.context).execute();
		}

	}
}
