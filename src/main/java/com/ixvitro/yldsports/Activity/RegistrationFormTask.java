/*
 * Downloads a product's registration form with a GET request. Each field_list entry becomes a
 * RegistrationForm appended to activity.formFields. Then message 1001 is posted to the activity's
 * handler, which builds the form views. An empty response and result codes 0 and -1 only show a
 * toast. execute takes one string, the product id.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.RegistrationForm;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class RegistrationFormTask extends AsyncTask{

	private String pid;
	private Context context;
	
	final RegistrationActivity activity;

	public RegistrationFormTask(RegistrationActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Runs on the background thread; the single param is sent as PID.
	 */
	protected String fetchForm(String... params) {
		pid = params[0];
		HashMap paramValues = new HashMap();
		paramValues.put("PID", pid);
		return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),"/api/v3.0/competition/registration-form", paramValues);
	}

	protected void parseForm(String result) {
		// http request failed
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			android.widget.Toast.makeText(activity.getApplicationContext(),R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}

		try {
			JSONObject resultObj = new JSONObject(result);
			// 1 means the field list follows; 0 and -1 get their own toasts; any other code does
			// nothing.
			int r = resultObj.getInt("result");
			if (r == 1) {
				JSONArray array = resultObj.getJSONArray("field_list");
				// Fields are appended to formFields without clearing it first.
				for(int i = 0; i < array.length(); i++){
					// All seven keys must be present in every entry. A missing key throws
					// JSONException, which the catch below swallows; fields added so far stay in
					// the list and message 1001 is not sent.
					name = array.getJSONObject(i).getString("name");
					type  = array.getJSONObject(i).getString("type");
					index = array.getJSONObject(i).getString("index");
					isMandatory = array.getJSONObject(i).getString("is_mandatory");
                    extra = array.getJSONObject(i).getString("extra");
                    isRequired = array.getJSONObject(i).getString("is_required");
                    description = array.getJSONObject(i).getString("description");

                    RegistrationForm field = new RegistrationForm();
                    field.setName(name);
                    field.setType(type);
                    field.setIndex(index);
                    field.setIsMandatory(isMandatory);
                    field.setExtra(extra);
                    field.setDescription(description);
                    field.setIsRequired(isRequired);
					activity.formFields.add(field);
				}
                // The list is also put in obj, but RegistrationHandler reads activity.formFields
                // directly.
                Message m = new Message();
                m.obj = activity.formFields;
                m.what = 1001;
                activity.handler.sendMessage(m);
			} else if (r == 0) {
				Toast.makeText(context, "未找到该商品",Toast.LENGTH_SHORT).show();
			} else if (r == -1) {
				Toast.makeText(context, context.getString(R.string.lianjias),Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void handleProgress(Integer... values) {
	}
	
	/**
	 * Scratch fields that every loop pass in parseForm overwrites; afterwards they hold the last
	 * field's values.
	 */
	String name;
	String type;
	String index;
	String isMandatory;
    String extra;
    String isRequired;
    String description;

	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchForm((String[])arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		parseForm((String)result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		handleProgress((Integer[])values);
	}

}
