/*
 * Runs one product-list request off the UI thread and passes the parsed page to ClassifyActivity's
 * messageHandler. doInBackground reads positional filter arguments into fields and builds the
 * query map. onPostExecute turns the ProductList array into ActivityItem objects and picks the
 * message code from the page title and from whether the task is a refresh, a load-more or a plain
 * load. The task also works on activity state: it writes coordinates and lastSelection, completes
 * both pull-to-refresh views and, when showLoader is set, shows and later hides the loading
 * spinner.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of products with the current filters and posts it to the activity's handler.
 */
class ProductListTask3 extends AsyncTask<String, Integer, String> {
    final ClassifyActivity activity;
    /**
     * Set when the caller supplies the extra count argument. It also selects the refresh message
     * codes, and it is checked before isLoadMore.
     */
    private boolean isRefresh;
    private String sortOrder;
    private String queryType;
    /**
     * Per-product staging fields: each is overwritten while a product is parsed and then copied
     * into that product's ActivityItem.
     */
    String vendorId;
    String productId;
    String productKind;
    String itemFilter;
    String locationFilter;
    String ageFilter;
    private String startPosition;
    String locationsFilter;
    private Context context;
    String productName;
    /**
     * When true, onPreExecute shows the loading overlay and onPostExecute hides it on every
     * outcome: empty response, non-1 result code, parse error or success.
     */
    private boolean showLoader;
    String area;
    /**
     * eventBeginText and eventEndText are assigned only when queryType is "4".
     */
    String eventBeginText;
    String eventEndText;
    String description;
    String auditFailReason;
    String isAdProduct;
    String travelEndPlace;
    String vendorFilter;
    String couponWhenOrder;
    String parentItem;
    String item;
    String userLike;
    String destinationFilter;
    String themeFilter;
    String typeFilter;
    String productVendor;
    String distance;
    String price;
    String marketPrice;
    String dongPrice;
    String hasCoupon;
    String hasPromotion;
    String points;
    String avatarUrl;
    String endDay;
    String beginYear;
    String beginMonth;
    String beginDay;
    String endMonth;
    /**
     * Selects the load-more message codes, but has no effect when isRefresh is also true, because
     * that branch wins.
     */
    private boolean isLoadMore;

    /**
     * isRefresh changes the argument layout that doInBackground expects, so the array passed to
     * execute must match the flag.
     */
    public ProductListTask3(ClassifyActivity activity, Context context, boolean isRefresh, boolean showLoader, boolean isLoadMore) {
        this.activity = activity;
        this.context = context;
        this.isRefresh = isRefresh;
        this.showLoader = showLoader;
        this.isLoadMore = isLoadMore;
    }

    /**
     * Reads a fixed positional layout in which every index after the start position shifts by one
     * for a refresh. For example, the age filter is params[6] on a refresh and params[5]
     * otherwise. A refresh needs 14 arguments and any other load needs 13; too few throws
     * ArrayIndexOutOfBoundsException.
     */
    protected String doInBackground(String... params) {
        this.startPosition = params[0];
        String count = null;
        // A refresh passes an extra "count" argument right after the start position
        if(this.isRefresh) {
            count = params[1];
            this.queryType = params[2];
            this.sortOrder = params[3];
            this.itemFilter = params[4];
            this.locationFilter = params[5];
            this.ageFilter = params[6];
            this.vendorFilter = params[7];
            this.destinationFilter = params[8];
            this.themeFilter = params[9];
            this.typeFilter = params[10];
            this.productVendor = params[11];
            this.locationsFilter = params[12];
            // The coordinates are stored on the activity rather than the task, and are also sent
            // to the server as mylocation.
            this.activity.coordinates = params[13];
        } else {
            this.queryType = params[1];
            this.sortOrder = params[2];
            this.itemFilter = params[3];
            this.locationFilter = params[4];
            this.ageFilter = params[5];
            this.vendorFilter = params[6];
            this.destinationFilter = params[7];
            this.themeFilter = params[8];
            this.typeFilter = params[9];
            this.productVendor = params[10];
            this.locationsFilter = params[11];
            this.activity.coordinates = params[12];
        }

        // An age value of "99" and a type value of "88" are sent as an empty string instead of
        // being passed through unchanged.
        if("99".equals(this.ageFilter)) {
            this.ageFilter = "";
        }

        if("88".equals(this.typeFilter)) {
            this.typeFilter = "";
        }

        // The map always holds all thirteen filter keys, even when their values are empty. count
        // is added only when a refresh supplied a non-null value.
        HashMap query = new HashMap();
        query.put("startposition", this.startPosition);
        query.put("type", this.queryType);
        query.put("sort", this.sortOrder);
        query.put("item", this.itemFilter);
        query.put("location", this.locationFilter);
        query.put("age", this.ageFilter);
        query.put("vendor", this.vendorFilter);
        query.put("pdestplace", this.destinationFilter);
        query.put("pitem", this.themeFilter);
        query.put("ptype", this.typeFilter);
        query.put("pvendor", this.productVendor);
        query.put("plocations", this.locationsFilter);
        query.put("mylocation", this.activity.coordinates);
        if(count != null) {
            query.put("count", count);
        }

        // The returned string goes straight to onPostExecute, where null or empty counts as a
        // failed load.
        return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/list", query);
    }

