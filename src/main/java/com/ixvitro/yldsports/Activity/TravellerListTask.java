/*
 * Fetches the user's traveller list and shows it in the address screen's list view. doInBackground
 * stores the user id on the activity and sends a GET request. onPostExecute rebuilds the visitors
 * name list and the matching selectedList of UserTraveller objects, so position i in both lists is
 * the same traveller. It then sets an AddressAdapter in Tourist mode and a ListItemClickListener
 * built from this task.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.AddressAdapter;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.UserTraveller;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

//联系人列表查询任务：获取游客列表并显示 ListView
class TravellerListTask extends AsyncTask {

	final AddressActivity activity;
	/**
	 * Holds the adapter built from the latest reply.
	 */
	AddressAdapter adapter;
	Context context;
	private boolean showProgress;
	/**
	 * Scratch fields, overwritten for each traveller.
	 */
	String travellerId;
	String userId;
	String travellerName;
	String travellerType;
	String idCardNo;
	String unusedText;

	public TravellerListTask(AddressActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}

	/**
	 * The first argument is the user id. It is stored on the activity before the request.
	 */
	protected String queryTravellers(String... params) {
		this.activity.userId = params[0];
		HashMap paramsMap = new HashMap();
		paramsMap.put("UID", this.activity.userId);
		return HttpUtils.httpGet(
				this.activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/user/traveller/list", paramsMap);
	}

	protected void showTravellers(String result) {
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (this.showProgress) {
				this.activity.loadingLayout
						.setVisibility(View.GONE);
				this.activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(
					this.activity.getApplicationContext(),
					R.string.load_data_error,
					Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject jsonObj = new JSONObject(result);
			int resultCode = jsonObj.getInt("result");
			if (resultCode == 1) {
				// Both lists are cleared together so their positions stay aligned.
				this.activity.visitors.clear();
				this.activity.selectedList.clear();
				JSONArray travellerArr = jsonObj.getJSONArray("AllUserTraveller");
				for (int i = 0; i < travellerArr.length(); i++) {
					JSONObject travellerObj = travellerArr.getJSONObject(i);
					// Runs once per key of the object but reads the same five keys each time. A
					// missing key throws and ends the whole parse.
					for (int j = 0; j < travellerObj.length(); j++) {
						this.travellerId = travellerObj.getString("usertraveller_id");
						this.userId = travellerObj.getString("usertraveller_userid");
						this.travellerName = travellerObj.getString("usertraveller_name");
						this.travellerType = travellerObj.getString("usertraveller_type");
						this.idCardNo = travellerObj.getString("usertraveller_idcardno");
					}
					// The name and the UserTraveller are added in the same pass, so their indexes
					// stay matched.
					this.activity.visitors.add(this.travellerName);
					UserTraveller traveller = new UserTraveller();
					traveller.setTravellerId(this.travellerId);
					traveller.setUserId(this.userId);
					traveller.setName(this.travellerName);
					traveller.setType(this.travellerType);
					traveller.setIdCardNo(this.idCardNo);
					this.activity.selectedList.add(traveller);
				}
				this.adapter = new AddressAdapter(this.activity, this.activity.visitors, "Tourist");
				this.activity.addressListView.setAdapter(this.adapter);
				this.activity.addressListView.setOnItemClickListener(new ListItemClickListener(this));
			} else {
				// Results other than 1 show the lianjias string resource.
				Toast.makeText(this.context, this.context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For any non-empty reply, the overlay is hidden here after parsing.
		if (this.showProgress) {
			this.activity.loadingLayout
					.setVisibility(View.GONE);
			this.activity.loadingSpinner.stopSpinning();
		}
	}

	protected void updateProgress(Integer... values) {
	}

	protected Object doInBackground(Object[] params) {
		return queryTravellers((String[]) params);
	}

	protected void onPostExecute(Object result) {
		showTravellers((String) result);
	}

	protected void onPreExecute() {
		if (this.showProgress) {
			this.activity.loadingLayout
					.setVisibility(View.VISIBLE);
			this.activity.loadingSpinner.startSpinning();
		}
	}

	protected void onProgressUpdate(Object[] values) {
		updateProgress((Integer[]) values);
	}
}
