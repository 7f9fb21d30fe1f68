/*
 * Posts a user's review of an ordered product to the comment endpoint in the background and
 * reports the outcome on the CommentActivity that started it. CommentSubmitListener starts it
 * after disabling the publish button. onPreExecute shows the activity's loading overlay and
 * doInBackground sends the eight values. onPostExecute re-enables the button and hides the
 * overlay, and on success it returns RESULT_OK and leaves the screen.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

class AddCommentTask extends AsyncTask<String, Integer, String> {

	/**
	 * Activity whose publish button, loading overlay and result this task updates; the task reads
	 * and writes its fields directly.
	 */
	final CommentActivity activity;
	private Context context;
	/**
	 * When false, this task neither shows nor hides the loading overlay.
	 */
	private boolean showProgress;

	private String userId;
	private String productId;
	private String orderId;
	private String commentLevel;
	private String commentContent;
	private String commentScore1;
	private String commentScore2;
	private String commentScore3;

	public AddCommentTask(CommentActivity activity, Context context, boolean showProgress) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
	}

	@Override
	protected String doInBackground(String... params) {

		// Positional contract with the caller: user, product, order, comment text, level, then the
		// three scores. Fewer than eight values throws ArrayIndexOutOfBoundsException on the
		// worker thread.
		userId = params[0];
		productId = params[1];
		orderId = params[2];
		commentContent = params[3];
		commentLevel = params[4];
		commentScore1 = params[5];
		commentScore2 = params[6];
		commentScore3 = params[7];

		String url = "/api/v3.0/comment/add";
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("UID", userId);
		requestParams.put("PID", productId);
		requestParams.put("OID", orderId);
		requestParams.put("CommentLevel", commentLevel);
		requestParams.put("CommentScore1", commentScore1);
		requestParams.put("CommentScore2", commentScore2);
		requestParams.put("CommentScore3", commentScore3);
		requestParams.put("CommentContent", commentContent);

		// Returns the raw response body; onPostExecute treats an empty or null string as no
		// response.
		String jsonData = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), url, requestParams);

		return jsonData;

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

	}

	@Override
	protected void onPostExecute(String jsonData) {

		// Re-enabled first so every outcome, including a parse failure, lets the user try again.
		activity.publishButton.setEnabled(true);
		if (TextUtils.isEmpty(jsonData)) {
			// 如果服务器没有返回数据
			super.onPostExecute(jsonData);
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(),
					R.string.load_data_error,Toast.LENGTH_SHORT).show();
		} else {
			// 如果服务器有返回数据
			try {
				JSONObject json = new JSONObject(jsonData);
				int result = json.getInt("result");

				// Only result 1 counts as success; any other value shows the failure message and
				// keeps the user on the screen with their text.
				if (result == 1) {
					Toast.makeText(context, context.getString(R.string.addcommenty), Toast.LENGTH_SHORT).show();
					// CommentActivity返回结果
					activity.setResult(Activity.RESULT_OK);
					activity.onBackPressed();
				} else {
					Toast.makeText(context, context.getString(R.string.addcommentn), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// A malformed body or a missing result key is only logged; the overlay is still
				// hidden below.
				e.printStackTrace();
			}
			if (showProgress) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.loadingWheel.stopSpinning();
			}
		}

	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.loadingWheel.startSpinning();
		}
	}

}