    /**
     * Both refresh views are completed first, so the pull indicator stops whatever the outcome.
     */
    protected void onPostExecute(String result) {
        this.activity.listRefreshView.onRefreshComplete();
        this.activity.gridRefreshView.onRefreshComplete();
        // A null or empty body only hides the loader, if it was shown, and shows the
        // load_data_error toast. Nothing is posted to the handler.
        if(TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if(this.showLoader) {
                this.activity.loadingProgress.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }

            Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            Message message;
            try {
                JSONObject json = new JSONObject(result);
                int resultCode = json.getInt("result");
                // Any result code other than 1 shows the lianjias toast and posts nothing.
                if(resultCode == 1) {
                    JSONArray productArray = json.getJSONArray("ProductList");
                    ArrayList products = new ArrayList();

                    for(int i = 0; i < productArray.length(); ++i) {
                        // Each ProductList element becomes one ActivityItem, in array order. Every
                        // key read below must be present: getString throws JSONException on a
                        // missing key, and the catch then drops the whole page.
                        JSONObject productJson = productArray.getJSONObject(i);

                        for(int j = 0; j < productArray.length(); ++j) {
                            this.productId = productJson.getString("product_id");
                            this.productKind = productJson.getString("product_type");
                            this.avatarUrl = productJson.getString("product_avatar");
                            this.productName = productJson.getString("product_name");
                            this.area = productJson.getString("product_area");
                            this.price = productJson.getString("product_price");
                            this.vendorId = productJson.getString("product_vendorid");
                            this.description = productJson.getString("product_description");
                            this.isAdProduct = productJson.getString("product_isadproduct");
                            this.auditFailReason = productJson.getString("product_auditfailreason");
                            this.travelEndPlace = productJson.getString("product_travelendplace");
                            // The start place goes to the activity's lastSelection, not to a task
                            // field, so after parsing that field holds the last product's value.
                            this.activity.lastSelection = productJson.getString("product_travelstartplace");
                            this.userLike = TextUtils.isEmpty(productJson.getString("product_userlike"))?"":productJson.getString("product_userlike");
                            this.parentItem = TextUtils.isEmpty(productJson.getString("product_parentitem"))?"":productJson.getString("product_parentitem");
                            this.item = TextUtils.isEmpty(productJson.getString("product_item"))?"":productJson.getString("product_item");
                            this.couponWhenOrder = TextUtils.isEmpty(productJson.getString("product_couponwhenorder"))?"":productJson.getString("product_couponwhenorder");
                            // Only query type "4" carries event times. Each time is itself a JSON
                            // string whose args array holds year, month and day at indices 0 to 2.
                            // The begin text is formatted as year.month.day and the end text as
                            // month.day; the end year is never read.
                            if(this.queryType.equals("4")) {
                                JSONObject beginJson = new JSONObject(productJson.getString("product_eventbegintime"));
                                JSONObject endJson = new JSONObject(productJson.getString("product_eventendtime"));
                                JSONArray beginArgs = beginJson.getJSONArray("args");
                                JSONArray endArgs = endJson.getJSONArray("args");
                                this.beginYear = beginArgs.getString(0);
                                this.beginMonth = beginArgs.getString(1);
                                this.beginDay = beginArgs.getString(2);
                                this.endMonth = endArgs.getString(1);
                                this.endDay = endArgs.getString(2);
                                this.eventBeginText = this.beginYear + "." + this.beginMonth + "." + this.beginDay;
                                this.eventEndText = this.endMonth + "." + this.endDay;
                            }

                            this.marketPrice = productJson.getString("productmarketprice");
                            this.dongPrice = productJson.getString("product17dongprice");
                            this.hasCoupon = productJson.getString("producthascoupon");
                            this.hasPromotion = productJson.getString("producthaspromotion");
                            this.points = productJson.getString("productpoints");
                            this.distance = productJson.getString("productdistance");
                        }

                        // The ActivityItem setters carry fields their names do not suggest:
                        // setCode holds the avatar URL, setType the travel end place and setRank
                        // the ad flag. Code that reads these items has to follow this mapping.
                        ActivityItem product = new ActivityItem();
                        product.setValue(this.productId);
                        product.setName(this.productName);
                        product.setCode(this.avatarUrl);
                        product.setType(this.travelEndPlace);
                        product.setNumber(this.price);
                        product.setCategory(this.productKind);
                        // marketPrice and dongPrice get a leading "￥", while setNumber keeps
                        // product_price unchanged.
                        product.setTitle("￥" + this.marketPrice);
                        product.setContent(this.hasCoupon);
                        product.setRank(this.isAdProduct);
                        product.setImage(this.hasPromotion);
                        product.setLink(this.points);
                        product.setDate(this.eventBeginText);
                        product.setTime(this.eventEndText);
                        product.setLocation(this.description);
                        product.setLevel(this.activity.lastSelection);
                        product.setTag(this.auditFailReason);
                        product.setSubtitle("￥" + this.dongPrice);
                        product.setStatus(this.vendorId);
                        product.setFlag(this.distance);
                        product.setExtra1(this.parentItem);
                        product.setNote(this.item);
                        product.setExtra2(this.couponWhenOrder);
                        product.setExtra3(this.userLike);
                        products.add(product);
                    }

                    // Message codes are chosen by page title. Refresh posts 1003, 1013, 1023, 1073
                    // or 1033, and load-more posts the same code minus one. For example, the tiyan
                    // page gets 1013 on a refresh and 1012 on a load-more. A title matching none
                    // of the four strings falls to the 1033/1032 pair.
                    if(this.isRefresh) {
                        this.activity.listRefreshView.onRefreshComplete();
                        this.activity.gridRefreshView.onRefreshComplete();
                        if(this.activity.pageTitle.equals(this.context.getString(R.string.huodong))) {
                            // The handler receives the whole page as a single ArrayList of
                            // ActivityItem in message.obj.
                            message = this.activity.messageHandler.obtainMessage(1003);
                            message.obj = products;
                            message.sendToTarget();
                        } else if(this.activity.pageTitle.equals(this.context.getString(R.string.tiyan))) {
                            message = this.activity.messageHandler.obtainMessage(1013);
                            message.obj = products;
                            message.sendToTarget();
                        } else if(this.activity.pageTitle.equals(this.context.getString(R.string.shangcheng))) {
                            message = this.activity.messageHandler.obtainMessage(1023);
                            message.obj = products;
                            message.sendToTarget();
                        } else if(this.activity.pageTitle.equals(this.context.getString(R.string.donglin))) {
                            message = this.activity.messageHandler.obtainMessage(1073);
                            message.obj = products;
                            message.sendToTarget();
                        } else {
                            message = this.activity.messageHandler.obtainMessage(1033);
                            message.obj = products;
                            message.sendToTarget();
                        }
                    } else if(this.isLoadMore) {
                        this.activity.listRefreshView.onRefreshComplete();
                        this.activity.gridRefreshView.onRefreshComplete();
                        if(this.activity.pageTitle.equals(this.context.getString(R.string.huodong))) {
                            message = this.activity.messageHandler.obtainMessage(1002);
                            message.obj = products;
                            message.sendToTarget();
                        } else if(this.activity.pageTitle.equals(this.context.getString(R.string.tiyan))) {
                            message = this.activity.messageHandler.obtainMessage(1012);
                            message.obj = products;
                            message.sendToTarget();
                        } else if(this.activity.pageTitle.equals(this.context.getString(R.string.shangcheng))) {
                            message = this.activity.messageHandler.obtainMessage(1022);
                            message.obj = products;
                            message.sendToTarget();
                        } else if(this.activity.pageTitle.equals(this.context.getString(R.string.donglin))) {
                            message = this.activity.messageHandler.obtainMessage(1072);
                            message.obj = products;
                            message.sendToTarget();
                        } else {
                            message = this.activity.messageHandler.obtainMessage(1032);
                            message.obj = products;
                            message.sendToTarget();
                        }
                    } else if(this.activity.pageTitle.equals(this.context.getString(R.string.huodong))) {
                        message = this.activity.messageHandler.obtainMessage(1003);
                        message.obj = products;
                        message.sendToTarget();
                    } else if(this.activity.pageTitle.equals(this.context.getString(R.string.tiyan))) {
                        message = this.activity.messageHandler.obtainMessage(1013);
                        message.obj = products;
                        message.sendToTarget();
                    } else if(this.activity.pageTitle.equals(this.context.getString(R.string.shangcheng))) {
                        message = this.activity.messageHandler.obtainMessage(1023);
                        message.obj = products;
                        message.sendToTarget();
                    } else if(this.activity.pageTitle.equals(this.context.getString(R.string.donglin))) {
                        message = this.activity.messageHandler.obtainMessage(1073);
                        message.obj = products;
                        message.sendToTarget();
                    } else {
                        message = this.activity.messageHandler.obtainMessage(1033);
                        message.obj = products;
                        message.sendToTarget();
                    }
                } else {
                    Toast.makeText(this.context, this.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Parse errors are only printed. The loader is still hidden below, because that
                // step sits outside the try.
                e.printStackTrace();
            }

            if(this.showLoader) {
                this.activity.loadingProgress.setVisibility(View.GONE);
                this.activity.loadingSpinner.stopSpinning();
            }

        }
    }

    /**
     * Runs on the UI thread before doInBackground, so the spinner is visible while the request is
     * in flight.
     */
    protected void onPreExecute() {
        if(this.showLoader) {
            this.activity.loadingProgress.setVisibility(View.VISIBLE);
            this.activity.loadingSpinner.startSpinning();
        }

    }

    protected void onProgressUpdate(Integer... values) {
    }
}
