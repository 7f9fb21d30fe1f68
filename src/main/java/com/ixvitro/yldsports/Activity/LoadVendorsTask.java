/*
 * Fetches the vendor list in the background and, on the UI thread, fills the screening screen's
 * parallel name and id lists, binds the names to its list view and installs VendorClickListener to
 * handle a pick. The passed URLs are ignored; the server address comes from the
 * defaultServerAddress resource.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.TextListAdapter;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadVendorsTask extends AsyncTask<String,Integer,String> {

	final ScreeningActivity activity;

    private Context context;
	public  LoadVendorsTask(ScreeningActivity activity,Context context){
		super();
		this.activity=activity;
        this.context=context;
	}
	protected String doInBackground(String... urls){
		return fetchVendorList(urls);
	}

    protected void onPreExecute() {
    }

    protected String fetchVendorList(String... urls) {
        String httpResult = null;

        HashMap<String,String> params = new HashMap<String,String>();

        String baseUrl = activity.getString(R.string.defaultServerAddress);
        String url = "/api/v3.0/vendor/list";
        httpResult = HttpUtils.httpGet(baseUrl, url, params);

        return httpResult;
    }

    protected void onProgressUpdate(Integer... progress) {
    }

    protected void onPostExecute(String result) {
        parseVendorList(result);
    }

    protected void parseVendorList(String httpResult) {
        if (TextUtils.isEmpty(httpResult)) {
            super.onPostExecute(httpResult);

            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject resp = new JSONObject(httpResult);

            int result = resp.getInt("result");
            // vendorNames is cleared here while vendorIds is only appended to; VendorClickListener
            // looks an id up by the clicked row's position.
            activity.vendorNames.clear();
            if (result == 1) {
                JSONArray array = resp.getJSONArray("AllVendors");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonList = array.getJSONObject(i);
                    String vendorName = jsonList.getString("user_vendorname");
                    String vendorId = jsonList.getString("user_id");

                    // Names and ids are added in the same order, so on a first load index i of
                    // each list describes the same vendor.
                    activity.vendorNames.add(vendorName);
                    activity.vendorIds.add(vendorId);
                }
                activity.vendorListView.setAdapter(new TextListAdapter(context,activity.vendorNames));
                // The listener is given this task so it can reach the activity and its id list.
                activity.vendorListView.setOnItemClickListener(new VendorClickListener(this));
            } else {
                Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Malformed JSON or a missing field is only logged; the list view keeps whatever
            // adapter it already had.
            e.printStackTrace();
        }
    }
}
