/*
 * Fetches a page of products in the background and delivers it to IntegralActivity as ActivityItem
 * objects through the activity's handler. execute passes strings to requestList on a worker
 * thread, which sends an HTTP GET. handleList then runs on the UI thread, converts the ProductList
 * array and posts message 1003 to replace the list or 1002 to append to it. The constructor flags
 * decide both how the parameters are read and which message is sent. showLoading shows a spinner
 * in onPreExecute and hides it at the end of handleList.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductListTask extends AsyncTask {

    private String startPosition, listType;
    // 是否替换所有商品
    private boolean replace,
    // 是否显示Loading视图
    showLoading,
    // 是否追加商品
    append;
    final IntegralActivity activity;
    private Context context;

    /**
     * Scratch fields filled from the current product object before being copied into an
     * ActivityItem.
     */
    String productId, productAvatar, productName, productArea,
            productPrice, vendorId, marketPrice, price17Dong,
            hasCoupon, hasPromotion, points;
    /**
     * isTitle is stored as showLoading. For example, IntegralRefreshListener passes (true, false,
     * false) to replace the list and (false, false, true) to append to it.
     */
    public ProductListTask(IntegralActivity productActivity, Context context, boolean replace, boolean isTitle, boolean append) {
        this.activity = productActivity;
        this.context = context;
        this.replace = replace;
        this.showLoading = isTitle;
        this.append = append;
    }

    @Override
    protected void onPreExecute() {
        // 显示加载控件
        if (showLoading) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Params must be an actual String[]. The cast fails on an Object[] even when it holds
        // strings.
        return requestList((String[]) params);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[]) values);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleList((String) result);
    }

    protected String requestList(String... params) {
        // The parameter layout depends on replace: with replace it is {start, count, type},
        // otherwise {start, type}. Example: {"20", "5"} without replace sends startposition=20 and
        // type=5.
        startPosition = params[0];
        String count = null;
        if (replace) {
            count = params[1];
            listType = params[2];
        } else {
            listType = params[1];
        }
        // 发送HTTP请求
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("startposition", startPosition);
        paramMap.put("type", listType);
        // count stays null unless replace is set, in which case the count parameter is left out of
        // the query.
        if (count != null) {
            paramMap.put("count", count);
        }
        String resp = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
                "/api/v3.0/product/list", paramMap);
        return resp;
    }

    protected void handleList(String response) {
        // Called first so the pull indicator is dismissed even when parsing fails. The branches
        // below call it again.
        activity.refreshGrid.onRefreshComplete();
        try {
            JSONObject jsResp = new JSONObject(response);
            // Any result other than 1 shows a connection-failure toast and posts nothing.
            if (jsResp.getInt("result") == 1) {
                JSONArray adsArr = jsResp.getJSONArray("ProductList");
                List<ActivityItem> items = new ArrayList<ActivityItem>();
                // getString throws if any product lacks one of these keys. That abandons the whole
                // page, not just that item, and no message is posted.
                for (int i = 0; i < adsArr.length(); i++) {
                    JSONObject ads = adsArr.getJSONObject(i);
                    for (int j = 0; j < adsArr.length(); j++) {
                        productId = ads.getString("product_id");
                        productAvatar = ads.getString("product_avatar");
                        productName = ads.getString("product_name");
                        productArea = ads.getString("product_area");
                        productPrice = ads.getString("product_price");
                        vendorId = ads.getString("product_vendorid");
                        marketPrice = ads.getString("productmarketprice");
                        price17Dong = ads.getString("product17dongprice");
                        hasCoupon = ads.getString("producthascoupon");
                        hasPromotion = ads.getString("producthaspromotion");
                        points = ads.getString("productpoints");
                    }
                    // ActivityItem fields serve as general slots here. ProductClickListener reads
                    // them back using the same mapping.
                    ActivityItem activityItem = new ActivityItem();
                    activityItem.setValue(productId);
                    activityItem.setName(productName);
                    activityItem.setCode(productAvatar);
                    activityItem.setType(productArea);
                    activityItem.setNumber(productPrice);
                    activityItem.setTitle(marketPrice);
                    activityItem.setContent(hasCoupon);
                    activityItem.setImage(hasPromotion);
                    activityItem.setLink(points);
                    // 17动价格
                    activityItem.setSubtitle("￥" + price17Dong);
                    activityItem.setStatus(vendorId);
                    items.add(activityItem);
                }
                // 根据任务类型通知更新列表
                if (replace) {
                    activity.refreshGrid.onRefreshComplete();
                    // 使用消息通知主线程替换列表
                    Message msg = activity.handler.obtainMessage(1003);
                    msg.obj = items;
                    msg.sendToTarget();
                } else if (append) {
                    activity.refreshGrid.onRefreshComplete();
                    // 使用消息通知主线程追加列表
                    Message msg = activity.handler.obtainMessage(1002);
                    msg.obj = items;
                    msg.sendToTarget();
                } else {
                    // 使用消息通知主线程替换列表
                    Message msg = activity.handler.obtainMessage(1003);
                    msg.obj = items;
                    msg.sendToTarget();
                }
            } else {
                Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 隐藏加载控件
        if (showLoading) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.loadingSpinner.stopSpinning();
        }
    }

    protected void updateProgress(Integer... args) {
    }


}
