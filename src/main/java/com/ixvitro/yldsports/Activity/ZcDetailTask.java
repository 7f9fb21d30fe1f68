/*
 * Loads one crowdfunding item's details with a background GET and fills CrowdFundedDeatilsActivity
 * on the UI thread. It sets shared fields such as prices, product id, scene ids and name, then the
 * image slideshow, text views and button states. Last, it loads the HTML description into a
 * WebView. execute takes the zc id only. SceneVerifyTask later puts several of these shared fields
 * into its order intent, so they are available only after this task succeeds. When showProgress is
 * true, the loading overlay is shown before the request and hidden after either kind of reply.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询Zc详情
 * 
 */
class ZcDetailTask extends AsyncTask<String, Integer, String> {
    /**
     * <ZcDetail>里面的变量
     */
    String limitUpper, zcId, sortWeight, limitLow, status, endTime, sellCount, description;
    /**
     * Image URLs from zc_avatars, rebuilt on each successful reply and handed to the slideshow.
     */
    ArrayList<String> avatars;
    /**
     * Controls the loading overlay in onPreExecute and in both branches of handleResult.
     */
    private boolean showProgress;
    private Context context;
    /**
     * Target of every UI update and of the shared price, product and scene fields.
     */
    final CrowdFundedDeatilsActivity activity;

