/*
 * Loads the options for one filter type with a GET request and shows them in the screening
 * activity's list. It then installs ScreeningItemClickListener to store the option the user picks.
 * activity.filterType decides how each returned item becomes display text. execute takes two
 * strings, sent as type and filtername.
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

class ScreeningFilterTask extends AsyncTask{

	final ScreeningActivity activity;
	private Context context;
	
	public ScreeningFilterTask(ScreeningActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	protected String fetchFilters(String... params) {
		String type = params[0];
		String filtername = params[1];
		HashMap paramValues = new HashMap();
		paramValues.put("type", type);
		paramValues.put("filtername", filtername);
		return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/filter/list", paramValues);
	}

	protected void parseFilters(String result) {
		// http request failed
		if(TextUtils.isEmpty(result)) {
			// On an empty response the list gets no adapter and no click listener.
			super.onPostExecute(result);
			android.widget.Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}
	
		try {
			JSONObject resultObj = new JSONObject(result);
			// Any result other than 1 shows the R.string.lianjias message.
			if(resultObj.getInt("result") == 1) {
				JSONArray items = resultObj.getJSONArray("FilterItems");
		        for(int i=0; i < items.length(); i++) {
		        	// For age and ptype each item is a plain string passed through the activity's
		        	// display converter; for every other type each item is an object, and one
		        	// field is read from it.
		        	if(activity.filterType.equals("age")) {
		        		activity.items.add(activity.toDisplayAge((String)items.get(i)));
		        	} else if (activity.filterType.equals("ptype")) {
		        		activity.items.add(activity.toDisplayPtype((String)items.get(i)));
		        	} else {
		            	JSONObject item = items.getJSONObject(i);
		            	// plocations, location and pdestplace read product_area; vendor and
		            	// pvendor read user_vendorname; any other type reads category_name.
		            	if(activity.filterType.equals("plocations") || activity.filterType.equals("location") || activity.filterType.equals("pdestplace")) {
		            		activity.items.add(item.getString("product_area"));
		            	} else if(activity.filterType.equals("vendor")) {
							activity.items.add(item.getString("user_vendorname"));
						} else if(activity.filterType.equals("pvendor")) {
			        		activity.items.add(item.getString("user_vendorname"));
			        	} else {
			        		activity.items.add(item.getString("category_name"));
			        	}
		        	}
	            }
		        // The adapter shows activity.items, which is added to here and is not cleared
		        // first.
		        activity.filterList.setAdapter(new TextListAdapter(context, activity.items));
		        activity.filterList.setOnItemClickListener(new ScreeningItemClickListener(this));
			} else {
				Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A parse error partway through leaves the items read so far in activity.items, but no
			// adapter is set.
			e.printStackTrace();
		}
		
	}

	protected void handleProgress(Integer... values) {
	}

	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchFilters((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		parseFilters((String)result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		handleProgress((Integer[])values);
	}

}
