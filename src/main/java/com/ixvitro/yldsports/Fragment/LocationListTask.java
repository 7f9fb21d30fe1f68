/*
 * Downloads the list of activity locations for ExerciseFragment and rebuilds the owner's shared
 * sortOptions. The list gets an all-areas entry, then one entry per location string, and the
 * owner's popup opens with them. Unlike the category list, nothing is put in areaCodes here,
 * because each array element is taken directly as a string. A result other than 1 shows a toast,
 * and parse errors are printed.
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

class LocationListTask extends AsyncTask<String, Integer, String> {
    final ExerciseFragment owner;
    private Context context;

    public LocationListTask(ExerciseFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap requestParams = new HashMap();
        // getString goes through the fragment, so the owner must still be attached when the
        // background step runs.
        String serverAddress = this.owner.getString(R.string.defaultServerAddress);
        String response = HttpUtils.httpGet(serverAddress, "/api/v3.0/activity/location/list", requestParams);
        return response;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.reportProgress(values);
    }

    @Override
    protected void onPostExecute(String json) {
        this.parseLocationList(json);
    }

    protected void reportProgress(Integer... values) {
    }

    protected void parseLocationList(String json) {
        try {
            // Cleared first, so after a failed parse the popup is not shown and sortOptions may
            // hold only some entries.
            this.owner.sortOptions.clear();
            JSONObject response = new JSONObject(json);
            int result = response.getInt("result");
            SharedPreferences.Editor editor = this.owner.getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
            this.owner.sortOptions.add("所有区域");
            editor.commit();
            if (result == 1) {
                JSONArray locations = response.getJSONArray("ActivityLocationList");

                for (int i = 0; i < locations.length(); ++i) {
                    // Elements are read as strings, so a numeric element comes through as its
                    // text.
                    String location = locations.getString(i);
                    this.owner.sortOptions.add(location);
                }

                // Opens only after every location is added, and uses the owner's stored screen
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
