/*
 * Deletes one saved traveller for a user on the server and updates AddressActivity on success. It
 * removes the entry at selectedPosition from visitors, starts TravellerListTask for the same user
 * and sets a fresh AddressAdapter in "Tourist" mode. A failure shows a message and leaves the list
 * as it was.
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

import java.util.HashMap;

import org.json.JSONObject;

// 删除常用旅客
class TravellerDeleteTask extends AsyncTask<String, Integer, String> {

	final AddressActivity activity;
	private Context context;
	private boolean showProgress;

	private String userId;
	private String travellerId;

	public TravellerDeleteTask(AddressActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}

	@Override
	protected String doInBackground(String... params) {

		// Positional contract: user id, then traveller id.
		userId = params[0];
		travellerId = params[1];

		String url = "/api/v3.0/user/traveller/delete";
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("UID", userId);
		requestParams.put("UserTravellerID", travellerId);

		String jsonData = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), url, requestParams);

		return jsonData;

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

	}

	protected void onPostExecute(String jsonData) {

		if (TextUtils.isEmpty(jsonData)) {
			// 如果服务器没有返回数据
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {
			// 如果服务器有返回数据
			try {
				JSONObject json = new JSONObject(jsonData);
				int result = json.getInt("result");

				if (result == 1) {
					// selectedPosition must still point at the deleted traveller, because it is
					// read only now, after the request returns.
					activity.visitors.remove(activity.selectedPosition);
					// The userId kept from doInBackground is reused so the list reload targets the
					// same user.
					new TravellerListTask(activity, context,true).execute(new String[] { userId });
					// Rebinds the list view to an adapter over the trimmed visitors list so the
					// removal shows at once.
					activity.addressListView.setAdapter(new AddressAdapter(activity, activity.visitors, "Tourist"));
					Toast.makeText(context, context.getString(R.string.deleteyoukey),
							Toast.LENGTH_SHORT).show();

				} else {

					Toast.makeText(context, context.getString(R.string.deleteyouken),
							Toast.LENGTH_SHORT).show();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Hidden after both success and failure responses; the empty-response branch above
			// hides it as well.
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}

		}

	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

}
