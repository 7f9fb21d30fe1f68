/*
 * Fetches one filter's option list from the server in the background, then rebuilds
 * ClassifyActivity.sortOptions from it on the UI thread. The caller passes a product type and a
 * filter key. The key is stored in the activity's pendingKeyword field, and onPostExecute reads it
 * back to pick a fixed first entry and to decide how each JSON item becomes a label. Only a result
 * code of 1 opens the category popup; an empty response or any other code shows a toast instead.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the options of one filter for a product type and shows them in the category popup.
 */
class FilterListTask2 extends AsyncTask<String, Integer, String> {
    final ClassifyActivity activity;
    private Context context;

    public FilterListTask2(ClassifyActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * params[0] is the product type and params[1] the filter key. Passing fewer than two arguments
     * throws. Both values go to the server as the query fields "type" and "filtername".
     */
    protected String doInBackground(String... params) {
        String type = params[0];
        this.activity.pendingKeyword = params[1];
        HashMap query = new HashMap();
        query.put("type", type);
        query.put("filtername", this.activity.pendingKeyword);
        return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/filter/list", query);
    }

    /**
     * Runs on the UI thread, so it can change sortOptions and open the popup directly.
     */
    protected void onPostExecute(String result) {
        if(TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            Toast.makeText(this.activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The list is cleared before any parsing. A response that fails to parse therefore
                // leaves it empty, or holding only the entries added before the failure.
                this.activity.sortOptions.clear();
                JSONObject json = new JSONObject(result);
                int resultCode = json.getInt("result");
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
                // Each of the seven listed keys puts one fixed first entry ahead of the server's
                // items. Other keys, such as "vendor", "pvendor" or "Sequence", get no leading
                // entry.
                if(this.activity.pendingKeyword.equals("age")) {
                    this.activity.sortOptions.add("所有年龄");
                } else if(this.activity.pendingKeyword.equals("plocations")) {
                    this.activity.sortOptions.add("所有体验点");
                } else if(this.activity.pendingKeyword.equals("pdestplace")) {
                    this.activity.sortOptions.add("所有目的地");
                } else if(this.activity.pendingKeyword.equals("location")) {
                    this.activity.sortOptions.add("所有区域");
                } else if(this.activity.pendingKeyword.equals("ptype")) {
                    this.activity.sortOptions.add("所有类型");
                } else if(this.activity.pendingKeyword.equals("pitem")) {
                    this.activity.sortOptions.add("所有主题");
                } else if(this.activity.pendingKeyword.equals("item")) {
                    this.activity.sortOptions.add("所有项目");
                }

                editor.commit();
                // Items come in two shapes. For age, ptype and Sequence they are plain strings,
                // passed through getAge or getType. For every other key they are objects, and one
                // named field is read from each.
                if(resultCode == 1) {
                    JSONArray filterItems = json.getJSONArray("FilterItems");

                    for(int i = 0; i < filterItems.length(); ++i) {
                        if(this.activity.pendingKeyword.equals("age")) {
                            this.activity.sortOptions.add(this.activity.getAge((String)filterItems.get(i)));
                        } else if(this.activity.pendingKeyword.equals("ptype")) {
                            this.activity.sortOptions.add(this.activity.getType((String)filterItems.get(i)));
                        } else if(this.activity.pendingKeyword.equals("Sequence")) {
                            this.activity.sortOptions.add(this.activity.getType((String)filterItems.get(i)));
                        } else {
                            JSONObject filterJson = filterItems.getJSONObject(i);
                            // plocations and location both read product_area, pdestplace reads
                            // product_travelendplace, vendor and pvendor read user_vendorname, and
                            // any other key falls back to category_name. For example, key "pitem"
                            // with items [{category_name:"A"}] leaves sortOptions as the pitem
                            // fixed entry followed by "A".
                            if(!this.activity.pendingKeyword.equals("plocations") && !this.activity.pendingKeyword.equals("location")) {
                                if(this.activity.pendingKeyword.equals("pdestplace")) {
                                    this.activity.sortOptions.add(filterJson.getString("product_travelendplace"));
                                } else if(this.activity.pendingKeyword.equals("vendor")) {
                                    this.activity.sortOptions.add(filterJson.getString("user_vendorname"));
                                } else if(this.activity.pendingKeyword.equals("pvendor")) {
                                    this.activity.sortOptions.add(filterJson.getString("user_vendorname"));
                                } else {
                                    this.activity.sortOptions.add(filterJson.getString("category_name"));
                                }
                            } else {
                                this.activity.sortOptions.add(filterJson.getString("product_area"));
                            }
                        }
                    }

                    // Reached only after the whole array has parsed, and it sizes the popup from
                    // the activity's stored screen width and height.
                    this.activity.showCategoryPopup(this.activity.screenWidth, this.activity.screenHeight);
                } else {
                    Toast.makeText(this.context, this.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    protected void onPreExecute() {
    }

    protected void onProgressUpdate(Integer... values) {
    }
}
