/*
 * Fetches the category list from the server on a background thread, then on the UI thread turns
 * the JSON into OrderInfo groups holding CategoryInfo entries and binds them to the activity's
 * list view through a SelectAdapter. doInBackground only performs the HTTP GET; parsing and every
 * write to the activity's categoryList, orderList, selectAdapter and selectListView happen in
 * onPostExecute. The superclass LoadingTask receives the title, progress flag and container, and
 * its onPostExecute is called on each exit path of parsing.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.SelectAdapter;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.util.CategoryInfo;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.OrderInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

class LoadCategoriesTask extends LoadingTask<String, Integer, String> {
	/**
	 * Screen whose lists, adapter and list view this task writes while parsing on the UI thread.
	 */
	final SelectActivity activity;

    private Context context;
	public  LoadCategoriesTask(SelectActivity activity,String title, boolean showProgress, Context context, ViewGroup container){
		super(title, showProgress, context, container);
		this.activity=activity;
        this.context=context;
	}
	/**
	 * urls[0] must be the server base address; further entries are ignored.
	 */
	protected String doInBackground(String... urls){
		return fetchCategories(urls);
	}

    /**
     * Returns the raw response body, or null when the request fails or the task was cancelled by
     * the time the response arrived.
     */
    protected String fetchCategories(String... urls) {
        String httpResult = null;

        // Called with no arguments this throws before the try block, since the index is read
        // outside it.
        final String baseUrl = urls[0];

        try {
            final HttpParams params = new BasicHttpParams();
            // One minute in milliseconds, 60 * 1 * 1000 = 60000, used for both connecting and
            // waiting for data.
            int timeout = 60 * 1 * 1000;
            HttpConnectionParams.setConnectionTimeout(params, timeout);
            HttpConnectionParams.setSoTimeout(params, timeout);

            final HttpClient eventsHttpClient = new DefaultHttpClient(params);
            String url = baseUrl + "/api/v1.0/category/list/v2";
            final HttpGet request = new HttpGet(url);

            request.setHeader("User-Agent", MainActivity.getUserAgent());

            try {
                // BasicResponseHandler returns the body as a string and throws for a status of 300
                // or above, which lands in the ClientProtocolException branch and leaves the
                // result null.
                httpResult = eventsHttpClient.execute(request, new BasicResponseHandler());
                // A response that arrives after cancellation is dropped.
                if (isCancelled()) {
                    return null;
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }

        return httpResult;
    }

    protected void onProgressUpdate(Integer... progress) {
    }

    protected void onPostExecute(String result) {
       parseCategories(result);
    }

    /**
     * Null or empty input means the fetch failed: the loading state is closed through the
     * superclass and an error toast is shown.
     */
    protected void parseCategories(String httpResult) {
        if (TextUtils.isEmpty(httpResult)) {
            super.onPostExecute(httpResult);

            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject resp = new JSONObject(httpResult);

            // A result of 1 is success; any other value shows a failure toast but still closes the
            // loading state below.
            int result = resp.getInt("result");
            if (result == 1) {
                JSONObject objects = resp.getJSONObject("AllCategory");

                Iterator<?> keys = objects.keys();
                while (keys.hasNext()) {
                    OrderInfo vo = new OrderInfo();
                    String key = keys.next().toString();
                    String[] strings = key.split(",");
                    vo.setOrderId(Integer.valueOf(strings[0])); // 通过","包含的字段分别set生命类里的参数(集合)。
                    vo.setName(strings[1]);
                    vo.setImageUrl(strings[2]);

                    if (key != null && !"".equals(key)) {
                        JSONArray array = objects.getJSONArray(key);
                        // A fresh list per group, so each OrderInfo keeps its own items; after the
                        // loop the activity field points at the last group's list.
                        activity.categoryList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonList = array.getJSONObject(i);
                            Integer category_id = jsonList.getInt("category_id");
                            String category_level = jsonList.getString("category_level");
                            String category_name_eng = jsonList.getString("category_name_eng");
                            String category_description_eng = jsonList.getString("category_description_eng");
                            String category_name_chs = jsonList.getString("category_name_chs");
                            String category_description_chs = jsonList.getString("category_description_chs");

                            // Fields are stored as: id to sort order, level to title, Chinese name
                            // to description, English name to subtitle, Chinese description to
                            // remark, English description to image URL.
                            CategoryInfo c = new CategoryInfo();
                            c.setSortOrder(category_id);
                            c.setRemark(category_description_chs);
                            c.setImageUrl(category_description_eng);
                            c.setTitle(category_level);
                            c.setDescription(category_name_chs);
                            c.setSubtitle(category_name_eng);

                            activity.categoryList.add(c);
                        }
                        vo.setItems(activity.categoryList);
                    }
                    // orderList is only appended to here; this task never clears it.
                    activity.orderList.add(vo);
                }

                List<OrderInfo> orders = new ArrayList<>();

                // Below API level 21 the groups are added in reverse order
                if (NetworkUtils.getSdkVersion()<21) {
                    // With groups A, B, C in orderList, an SDK below 21 yields C, B, A and any
                    // other gives A, B, C.
                    for (int i = activity.orderList.size() - 1; i >= 0; i--) {
                        OrderInfo orderInfo = (OrderInfo) activity.orderList.get(i);
                        orders.add(orderInfo);
                    }
                } else {
                    for (int i = 0; i < activity.orderList.size(); i++) {
                        OrderInfo orderInfo = (OrderInfo) activity.orderList.get(i);
                        orders.add(orderInfo);
                    }
                }

                // The adapter is built over the copied list, so later additions to orderList do
                // not reach the view.
                activity.selectAdapter = new SelectAdapter(activity, orders);
                activity.selectListView.setAdapter(activity.selectAdapter);
            } else {
                Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(httpResult);
        } catch (Exception e) {
            e.printStackTrace();
            super.onPostExecute(httpResult);
        }
    }
}
