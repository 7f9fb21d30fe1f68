/*
 * Looks up one product on the server and opens its detail screen. doInBackground calls
 * fetchProductDetail, which takes the id from getReserve1() of the Goods at the given position and
 * sends a GET to /api/v3.0/product/searchdetail with that id as "pid". onPostExecute then runs on
 * the main thread and hands the response body to parseProductDetail. That method fills the string
 * fields from the JSON and starts ProductDetailsActivity, or shows a toast when result is not 1.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.ProductDetailsActivity;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Goods;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

class ProductDetailTask extends AsyncTask {
    /**
     * These fields stay null until parseProductDetail reads a response whose result is 1.
     */
    String marketPrice;
    String price17Dong;
    String hasCoupon;
    String hasPromotion;
    String points;
    String productType;
    /**
     * productId is written twice. It first gets the list item's reserve value for the request, and
     * the product_id returned by the server then overwrites it.
     */
    private String productId;
    private String vendorId;
    private final List items;
    private final int position;

    private final Context context;

    ProductDetailTask(List items2, int position2, Context context2) {
        items = items2;
        position = position2;
        context = context2;
    }

    protected void onPreExecute() {
    }

    protected String fetchProductDetail(String ... params) {
        // position must be a valid index into items and must point at a Goods, or the background
        // call throws.
        productId = ((Goods) items.get(position)).getReserve1();
        String api = "/api/v3.0/product/searchdetail";
        HashMap<String, String> params_map = new HashMap<>();
        params_map.put("pid", productId);
        return HttpUtils.httpGet(context.getString(R.string.defaultServerAddress), api, params_map);
    }

    protected void parseProductDetail(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            // Any exception while parsing is caught and printed. This covers a body that is not
            // JSON, a missing result, and a missing detail key, and in each case neither the
            // activity nor the toast appears.
            if (jsonObj.getInt("result") == 1) {
                JSONObject detailObj = jsonObj.getJSONObject("SearchedProductDetail");
                productId = detailObj.getString("product_id");
                productType = detailObj.getString("product_type");
                vendorId = detailObj.getString("product_vendorid");
                marketPrice = detailObj.getString("productmarketprice");
                price17Dong = detailObj.getString("product17dongprice");
                hasCoupon = detailObj.getString("producthascoupon");
                hasPromotion = detailObj.getString("producthaspromotion");
                points = detailObj.getString("productpoints");
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("product_id", productId);
                intent.putExtra("product_vendorid", vendorId);
                // Both prices get a "￥" prefix, and every other field is passed on exactly as the
                // server sent it.
                intent.putExtra("productmarketprice", "￥" + marketPrice);
                intent.putExtra("product17dongprice", "￥" + price17Dong);
                intent.putExtra("producthascoupon", hasCoupon);
                intent.putExtra("producthaspromotion", hasPromotion);
                intent.putExtra("productpoints", points);
                intent.putExtra("title", HomeActivity.getTypeName(productType, context));
                intent.putExtra("type", productType);
                context.startActivity(intent);
                return;
            }
            Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void updateProgress(Integer... progeress) {
    }

    protected Object doInBackground(Object[] params) {
        // The task's arguments are handed on but not used; fetchProductDetail reads everything
        // from the fields set in the constructor.
        return fetchProductDetail((String[])params);
    }

    protected void onPostExecute(Object result) {
        parseProductDetail((String) result);
    }

    protected void onProgressUpdate(Object... values) {
        // updateProgress is empty, so progress reports have no visible effect.
        updateProgress((Integer[])values);
    }
}
