/*
 * Deletes one order on the server in the background and reports the outcome on the UI thread.
 * doInBackground takes a user id and an order id and posts them to the order delete endpoint.
 * onPostExecute passes the raw response text to handleResult. handleResult shows a success or
 * failure toast, and on success it broadcasts the update action through the owning
 * OrderListFragment's local broadcast manager.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.HashMap;

import org.json.JSONObject;

class DeleteOrderTask extends DialogLoadTask {
	private String userId;
	private String tag;
	final OrderListFragment owner;

	public DeleteOrderTask(OrderListFragment owner, String message, boolean isShow,
			Context context, String tag) {
		super(message, isShow, context);
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return deleteOrder((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}

	protected String deleteOrder(String... params) {
		// params[0] is kept in the userId field and params[1] is used only for this request. Fewer
		// than two params throws ArrayIndexOutOfBoundsException.
		userId = params[0];
		String orderId = params[1];
		HashMap<String, String> infromationMap = new HashMap<String, String>();
		infromationMap.put("UID", userId);
		infromationMap.put("OrderID", orderId);
		return HttpUtils
				.httpPost(
						owner.getString(R.string.defaultServerAddress),
						"/api/v3.0/order/delete",
						infromationMap);
	}

	protected void handleResult(String result) {
		// A null or empty response shows the failure toast and returns without calling
		// super.onPostExecute.
		if(TextUtils.isEmpty(result)){
			Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.deleteyouken), Toast.LENGTH_SHORT).show();
		}else{
			try {
				JSONObject jsonObject = new JSONObject(result);
				// Only a result of exactly 1 counts as success. A missing or non-numeric result
				// field throws, the exception is caught below, and no toast is shown.
				if (jsonObject.getInt("result") == 1) {
					owner.localBroadcastManager.sendBroadcast(new Intent("com.ixvitro.yldsports.Fragment.update_receiver"));
					Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.deleteyoukey), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.deleteyouken), Toast.LENGTH_SHORT).show();
				}  
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after every non-empty response, including one whose JSON failed to parse.
			super.onPostExecute(result);
		}	
	}

	protected void updateProgress(Integer... values) {

	}

}