    public ZcDetailTask(CrowdFundedDeatilsActivity crowdFundedDeatilsActivity, Context context, boolean showProgress) {
        this.activity = crowdFundedDeatilsActivity;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread, so the overlay is visible before the request starts.
        if (showProgress) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return requestDetail(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    /*
     * 请求众筹详情
     */
    protected String requestDetail(String... params) {
        String zc_id = params[0];
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("zc_id", zc_id);
        String serviceAddr = activity.getString(R.string.defaultServerAddress);
        String resourceAddr = "/api/v3.0/zc/detail";
        // Blocking GET on the worker thread with zc_id as the only parameter.
        String json = HttpUtils.httpGet(serviceAddr, resourceAddr, map);
        return json;
    }

    protected void updateProgress(Integer... values) {
    }

    /**
     * 处理查询结果
     */
    protected void handleResult(String result) {

        // A null or empty reply hides the overlay if it was shown and shows the load error; no
        // view is filled.
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if (showProgress == true) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                final int res = jsonObject.getInt("result");
                // 为1,则显示众筹详情
                if (res == 1) {

                    // This empty object is replaced by the assignment on the next line.
                    JSONObject jsonObjectzcdetail = new JSONObject();
                    // getJSONObject throws if ZcDetail is missing, and each getString below throws
                    // on a missing key. Fields assigned before the failing key keep their new
                    // values, while later fields and all views stay unchanged.
                    jsonObjectzcdetail = jsonObject.getJSONObject("ZcDetail");
                    // 得到zc详情
                    limitUpper = jsonObjectzcdetail.getString("zc_limitupper");
                    // Stored on the task only; activity.zcId is not set here.
                    this.zcId = jsonObjectzcdetail.getString("zc_id");
                    activity.zcHighPrice = jsonObjectzcdetail.getString("zc_price_high");
                    activity.productId = jsonObjectzcdetail.getString("zc_productid");
                    activity. zcLowPrice = jsonObjectzcdetail.getString("zc_price_low");
                    sortWeight = jsonObjectzcdetail.getString("zc_sortweight");
                    limitLow = jsonObjectzcdetail.getString("zc_limitlow");
                    status = jsonObjectzcdetail.getString("zc_status");
                    activity. zcName = jsonObjectzcdetail.getString("zc_name");
                    activity.lowPriceSceneId = jsonObjectzcdetail.getString("zc_price_low_sceneid");
                    activity. maxDeductiblePoints = jsonObjectzcdetail.getString("zc_product_maxdeductiblepoints");// 可抵用积分
                    activity.highPriceSceneId = jsonObjectzcdetail.getString("zc_price_high_sceneid");
                    description = jsonObjectzcdetail.getString("zc_description");// 详情
                    endTime = jsonObjectzcdetail.getString("zc_endtime");
                    sellCount = jsonObjectzcdetail.getString("zc_sellcount");// 销量
                    activity. productName = jsonObjectzcdetail.getString("zc_product_name");
                    avatars = new ArrayList<String>();
                    JSONArray jsonArray = new JSONArray();
                    jsonArray = jsonObjectzcdetail.getJSONArray("zc_avatars");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        avatars.add(jsonArray.getString(i));
                    }
                    // Set before the status check, so images appear even when the campaign has
                    // ended.
                    activity.slideShow.setImageUrls(avatars);
                    // 判断众筹结束
                    if ("0".equals(status)) {
                        // A status of "0" disables both purchase layouts and switches the price
                        // labels to the alternate backgrounds; any other status leaves them as
                        // they are.
                        activity.numerousLayout.setEnabled(false);
                        activity.aloneLayout.setEnabled(false);
                        activity.priceText.setBackgroundResource(R.drawable.shape_lonintf);
                        activity.limitLowText.setBackgroundResource(R.drawable.shape_loninbf);
                        activity.priceHighText.setBackgroundResource(R.drawable.shape_lonintf);
                        activity.priceStatusText.setBackgroundResource(R.drawable.shape_loninbf);
                    }

                    activity.nameText.setText(activity.zcName);
                    // Keeps the first ten characters of the end time. A shorter string throws
                    // StringIndexOutOfBoundsException, which skips every later view update.
                    activity.dateText.setText("众筹截止:" + endTime.substring(0, 10));
                    // 销量为0 ，不显示
                    if (sellCount != null && Integer.parseInt(sellCount) > 0) {
                        // Shown only when sellCount parses to a positive int, such as "12". "0"
                        // hides the view, and non-numeric text throws NumberFormatException.
                        activity.numberText.setText("销量:" + sellCount);
                    } else {
                        activity.numberText.setVisibility(View.GONE);
                    }
                    activity.priceText.setText("￥" + activity.zcLowPrice + "/人");
                    activity.limitLowText.setText(limitLow + "人开团");
                    // 单独购买价格为0 ，表示不可单独购买，否则，显示单独购买
                    if (activity.zcHighPrice != null && Float.parseFloat(activity.zcHighPrice) == 0) {
                        // A high price that parses to exactly zero, such as "0.00", marks solo
                        // purchase unavailable and disables aloneLayout.
                        activity.priceHighText.setBackgroundResource(R.drawable.shape_lonintf);
                        activity.priceStatusText.setBackgroundResource(R.drawable.shape_loninbf);
                        activity.priceStatusText.setText("不可购买");
                        activity.aloneLayout.setEnabled(false);

                    } else if (activity.zcHighPrice != null && Float.parseFloat(activity.zcHighPrice) > 0) {
                        // A positive price, such as "59.5", is shown and enables aloneLayout. A
                        // negative value matches neither branch and changes nothing.
                        activity.priceHighText.setText("￥" + activity.zcHighPrice);
                        activity.priceStatusText.setText("单独购买");
                        activity.aloneLayout.setEnabled(true);
                    }
                    // History and cache are cleared before each load of new content.
                    activity.introWebView.clearHistory();
                    activity.introWebView.clearCache(true);
                    activity.introWebView.getSettings().setAllowFileAccess(true);
                    activity.introWebView.getSettings().setSupportZoom(true);
                    activity.introWebView.getSettings().setBuiltInZoomControls(true);
                    // An initial scale of 100 renders the content at 100 percent.
                    activity.introWebView.setInitialScale(100);
                    activity.introWebView.getSettings().setDisplayZoomControls(false);
                    // With a null base URL, the description HTML loads as inline UTF-8 data, and
                    // relative links in it have no page to resolve against.
                    activity.introWebView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);

                } else {
                    // Any result other than 1 shows a fixed failure toast and leaves the views
                    // unfilled.
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Errors are only logged; the overlay is still hidden below.
                e.printStackTrace();
            }
            // Placed outside the try, so the overlay is hidden whether parsing succeeded or threw.
            if (showProgress == true) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
        }
    }
}
