/*
 * Posts a refund request for one of a user's orders in the background. On success it sends a local
 * broadcast and reloads the details screen with a new RaiseDetailTask. execute takes the user id
 * then the order id. DialogLoadTask's onPostExecute is called on every path through
 * handleRefundResult.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.HashMap;

import org.json.JSONObject;

class RefundOrderTask2 extends DialogLoadTask {

	private String userId;
	private String orderId;
	final RaiseDetailsActivity activity;
	public RefundOrderTask2(RaiseDetailsActivity activity,String title, boolean showDialog, Context context) {
		super( title, showDialog, context);
		this.activity = activity;
	}

	/**
	 * Runs on the background thread: params[0] is sent as UID and params[1] as OrderID.
	 */
	protected String refundOrder(String... params) {
		userId = params[0];
		orderId = params[1];
		HashMap paramValues = new HashMap();
		paramValues.put("UID", userId);
		paramValues.put("OrderID", orderId);
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), "/api/v3.0/order/refund?v2", paramValues);
	}

	protected void handleRefundResult(String result) {
		// http request failed
        if(TextUtils.isEmpty(result)) {
        	// Here the parent's post-execute step runs before the error toast is shown.
        	super.onPostExecute(result);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
            return;
        }

        try {

            JSONObject resultObj = new JSONObject(result);
            // Only result 1 triggers anything; any other code ends with no message.
            if(resultObj.getInt("result") == 1) {
            	//退款成功
            	android.support.v4.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.ixvitro.yldsports.Fragment.update_raise_receiver_action"));
            	// The new task replaces activity.loadTask. raiseEntity must already have been set
            	// by an earlier detail load, because its preorder id is reused here.
            	activity.loadTask = new RaiseDetailTask(activity,"loading...",true, activity, activity.parentView);
            	activity.loadTask.execute(new String[]{activity.userId,activity.raiseEntity.getPreorder_id()+""});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        

        super.onPostExecute(result);
	
	}

	protected void handleProgress(Integer... values) {
	}

	@Override
	protected Object doInBackground(Object... params) {
		return refundOrder((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleRefundResult((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		handleProgress((Integer[]) values);
	}

}
