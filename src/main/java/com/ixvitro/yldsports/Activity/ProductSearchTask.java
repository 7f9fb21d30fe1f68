/*
 * Runs a product search for ClassifyActivity in the background and hands the parsed rows to the
 * activity's messageHandler. doInBackground sends a GET to the product search API with five
 * request values. onPostExecute parses the JSON, turns each product into an ActivityItem and posts
 * the list as 1093 (replace) or 1092 (append), depending on the flags. It also ends both
 * pull-to-refresh indicators and, when showLoading is set, wraps the request in the loading
 * spinner. Parsed values pass through the task's fields and the activity's pendingTitle rather
 * than through locals.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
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
    /**
     * These flags are fixed at construction. isRefresh and isLoadMore choose the message code, and
     * showLoading decides whether the spinner is shown and hidden.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private boolean showLoading;
    /**
     * Request values are copied from params in requestSearch and used only to build the query map.
     */
    String inputKey;
    String startPosition;
    String count;
    String type;
    String vendorFilter;
    /**
     * These are scratch values the parser overwrites for each product and copies into a new
     * ActivityItem. tagOne and tagTwo are not assigned anywhere in this class.
     */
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

    /**
     * The argument order is isRefresh, showLoading, isLoadMore, which differs from the field
     * order. For example, (a, ctx, false, true, false) shows the spinner and posts 1093.
     */
    public ProductSearchTask(ClassifyActivity activity, Context context, boolean isRefresh, boolean showLoading, boolean isLoadMore)
    {
        this.activity = activity;
        this.context = context;
        this.isRefresh = isRefresh;
        this.showLoading = showLoading;
        this.isLoadMore = isLoadMore;
    }

    /**
     * Runs on the background thread. It maps params[0] to params[4] onto inputkey, startposition,
     * count, type and vendorid and returns the raw response body. The array needs at least five
     * entries, or indexing throws.
     */
    protected String requestSearch(String[] params)
    {
        this.inputKey = params[0];
        this.startPosition = params[1];
        this.count = params[2];
        this.type = params[3];
        this.vendorFilter = params[4];
        HashMap requestParams = new HashMap();
        requestParams.put("inputkey", this.inputKey);
        requestParams.put("startposition", this.startPosition);
        requestParams.put("count", this.count);
        requestParams.put("type", this.type);
        requestParams.put("vendorid", this.vendorFilter);
        return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/search", requestParams);
    }

    protected void handleResult(String jsonData)
    {
        // The indicators are released before parsing, so they stop even when result is not 1 or
        // parsing throws.
        this.activity.listRefreshView.onRefreshComplete();
        this.activity.gridRefreshView.onRefreshComplete();
        try
        {
            JSONObject json = new JSONObject(jsonData);
            // Only result == 1 counts as success. Any other value shows the R.string.lianjias
            // toast and posts no message, leaving the list as it was.
            if (json.getInt("result") == 1)
            {
                JSONArray array = json.getJSONArray("SearchedProduct");
                List productList = new ArrayList();
                for (int i1=0; i1< array.length(); i1++){
                    JSONObject productJson = array.getJSONObject(i1);
                    // Each pass of this inner loop reads the same productJson. When it ends, the
                    // fields hold product i1's values and sortOrder is "999999999".
                    for (int i2=0; i2< array.length(); i2++){
                        this.productId = productJson.getString("product_id");
                        // product_type is stored on the activity, not on the task. It drives the
                        // type checks below and afterwards holds the last product's type.
                        this.activity.pendingTitle = productJson.getString("product_type");
                        this.productAvatar = productJson.getString("product_avatar");
                        this.productName = productJson.getString("product_name");
                        this.area = productJson.getString("product_area");
                        this.priceText = productJson.getString("product_price");
                        this.productVendorId = productJson.getString("product_vendorid");
                        this.description = productJson.getString("product_description");
                        this.isAdProduct = productJson.getString("product_isadproduct");
                        this.travelEndPlace = productJson.getString("product_travelendplace");
                        this.marketPrice = productJson.getString("productmarketprice");
                        this.dong17Price = productJson.getString("product17dongprice");
                        this.hasCoupon = productJson.getString("producthascoupon");
                        this.hasPromotion = productJson.getString("producthaspromotion");
                        this.points = productJson.getString("productpoints");
                        this.marketPrice = productJson.getString("productmarketprice");
                        this.dong17Price = productJson.getString("product17dongprice");
                        this.hasCoupon = productJson.getString("producthascoupon");
                        this.hasPromotion = productJson.getString("producthaspromotion");
                        this.points = productJson.getString("productpoints");
                        this.sortOrder = "999999999";
                    }
                    ActivityItem item = new ActivityItem();
                    // Products of type "4" or "5" get no item, so the posted list can be shorter
                    // than the JSON array. For example, three products of types 1, 4 and 2 give
                    // two items.
                    if ((!this.activity.pendingTitle.equals("4")) && (!this.activity.pendingTitle.equals("5"))) {
                        item.setCategory(this.activity.pendingTitle);
                        item.setValue(this.productId);
                        item.setName(this.productName);
                        item.setCode(this.productAvatar);
                        // Only type "2" gets a destination line, built from the fixed prefix and
                        // product_travelendplace; other types get an empty string.
                        if (this.activity.pendingTitle.equals("2")){
                            item.setType("目的地："+this.travelEndPlace);}
                        else{item.setType("");
                        }
                        item.setNumber(this.priceText);
                        // Prices get a "￥" prefix: a market price of "120" becomes "￥120", and
                        // dong17Price is prefixed the same way below.
                        item.setTitle("￥" + this.marketPrice);
                        item.setContent(this.hasCoupon);
                        item.setImage(this.hasPromotion);
                        item.setLink(this.points);
                        item.setRank(this.isAdProduct);
                        item.setDate(this.tagOne);
                        item.setTime(this.tagTwo);
                        item.setLocation(this.description);
                        item.setSubtitle("￥" + this.dong17Price);
                        item.setStatus(this.productVendorId);
                        item.setFlag(this.sortOrder);
                        productList.add(item);
                    }
                }

                // isRefresh takes precedence over isLoadMore. With neither set, the list is still
                // posted as a replacing 1093.
                if (this.isRefresh)
                {
                    this.activity.listRefreshView.onRefreshComplete();
                    this.activity.gridRefreshView.onRefreshComplete();
                    Message message = this.activity.messageHandler.obtainMessage(1093);
                    message.obj = productList;
                    message.sendToTarget();
                }
                else if (this.isLoadMore)
                {
                    this.activity.listRefreshView.onRefreshComplete();
                    this.activity.gridRefreshView.onRefreshComplete();
                    Message message = this.activity.messageHandler.obtainMessage(1092);
                    message.obj = productList;
                    message.sendToTarget();
                }
                else
                {
                    Message message = this.activity.messageHandler.obtainMessage(1093);
                    message.obj = productList;
                    message.sendToTarget();
                }
            }else
            {
                Toast.makeText(this.context, this.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // This runs after success, failure and exceptions alike, matching onPreExecute, which
        // showed the spinner under the same flag.
        if (this.showLoading)
        {
            this.activity.loadingProgress.setVisibility(View.GONE);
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
            this.activity.loadingProgress.setVisibility(View.VISIBLE);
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
        // The cast needs the caller to pass an actual String[] to execute. Separate String
        // arguments to this raw-typed task arrive as an Object[] and fail the cast.
        return this.requestSearch((String[]) params);
    }
}
