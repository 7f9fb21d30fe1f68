package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductSearchTask extends AsyncTask
{
    final ClassifyActivity activity;
    private Context context;
    private boolean isRefresh;
    private boolean isLoadMore;
    private boolean showLoading;
    String inputKey;
    String startPosition;
    String count;
    String type;
    String vendorFilter;
    String points;
    String marketPrice;
    String dong17Price;
    String hasCoupon;
    String hasPromotion;
    String tagOne;
    String tagTwo;
    String description;
    private String productId;
    private String productName;
    private String productAvatar;
    private String area;
    private String priceText;
    String travelEndPlace;
    private String productVendorId;
    String sortOrder;
    String isAdProduct;

    public ProductSearchTask(ClassifyActivity paramClassifyActivity, Context paramContext, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    {
        this.activity = paramClassifyActivity;
        this.context = paramContext;
        this.isRefresh = paramBoolean1;
        this.showLoading = paramBoolean2;
        this.isLoadMore = paramBoolean3;
    }

    protected String requestSearch(String[] paramArrayOfString)
    {
        this.inputKey = paramArrayOfString[0];
        this.startPosition = paramArrayOfString[1];
        this.count = paramArrayOfString[2];
        this.type = paramArrayOfString[3];
        this.vendorFilter = paramArrayOfString[4];
        HashMap localHashMap = new HashMap();
        localHashMap.put("inputkey", this.inputKey);
        localHashMap.put("startposition", this.startPosition);
        localHashMap.put("count", this.count);
        localHashMap.put("type", this.type);
        localHashMap.put("vendorid", this.vendorFilter);
        return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/search", localHashMap);
    }

    protected void handleResult(String paramString)
    {
        this.activity.listRefreshView.onRefreshComplete();
        this.activity.gridRefreshView.onRefreshComplete();
        try
        {
            JSONObject localJSONObject = new JSONObject(paramString);
            if (localJSONObject.getInt("result") == 1)
            {
                JSONArray localJSONArray = localJSONObject.getJSONArray("SearchedProduct");
                List localList = new ArrayList();
                for (int i1=0; i1< localJSONArray.length(); i1++){
                    JSONObject localJSONObject2 = localJSONArray.getJSONObject(i1);
                    for (int i2=0; i2< localJSONArray.length(); i2++){
                        this.productId = localJSONObject2.getString("product_id");
                        this.activity.pendingTitle = localJSONObject2.getString("product_type");
                        this.productAvatar = localJSONObject2.getString("product_avatar");
                        this.productName = localJSONObject2.getString("product_name");
                        this.area = localJSONObject2.getString("product_area");
                        this.priceText = localJSONObject2.getString("product_price");
                        this.productVendorId = localJSONObject2.getString("product_vendorid");
                        this.description = localJSONObject2.getString("product_description");
                        this.isAdProduct = localJSONObject2.getString("product_isadproduct");
                        this.travelEndPlace = localJSONObject2.getString("product_travelendplace");
                        this.marketPrice = localJSONObject2.getString("productmarketprice");
                        this.dong17Price = localJSONObject2.getString("product17dongprice");
                        this.hasCoupon = localJSONObject2.getString("producthascoupon");
                        this.hasPromotion = localJSONObject2.getString("producthaspromotion");
                        this.points = localJSONObject2.getString("productpoints");
                        this.marketPrice = localJSONObject2.getString("productmarketprice");
                        this.dong17Price = localJSONObject2.getString("product17dongprice");
                        this.hasCoupon = localJSONObject2.getString("producthascoupon");
                        this.hasPromotion = localJSONObject2.getString("producthaspromotion");
                        this.points = localJSONObject2.getString("productpoints");
                        this.sortOrder = "999999999";
                    }
                    ActivityItem localActivityItem = new ActivityItem();
                    if ((!this.activity.pendingTitle.equals("4")) && (!this.activity.pendingTitle.equals("5"))) {
                        localActivityItem.setCategory(this.activity.pendingTitle);
                        localActivityItem.setValue(this.productId);
                        localActivityItem.setName(this.productName);
                        localActivityItem.setCode(this.productAvatar);
                        if (this.activity.pendingTitle.equals("2")){
                            localActivityItem.setType("目的地："+this.travelEndPlace);}
                        else{localActivityItem.setType("");
                        }
                        localActivityItem.setNumber(this.priceText);
                        localActivityItem.setTitle("￥" + this.marketPrice);
                        localActivityItem.setContent(this.hasCoupon);
                        localActivityItem.setImage(this.hasPromotion);
                        localActivityItem.setLink(this.points);
                        localActivityItem.setRank(this.isAdProduct);
                        localActivityItem.setDate(this.tagOne);
                        localActivityItem.setTime(this.tagTwo);
                        localActivityItem.setLocation(this.description);
                        localActivityItem.setSubtitle("￥" + this.dong17Price);
                        localActivityItem.setStatus(this.productVendorId);
                        localActivityItem.setFlag(this.sortOrder);
                        localList.add(localActivityItem);
                    }
                }

                if (this.isRefresh)
                {
                    this.activity.listRefreshView.onRefreshComplete();
                    this.activity.gridRefreshView.onRefreshComplete();
                    Message localMessage3 = this.activity.messageHandler.obtainMessage(1093);
                    localMessage3.obj = localList;
                    localMessage3.sendToTarget();
                }
                else if (this.isLoadMore)
                {
                    this.activity.listRefreshView.onRefreshComplete();
                    this.activity.gridRefreshView.onRefreshComplete();
                    Message localMessage2 = this.activity.messageHandler.obtainMessage(1092);
                    localMessage2.obj = localList;
                    localMessage2.sendToTarget();
                }
                else
                {
                    Message localMessage1 = this.activity.messageHandler.obtainMessage(1093);
                    localMessage1.obj = localList;
                    localMessage1.sendToTarget();
                }
            }else
            {
                Toast.makeText(this.context, this.context.getString(R.string.lianjias), 0).show();
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        if (this.showLoading)
        {
            this.activity.loadingProgress.setVisibility(8);
            this.activity.loadingSpinner.stopSpinning();
        }
    }

    protected void updateProgress(Integer[] progress)
    {
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.handleResult((String) result);
    }

    @Override
    protected void onPreExecute()
    {
        if (this.showLoading)
        {
            this.activity.loadingProgress.setVisibility(0);
            this.activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values)
    {
        this.updateProgress((Integer[]) values);

    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.requestSearch((String[]) params);
    }
}
