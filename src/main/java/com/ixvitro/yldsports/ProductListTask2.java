/*
 * Loads one page of products with the given filters and hands it to the activity's handler as a
 * list of ActivityItem. onPreExecute can show the loading spinner. The background step maps the
 * positional arguments to query parameters and sends the GET. On the UI thread, parseResponse ends
 * the pull-to-refresh, copies each product's JSON fields into the scratch fields and builds one
 * item per product. The list goes out as message 1003 or 1002, depending on the refresh and
 * loadMore flags, and the spinner is then hidden.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductListTask2 extends AsyncTask<String, Integer, String> {
    /**
     * Per-product scratch fields, overwritten for each product before its ActivityItem is built. A
     * field that one product does not set keeps the previous product's value.
     */
    String productName, price, hasCoupon, description, points, productId, productType, vendorId, productItem;
    String age;
    String marketPrice;
    String dongPrice;
    String distance;
    String isAdProduct, travelEndPlace, travelStartPlace, parentItem;
    String auditFailReason, avatar, area, hasPromotion, item, location, vendor, destination, theme, categoryType, productVendor, experienceLocation;
    String eventBeginDate, eventEndDate, beginYear, beginMonth, beginDay, endMonth, endDay;
    private Context context;
    private boolean showProgress;
    private String startPosition;
    private String sort;
    private String listType;
    private boolean refresh;
    private boolean loadMore;
    final AuditionActivity activity;


    /**
     * refresh changes the argument layout (it adds a count) and selects message 1003. loadMore
     * selects 1002 when refresh is false. showProgress controls the spinner on both ends of the
     * request.
     */
    public ProductListTask2(AuditionActivity activity, Context context, boolean refresh, boolean showProgress, boolean loadMore){
        super();
        this.activity=activity;
        this.context = context;
        this.refresh = refresh;
        this.showProgress = showProgress;
        this.loadMore = loadMore;
    }

    /**
     * With refresh true, execute needs 14 arguments: start, count, type, sort, ten filters and
     * coordinates. Otherwise it needs 13, with no count. For example, ReloadClickListener passes
     * "0","4","0",… with refresh false, so startPosition="0", listType="4" and sort="0".
     */
    protected String requestList(String... params){
        startPosition = params[0];
        String count=null;

        if (refresh) {
            count = params[1];
            listType = params[2];
            sort = params[3];
            item = params[4];
            location = params[5];
            age = params[6];
            vendor = params[7];
            destination = params[8];
            theme = params[9];
            categoryType = params[10];
            productVendor = params[11];
            experienceLocation = params[12];
            // The coordinates argument is written back into the shared activity.locationCoords
            // before being sent as "mylocation".
            activity.locationCoords = params[13];
        }else{
            listType = params[1];
            sort = params[2];
            item = params[3];
            location = params[4];
            age = params[5];
            vendor = params[6];
            destination = params[7];
            theme = params[8];
            categoryType = params[9];
            productVendor = params[10];
            experienceLocation = params[11];
            activity.locationCoords = params[12];
        }
        Map<String,String> map = new HashMap<String, String>();
        map.put("startposition", startPosition);
        map.put("type", listType);
        map.put("sort", sort);
        map.put("item", item);
        map.put("location", location);
        map.put("age", age);
        map.put("vendor", vendor);
        map.put("pdestplace", destination);
        map.put("pitem", theme);
        map.put("ptype", categoryType);
        map.put("pvendor", productVendor);
        map.put("plocations", experienceLocation);
        map.put("mylocation", activity.locationCoords);
        // "count" is sent only in the refresh layout, because count stays null otherwise.
        if(count!=null)
        map.put("count", count);
        // The request goes to the product-list path under the defaultServerAddress resource, with
        // every filter as a query value.
        return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/list", map);
    }

    protected void parseResponse(String response){
        // The pull-to-refresh is completed before parsing, so it stops even when the reply fails
        // or cannot be parsed.
        activity.pullRefreshList.onRefreshComplete();
        try{
            JSONObject object = new JSONObject(response);
            int result = object.getInt("result");
            if(result == 1){
                JSONArray ProductList= object.getJSONArray("ProductList");
                List list = new ArrayList<Map<String, Object>>();
                for(int i = 0; i < ProductList.length(); i++){
                    JSONObject object2 = ProductList.getJSONObject(i);
                    for(int j = 0; j < ProductList.length(); j++){
                        productId = object2.getString("product_id");
                        productType = object2.getString("product_type");
                        avatar = object2.getString("product_avatar");
                        productName = object2.getString("product_name");
                        area = object2.getString("product_area");
                        price = object2.getString("product_price");
                        vendorId = object2.getString("product_vendorid");
                        description = object2.getString("product_description");
                        isAdProduct = object2.getString("product_isadproduct");
                        auditFailReason = object2.getString("product_auditfailreason");
                        travelEndPlace = object2.getString("product_travelendplace");
                        travelStartPlace = object2.getString("product_travelstartplace");
                        parentItem = TextUtils.isEmpty(object2.getString("product_parentitem")) ? "" : object2.getString("product_parentitem");
                        productItem = TextUtils.isEmpty(object2.getString("product_item")) ? "" : object2.getString("product_item");
                        // Only list type "4" reads event times. Each is a JSON string holding an
                        // object whose "args" array starts with year, month and day. The begin
                        // date is formatted as year.month.day and the end date as month.day. For
                        // other types, the two date fields keep earlier values.
                        if(listType.equals("4")){
                            JSONObject eventBeginTime = new JSONObject(object2.getString("product_eventbegintime"));
                            JSONObject eventEndTime = new JSONObject(object2.getString("product_eventendtime"));
                            JSONArray beginDate = eventBeginTime.getJSONArray("args");
                            JSONArray endDate = eventEndTime.getJSONArray("args");
                            beginYear = beginDate.getString(0);
                            beginMonth = beginDate.getString(1);
                            beginDay = beginDate.getString(2);
                            endMonth = endDate.getString(1);
                            endDay = endDate.getString(2);

                            eventBeginDate = beginYear + "." + beginMonth + "." + beginDay;
                            eventEndDate = endMonth + "." + endDay;
                        }

                        marketPrice = object2.getString("productmarketprice");
                        dongPrice = object2.getString("product17dongprice");
                        hasCoupon = object2.getString("producthascoupon");
                        hasPromotion = object2.getString("producthaspromotion");
                        points = object2.getString("productpoints");
                        distance = object2.getString("productdistance");
                    }
                    // ActivityItem's generic setters carry product fields. For example, value
                    // holds the id, code holds the avatar, number holds the price and subtitle
                    // holds the "￥"-prefixed product17dongprice. The list's consumer must read
                    // them with the same mapping.
                    ActivityItem item = new ActivityItem();
                    item.setValue(productId);
                    item.setName(productName);
                    item.setCode(avatar);
                    item.setType(travelEndPlace);
                    item.setNumber(price);
                    item.setCategory(productType);
                    item.setTitle("￥"+marketPrice);
                    item.setContent(hasCoupon);
                    item.setImage(hasPromotion);
                    item.setLink(points);
                    item.setRank(isAdProduct);
                    item.setDate(eventBeginDate);
                    item.setTime(eventEndDate);
                    item.setLocation(description);
                    item.setLevel(travelStartPlace);
                    item.setTag(auditFailReason);
                    item.setSubtitle("￥"+dongPrice);
                    item.setStatus(vendorId);
                    item.setFlag(distance);
                    item.setExtra1(parentItem);
                    item.setNote(productItem);
                    list.add(item);
                }
                // refresh wins if both flags are set. refresh, or neither flag, sends 1003;
                // loadMore alone sends 1002. The activity's handler receives the list as msg.obj.
                if(refresh){
                    activity.pullRefreshList.onRefreshComplete();
                    Message msg = activity. handler.obtainMessage(1003);
                    msg.obj = list;
                    msg.sendToTarget();
                }else if(loadMore){
                    activity.pullRefreshList.onRefreshComplete();
                    Message msg = activity.handler.obtainMessage(1002);
                    msg.obj = list;
                    msg.sendToTarget();
                }else {

                    Message msg = activity.handler.obtainMessage(1003);
                    msg.obj = list;
                    msg.sendToTarget();
                }
            }else {
                // A result other than 1 sends no message, so the displayed list stays as it was.
                Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // The spinner is stopped after the success, failure and exception paths alike, matching
        // the start in onPreExecute.
        if (showProgress){
            activity.loadingProgressLayout.setVisibility(View.GONE);
            activity.loadingSpinner.stopSpinning();
        }
    }

    protected void updateProgress(Integer... progress){};

    @Override
    protected void onPreExecute(){
        // Runs on the UI thread before the request, so the spinner shows while the download runs.
        if(showProgress){
            activity.loadingProgressLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress){
        updateProgress(progress);
    }

    @Override
    protected String doInBackground(String... params){
        return requestList(params);
    }

    @Override
    protected void onPostExecute(String result){
        parseResponse(result);
    }

}
