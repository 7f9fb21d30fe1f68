/*
 * Loads the home screen's advertisement data in the background and passes each section to the
 * HomeActivity. The caller executes the task with string parameters. doInBackground runs
 * requestAds on a worker thread, which sends an HTTP GET, and onPostExecute passes the response
 * string to parseAds on the UI thread. parseAds reads requestType, which requestAds stored
 * earlier, so the two must run in that order on the same task instance. However parsing ends, the
 * activity's pull-to-refresh view is told the refresh is complete.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Goods;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告加载的异步任务类
 */
class AdsLoadTask extends AsyncTask {
    /**
     * Receives the parsed section arrays. Its handler, adsByPosition map and refreshScrollView are
     * also used once parsing is done.
     */
    final HomeActivity activity;
    private String serverAddress;
    /**
     * Set by requestAds on the worker thread and read by parseAds to choose between the "all" and
     * "rbads" branches. Any other value skips all parsing after the result check.
     */
    private String requestType;
    private String startPosition;

    private Context context;

    /**
     * Scratch fields filled from the current ad object in parseAds before they are copied into a
     * Goods.
     */
    private String adId,
            adPublisher,
            adPlatform,
            adAvatar,
            adExternalUrl,
            adExternalProductId,
            adBeginTime,
            adEndTime,
            adType,
            adLink;

    /**
     * The context is used here only to read the server address string resource.
     */
    public AdsLoadTask(HomeActivity homeActivity, Context context) {
        this.activity = homeActivity;
        this.context = context;
        serverAddress = this.context.getString(R.string.defaultServerAddress);
    }

    @Override
    protected void onPreExecute() {
        // 任务开始时调用
    }

    /**
     * The cast requires execute to receive an actual String[], for example execute(new
     * String[]{...}). An Object[] holding strings fails with ClassCastException.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // 在工作线程中完成异步任务
        return requestAds((String[]) params);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // 更新异步任务的进度
        updateProgress((Integer[]) values);
    }

    /**
     * Runs on the UI thread, so parseAds can touch the activity's views directly. result is the
     * raw string returned by requestAds.
     */
    @Override
    protected void onPostExecute(Object result) {
        // 在UI线程中完成数据更新操作
        parseAds((String) result);
    }

    /**
     * 根据服务器请求数据
     * @param params 请求参数
     * @return 服务器返回的字符串
     */
    protected String requestAds(String... params) {
        // Kept in a field because parseAds needs it later, when it runs on the UI thread.
        requestType = params[0];
        startPosition = params[1];
        String count = params[2];
        // 向服务器发送请求
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Example: execute(new String[]{"all", "0", "10"}) sends type=all, startposition=0 and
        // count=10.
        paramMap.put("type", requestType);
        paramMap.put("startposition", startPosition);
        paramMap.put("count", count);

        // Blocking GET on the worker thread against the server address resource and the
        // advertised-product path. The response string is returned unchanged to onPostExecute.
        String resp = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/product/advertised", paramMap);
        return resp;
    }

