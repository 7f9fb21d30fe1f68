/*
 * Loads the banner advertisements for a SlideShowView and rebuilds its slides. The background step
 * sends type, startposition and count to the advertised-product endpoint through HttpUtils.httpGet
 * and returns the raw reply. The UI-thread step parses the reply and clears the view's image, dot
 * and page lists. It turns each ad into a Goods whose setters serve as generic slots, appending
 * its image URL and the Goods in step. The ad's adstarget value chooses which extra target fields
 * are filled, and BannerClickListener later reads the same slots back; after the loop the task
 * sets pageCount and calls buildSlides.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Goods;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AdvertisementLoadTask extends AsyncTask<String, Integer, String> {
	private Context context;
	/**
	 * Image URL of the ad being parsed; it is overwritten for each ad, stored in goodsName and
	 * appended to imageUrls.
	 */
	private String avatar;
	private String type;

	private String startPosition;

	private String serverAddress;
	/**
	 * Shared slideshow whose lists and title fields this task writes; onPostExecute runs on the UI
	 * thread, so those writes happen there.
	 */
	final SlideShowView view;

	public AdvertisementLoadTask(SlideShowView slideShowView,Context context) {
		this.view=slideShowView;
		this.context = context;

		serverAddress = this.context.getString(R.string.defaultServerAddress);

	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(String... params) {

		// Params must be, in order, type, start position and count; fewer than three throws
		// ArrayIndexOutOfBoundsException on the worker thread.
		type = params[0];
		startPosition = params[1];
		String count = params[2];

		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("type", type);
		requestParams.put("startposition", startPosition);
		requestParams.put("count", count);

		// 获取服务器返
		String jsonResponse = HttpUtils.httpGet(context.getString(R.string.defaultServerAddress),
				"/api/v3.0/product/advertised", requestParams);

		return jsonResponse;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {

	}

	@Override
	protected void onPostExecute(String result) {

		// Any exception below, including a reply that is not JSON, is only printed, and the view
		// is left as far as the parse got.
		try {

			JSONObject jsonResponse = new JSONObject(result);

			// 正确返回码
			int resultCode = jsonResponse.getInt("result");

			// Only result 1 rebuilds the slides; any other code leaves the current slides
			// untouched.
			if (resultCode == 1) {
				// 广告全部内容
				JSONArray advertisementArray = jsonResponse.getJSONArray("AllAdvertisedProduct");
				// 清空列表
				view.imageUrls.clear();
				view.dotViews.clear();
				view.pageViews.clear();

				JSONObject allAdvertisingcontent = null;

				for (int i = 0; i < advertisementArray.length(); i++) {
					allAdvertisingcontent = (JSONObject) advertisementArray.get(i);

					// Repeats the same reads once per key in the object, which gives the same
					// values as a single pass; an ad object with no keys skips them and keeps the
					// previous ad's values.
					for (int j = 0; j < allAdvertisingcontent.length(); j++) {

						// A missing key yields an empty string rather than an exception.
						view.titleOne = allAdvertisingcontent.has("ads_id") ? allAdvertisingcontent.getString("ads_id") : "";
						view.titleTwo = allAdvertisingcontent.has("ads_publisher") ? allAdvertisingcontent.getString("ads_publisher")
								: "";
						view.titleThree = allAdvertisingcontent.has("ads_platform") ? allAdvertisingcontent.getString("ads_platform")
								: "";
						avatar = allAdvertisingcontent.has("ads_avatar") ? allAdvertisingcontent.getString("ads_avatar") : "";
						view.titleFour = allAdvertisingcontent.has("ads_externalurl") ? allAdvertisingcontent
								.getString("ads_externalurl") : "";
						view.titleSix = allAdvertisingcontent.has("ads_externalproductid") ? allAdvertisingcontent
								.getString("ads_externalproductid") : "";
						view.titleSeven = allAdvertisingcontent.has("ads_begintime") ? allAdvertisingcontent.getString("ads_begintime")
								: "";
						view.titleEight = allAdvertisingcontent.has("ads_endtime") ? allAdvertisingcontent.getString("ads_endtime") : "";
						view.titleNine = allAdvertisingcontent.has("adstarget") ? allAdvertisingcontent.getString("adstarget") : "";
					}

					// Slot mapping: shopId is ads_id, shopName is ads_publisher, goodsId is
					// ads_platform, goodsName is the avatar, price is ads_externalurl,
					// originalPrice is ads_externalproductid, stock is ads_begintime, sales is
					// ads_endtime and coverImage is adstarget, the field BannerClickListener
					// dispatches on.
					Goods advertisement = new Goods();
					advertisement.setShopId(view.titleOne);
					advertisement.setShopName(view.titleTwo);
					advertisement.setGoodsId(view.titleThree);
					advertisement.setGoodsName(avatar);
					advertisement.setPrice(view.titleFour);
					advertisement.setDetailImage(view.titleFive);
					advertisement.setOriginalPrice(view.titleSix);
					advertisement.setStock(view.titleSeven);
					advertisement.setSales(view.titleEight);
					advertisement.setCoverImage(view.titleNine);

					// The target type picks one extra slot; for example, adstarget "topic" with
					// topicid "12" sets category to "12". A type with no branch here keeps only
					// the common fields.
					if (view.titleNine.equals("product")) {
						if (allAdvertisingcontent.has("productid")) {
							advertisement.setReserve1(allAdvertisingcontent.getString("productid"));
						} else {
							advertisement.setReserve1("");
						}

					} else if (view.titleNine.equals("productlist")) {
						// Json串内容解析
						JSONObject JavaObject = new JSONObject(allAdvertisingcontent.getString("productfilter"));
						String producttype = JavaObject.has("producttype") ? JavaObject.getString("producttype") : "";
						advertisement.setUpdateTime(producttype);
						String iteml = JavaObject.has("item") ? JavaObject.getString("item") : "";
						// Note the near-identical keys: "location" goes to color, while
						// "plocations" goes to createTime.
						String plocations = JavaObject.has("location") ? JavaObject.getString("location") : "";
						String age = JavaObject.has("age") ? JavaObject.getString("age") : "";
						String vendor = JavaObject.has("vendor") ? JavaObject.getString("vendor") : "";
						String pdestplace = JavaObject.has("pdestplace") ? JavaObject.getString("pdestplace") : "";
						String pitem = JavaObject.has("pitem") ? JavaObject.getString("pitem") : "";
						String ptype = JavaObject.has("ptype") ? JavaObject.getString("ptype") : "";
						String pvendor = JavaObject.has("pvendor") ? JavaObject.getString("pvendor") : "";
						String plocation = JavaObject.has("plocations") ? JavaObject.getString("plocations") : "";

						advertisement.setBrand(iteml);
						advertisement.setColor(plocations);
						advertisement.setSize(age);
						advertisement.setWeight(vendor);
						advertisement.setUnit(pdestplace);
						advertisement.setDescription(pitem);
						advertisement.setRemark(ptype);
						advertisement.setStatus(pvendor);
						advertisement.setCreateTime(plocation);

					} else if (view.titleNine.equals("specialtopic")) {

						if (allAdvertisingcontent.has("specialtopicurl")) {
							// Overwrites the detailImage set above with the special topic URL,
							// which BannerClickListener passes on.
							advertisement.setDetailImage(allAdvertisingcontent.getString("specialtopicurl"));
						} else {
							advertisement.setDetailImage("");
						}
					} else if (view.titleNine.equals("topic")) {

						if (allAdvertisingcontent.has("topicid")) {
							advertisement.setCategory(allAdvertisingcontent.getString("topicid"));
						} else {
							advertisement.setCategory("");
						}

					} else if (view.titleNine.equals("activity")) {

						if (allAdvertisingcontent.has("activityid")) {
							advertisement.setReserve2(allAdvertisingcontent.getString("activityid"));
						} else {
							advertisement.setReserve2("");
						}

					} else if (view.titleNine.equals("activitylist")) {

						// Json串内容解析
						JSONObject JavaObject = new JSONObject(allAdvertisingcontent.getString("activityfilter"));
						String category_id = JavaObject.has("category_id") ? JavaObject.getString("category_id") : "";
						String plocations = JavaObject.has("location") ? JavaObject.getString("location") : "";
						// The "sort" value ends up in reserve4.
						String age = JavaObject.has("sort") ? JavaObject.getString("sort") : "";

						advertisement.setReserve3(category_id);
						advertisement.setColor(plocations);
						advertisement.setReserve4(age);

					} else if (view.titleNine.equals("subject")) {

						if (allAdvertisingcontent.has("subjectid")) {
							advertisement.setReserve5(allAdvertisingcontent.getString("subjectid"));
						} else {
							advertisement.setReserve5("");
						}

					} else if (view.titleNine.equals("zc")) {

						if (allAdvertisingcontent.has("zcid")) {
							advertisement.setReserve6(allAdvertisingcontent.getString("zcid"));
						} else {
							advertisement.setReserve6("");
						}

					} else if (view.titleNine.equals("zcshare")) {

						if (allAdvertisingcontent.has("zcshareurl")) {
							advertisement.setReserve7(allAdvertisingcontent.getString("zcshareurl"));
						} else {
							advertisement.setReserve7("");
						}

					}

					// Both lists grow together, so position i in imageUrls matches position i in
					// adList.
					view.imageUrls.add(avatar);

					view.adList.add(advertisement);

				}
				// pageCount equals the number of ads parsed from this response.
				view.pageCount = view.imageUrls.size();
				view.buildSlides(context);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

}
