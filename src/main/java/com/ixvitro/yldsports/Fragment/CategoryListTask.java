/*
 * Downloads the activity category list for ExerciseFragment, fills the owner's shared sortOptions
 * list and areaCodes map, then opens the owner's popup. The options are rebuilt each time: an
 * all-types entry mapped to an empty id comes first, then each category name mapped to its id. The
 * popup opens only when the server returns result 1; otherwise a toast appears. Any parse error is
 * printed, which can leave the options partly filled.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoryListTask extends AsyncTask<String, Integer, String> {
    final ExerciseFragment owner;
    private Context context;

    public CategoryListTask(ExerciseFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap requestParams = new HashMap();
        // getString goes through the fragment, so the owner must still be attached to its activity
        // when this runs.
        String serverAddress = this.owner.getString(R.string.defaultServerAddress);
        String response = HttpUtils.httpGet(serverAddress, "/api/v3.0/activity/category/list", requestParams);
        return response;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.reportProgress(values);
    }

    @Override
    protected void onPostExecute(String json) {
        this.parseCategoryList(json);
    }

    protected void reportProgress(Integer... values) {
    }

    protected void parseCategoryList(String json) {
        try {
            // Cleared before parsing, so a failed response keeps only the entries added before the
            // error.
            this.owner.sortOptions.clear();
            JSONObject response = new JSONObject(json);
            int result = response.getInt("result");
            SharedPreferences.Editor editor = this.owner.getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
            this.owner.sortOptions.add("所有类型");
            this.owner.areaCodes.put("所有类型", "");
            editor.commit();
            if (result == 1) {
                JSONArray categories = response.getJSONArray("ActivityCategoryList");

                for (int i = 0; i < categories.length(); ++i) {
                    String categoryName;
                    JSONObject category = categories.getJSONObject(i);
                    // These values are discarded, but getString throws if a key is missing, so a
                    // category without any of them ends the loop and skips the popup.
                    category.getString("category_parent");
                    category.getString("category_sortweight");
                    category.getString("category_avatar");
                    category.getString("category_description");
                    String categoryId = category.getString("category_id");
                    categoryName = category.getString("category_name");
                    this.owner.sortOptions.add(categoryName);
                    // A duplicate category name overwrites the earlier id in areaCodes but still
                    // adds a second option.
                    this.owner.areaCodes.put(categoryName, categoryId);
                }

                // Opens only after every category is added, and uses the owner's stored screen
                // size.
                this.owner.showCategoryPopup(this.owner.screenWidth, this.owner.screenHeight);
            } else {
                Toast.makeText(this.context, this.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
