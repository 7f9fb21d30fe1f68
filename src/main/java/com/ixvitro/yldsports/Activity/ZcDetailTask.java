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
    ArrayList<String> avatars;
    private boolean showProgress;
    private Context context;
    final CrowdFundedDeatilsActivity activity;

    public ZcDetailTask(CrowdFundedDeatilsActivity crowdFundedDeatilsActivity, Context context, boolean showProgress) {
        this.activity = crowdFundedDeatilsActivity;
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpin();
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
        Map<String, String> map = new HashMap<String, String>();
        map.put("zc_id", zc_id);
        String serviceAddr = activity.getString(R.string.defaultServerAddress);
        String resourceAddr = "/api/v3.0/zc/detail";
        String json = HttpUtils.httpGet(serviceAddr, resourceAddr, map);
        return json;
    }

    protected void updateProgress(Integer... values) {
    }

    /**
     * 处理查询结果
     */
    protected void handleResult(String result) {

        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if (showProgress == true) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpin();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                final int res = jsonObject.getInt("result");
                // 为1,则显示众筹详情
                if (res == 1) {

                    JSONObject jsonObjectzcdetail = new JSONObject();
                    jsonObjectzcdetail = jsonObject.getJSONObject("ZcDetail");
                    // 得到zc详情
                    limitUpper = jsonObjectzcdetail.getString("zc_limitupper");
                    this.zcId = jsonObjectzcdetail.getString("zc_id");
                    activity.highPrice = jsonObjectzcdetail.getString("zc_price_high");
                    activity.productId = jsonObjectzcdetail.getString("zc_productid");
                    activity. lowPrice = jsonObjectzcdetail.getString("zc_price_low");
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
                    activity.avatarAdapter.setAvatars(avatars);
                    // 判断众筹结束
                    if ("0".equals(status)) {
                        activity.groupButton.setEnabled(false);
                        activity.soloButton.setEnabled(false);
                        activity.priceLowView.setBackgroundResource(R.drawable.shape_lonintf);
                        activity.groupSizeView.setBackgroundResource(R.drawable.shape_loninbf);
                        activity.priceHighView.setBackgroundResource(R.drawable.shape_lonintf);
                        activity.soloBuyView.setBackgroundResource(R.drawable.shape_loninbf);
                    }

                    activity.titleView.setText(activity.zcName);
                    activity.endTimeView.setText("众筹截止:" + endTime.substring(0, 10));
                    // 销量为0 ，不显示
                    if (sellCount != null && Integer.parseInt(sellCount) > 0) {
                        activity.salesView.setText("销量:" + sellCount);
                    } else {
                        activity.salesView.setVisibility(View.GONE);
                    }
                    activity.priceLowView.setText("￥" + activity.lowPrice + "/人");
                    activity.groupSizeView.setText(limitLow + "人开团");
                    // 单独购买价格为0 ，表示不可单独购买，否则，显示单独购买
                    if (activity.highPrice != null && Float.parseFloat(activity.highPrice) == 0) {
                        activity.priceHighView.setBackgroundResource(R.drawable.shape_lonintf);
                        activity.soloBuyView.setBackgroundResource(R.drawable.shape_loninbf);
                        activity.soloBuyView.setText("不可购买");
                        activity.soloButton.setEnabled(false);

                    } else if (activity.highPrice != null && Float.parseFloat(activity.highPrice) > 0) {
                        activity.priceHighView.setText("￥" + activity.highPrice);
                        activity.soloBuyView.setText("单独购买");
                        activity.soloButton.setEnabled(true);
                    }
                    activity.descriptionWebView.clearHistory();
                    activity.descriptionWebView.clearCache(true);
                    activity.descriptionWebView.getSettings().setAllowFileAccess(true);
                    activity.descriptionWebView.getSettings().setSupportZoom(true);
                    activity.descriptionWebView.getSettings().setBuiltInZoomControls(true);
                    activity.descriptionWebView.setInitialScale(100);
                    activity.descriptionWebView.getSettings().setDisplayZoomControls(false);
                    activity.descriptionWebView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);

                } else {
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showProgress == true) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpin();
            }
        }
    }
}