    /**
     * 解析服务器返回的json字符串
     * @param response 服务器返回的json字符串
     */
    protected void parseAds(String response) {
        try {
            // A non-JSON response or a missing key throws here or below. The exception is caught
            // at the end, so the refresh indicator is still dismissed.
            JSONObject jsResp = new JSONObject(response);
            // Any result other than 1 skips all parsing, and only the finally block runs.
            if (jsResp.getInt("result") == 1) {                     // 1表示正确返回
                // The "all" request expects every section key below. getJSONArray throws on the
                // first missing one, and the sections after it are never passed to the activity.
                if ("all".equals(requestType)) {                    // 请求的是所有广告
                    // A missing AllAdvertisedProduct key aborts here, before any section reaches
                    // the activity.
                    JSONArray allAds = jsResp.getJSONArray("AllAdvertisedProduct");
                    // 1.大广告
                    JSONArray bigAds = jsResp.getJSONArray("BigAdsInfo");
                    // The second argument is a tag naming the screen position the array belongs
                    // to.
                    activity.parseAds(bigAds, "bigads");
                    // 2.小广告
                    JSONArray smallAds = jsResp.getJSONArray("SmallAdsInfo");
                    activity.parseAds(smallAds, "smaads");
                    // 3.区域一
                    JSONArray regionOneOneAds = jsResp.getJSONArray("R1_1");
                    activity.parseAds(regionOneOneAds, "R1_1");
                    JSONArray regionOneTwoAds = jsResp.getJSONArray("R1_2");
                    activity.parseAds(regionOneTwoAds, "R1_2");
                    JSONArray regionOneThreeAds = jsResp.getJSONArray("R1_3");
                    activity.parseAds(regionOneThreeAds, "R1_3");

                    // 4.区域二
                    JSONArray regionTwoOneAdsNext = jsResp.getJSONArray("R2_1");
                    activity.parseAds(regionTwoOneAdsNext, "R2_1");
                    JSONArray regionTwoTwoAdsNext = jsResp.getJSONArray("R2_2");
                    activity.parseAds(regionTwoTwoAdsNext, "R2_2");

                    // 5.区域三
                    JSONArray regionThreeOneAds = jsResp.getJSONArray("R3_1");
                    activity.parseAds(regionThreeOneAds, "R3_1");
                    JSONArray regionThreeTwoAds = jsResp.getJSONArray("R3_2");
                    activity.parseAds(regionThreeTwoAds, "R3_2");
                    JSONArray regionThreeThreeAds = jsResp.getJSONArray("R3_3");
                    activity.parseAds(regionThreeThreeAds, "R3_3");

                    // 6.区域四
                    JSONArray regionFourOneAds = jsResp.getJSONArray("R4_1");
                    activity.parseAds(regionFourOneAds, "R4_1");
                    JSONArray regionFourTwoAds = jsResp.getJSONArray("R4_2");
                    activity.parseAds(regionFourTwoAds, "R4_2");
                    JSONArray regionFourThreeAds = jsResp.getJSONArray("R4_3");
                    activity.parseAds(regionFourThreeAds, "R4_3");

                    // 7.RB广告
                    JSONArray bottomAds = jsResp.getJSONArray("RB");
                    activity.parseAds(bottomAds, "RB");

                    // Each element of AllAdvertisedProduct is turned into a Goods. A field missing
                    // from an element becomes an empty string.
                    for (int i = 0; i < allAds.length(); i++) {
                        // The cast assumes every element is a JSON object. Any other element type
                        // throws ClassCastException and ends parsing of the remaining ads.
                        JSONObject ads = (JSONObject) allAds.get(i);
                        for (int j = 0; j < ads.length(); j++) {
                            // 读取广告字段
                            adId = ads.has("ads_id") ? ads.getString("ads_id") : "";
                            adPublisher = ads.has("ads_publisher") ? ads.getString("ads_publisher") : "";
                            adPlatform = ads.has("ads_platform") ? ads.getString("ads_platform") : "";
                            adAvatar = ads.has("ads_avatar") ? ads.getString("ads_avatar") : "";
                            adExternalUrl = ads.has("ads_externalurl") ? ads.getString("ads_externalurl") : "";
                            adExternalProductId = ads.has("ads_externalproductid") ? ads.getString("ads_externalproductid") : "";
                            adBeginTime = ads.has("ads_begintime") ? ads.getString("ads_begintime") : "";
                            adEndTime = ads.has("ads_endtime") ? ads.getString("ads_endtime") : "";
                            adType = ads.has("adstarget") ? ads.getString("adstarget") : "";
                        }
                        // Goods setters serve as general slots here. For example, the ad id goes
                        // into shopId, the publisher into shopName and the adstarget value into
                        // coverImage.
                        Goods goods = new Goods();
                        goods.setShopId(adId);
                        goods.setShopName(adPublisher);
                        goods.setGoodsId(adPlatform);
                        goods.setGoodsName(adAvatar);
                        goods.setPrice(adExternalUrl);
                        goods.setDetailImage(adLink);
                        goods.setOriginalPrice(adExternalProductId);
                        goods.setStock(adBeginTime);
                        goods.setSales(adEndTime);
                        goods.setCoverImage(adType);
                        // adstarget decides which extra key is read, and an unlisted or empty
                        // target gets no extra fields. Example: adstarget "topic" with topicid
                        // "42" sets category to "42".
                        if (adType.equals("product")) {
                            // 商品ID
                            goods.setReserve1(ads.has("productid") ? ads.getString("productid") : "");
                        } else if (adType.equals("productlist")) {
                            // 商品过滤条件
                            JSONObject productFilter = new JSONObject(ads.getString("productfilter"));
                            // productfilter holds a nested JSON string that is parsed again.
                            // getString throws if the key is absent, which ends parsing of all
                            // remaining ads.
                            goods.setUpdateTime(productFilter.has("producttype") ? productFilter.getString("producttype") : "");
                            String productPartype = productFilter.has("item") ? productFilter.getString("item") : "";
                            String productPlocations = productFilter.has("location") ? productFilter.getString("location") : "";
                            String productPage = productFilter.has("age") ? productFilter.getString("age") : "";
                            String productPvendor = productFilter.has("vendor") ? productFilter.getString("vendor") : "";
                            String productPdestplace = productFilter.has("pdestplace") ? productFilter.getString("pdestplace") : "";
                            String productPitem = productFilter.has("pitem") ? productFilter.getString("pitem") : "";
                            String productPtype = productFilter.has("ptype") ? productFilter.getString("ptype") : "";
                            String productPstatus = productFilter.has("pvendor") ? productFilter.getString("pvendor") : "";
                            String productPcreatetime = productFilter.has("plocations") ? productFilter.getString("plocations") : "";
                            // Filter values are copied into Goods slots as they are. For example,
                            // item goes into brand, location into color and age into size.
                            goods.setBrand(productPartype);
                            goods.setColor(productPlocations);
                            goods.setSize(productPage);
                            goods.setWeight(productPvendor);
                            goods.setUnit(productPdestplace);
                            goods.setDescription(productPitem);
                            goods.setRemark(productPtype);
                            goods.setStatus(productPstatus);
                            goods.setCreateTime(productPcreatetime);
                        } else if (adType.equals("specialtopic")) {
                            // For specialtopic, the detail image slot set earlier is overwritten
                            // with specialtopicurl.
                            goods.setDetailImage(ads.has("specialtopicurl") ? ads.getString("specialtopicurl") : "");
                        } else if (adType.equals("topic")) {
                            goods.setCategory(ads.has("topicid") ? ads.getString("topicid") : "");
                        } else if (adType.equals("activity")) {
                            goods.setReserve2(ads.has("activityid") ? ads.getString("activityid") : "");
                        } else if (adType.equals("activitylist")) {
                            // 活动过滤条件
                            JSONObject activityFilter = new JSONObject(ads.getString("activityfilter"));
                            // activityfilter is likewise a nested JSON string. Its category_id,
                            // location and sort go into reserve3, color and reserve4.
                            String acCatalog = activityFilter.has("category_id") ? activityFilter.getString("category_id") : "";
                            String acLocation = activityFilter.has("location") ? activityFilter.getString("location") : "";
                            String acSort = activityFilter.has("sort") ? activityFilter.getString("sort") : "";
                            goods.setReserve3(acCatalog);
                            goods.setColor(acLocation);
                            goods.setReserve4(acSort);
                        } else if (adType.equals("subject")) {
                            goods.setReserve5(ads.has("subjectid") ? ads.getString("subjectid") : "");
                        } else if (adType.equals("zc")) {
                            goods.setReserve6(ads.has("zcid") ? ads.getString("zcid") : "");
                        } else if (adType.equals("zcshare")) {
                            goods.setReserve7(ads.has("zcshareurl") ? ads.getString("zcshareurl") : "");
                        }
                    }
                } else if ("rbads".equals(requestType)) {       // 请求的只是RB广告
                    // Only the RB section is read for this request type. The activity's value
                    // under the same tag is then posted to its handler as message 1015.
                    JSONArray bottomAds = jsResp.getJSONArray("RB");
                    activity.parseAds(bottomAds, "RB");
                    // 1015: RB广告加载完成
                    Message msg = activity.handler.obtainMessage(1015);
                    msg.obj = activity.adsByPosition.get("RB");
                    msg.sendToTarget();
                }
            }
        } catch (Exception e) {
            // Errors are only logged. In the rbads branch, a failure before the message is built
            // means no 1015 message is sent.
            e.printStackTrace();
        } finally {
            // Runs on success, on failure and for unknown request types alike, so the
            // pull-to-refresh indicator does not stay visible.
            activity.refreshScrollView.onRefreshComplete();
        }
    }

    /**
     * 在UI线程中更新进度显示
     * @param args
     */
    protected void updateProgress(Integer... args) {
    }
}
