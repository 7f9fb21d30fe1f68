/*
 * Loads one vote option's details from the server in the background, then fills the detail screen
 * with them on the UI thread. loadDetail stores the option and user ids on the activity and sends
 * a GET request. parseDetail decodes the JSON reply, refills the activity's shared image list and
 * attaches the vote, image and share listeners. Each of those listeners holds this task so it can
 * reach the activity. The hideProgress flag controls both starting the spinner in onPreExecute and
 * stopping it after the reply.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.VoteDetailAdapter;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
class OptionDetailTask extends AsyncTask<String, Object, String> {
	Context context;
	boolean showProgress;
	boolean hideProgress;
	String optionId;
	String voteId;
	String title;
	String description;
	String sortWeight;
	String avatar;
	String firstAvatar;
	String video;
	String result;
	String reserve1;
	String reserve2;
	String alreadyVoted;
	String totalVoteTimes;
	boolean flag;

	/**
	 * The screen whose views and fields this task reads and writes; the listeners created in
	 * parseDetail reach it through this field.
	 */
	final VoteDetailActivity activity;

	public OptionDetailTask(VoteDetailActivity activity, Context context,
			boolean showProgress, boolean hideProgress, boolean flag) {
		this.activity = activity;
		this.context = context;
		this.showProgress = showProgress;
		this.hideProgress = hideProgress;
		this.flag = flag;
	}

	@Override
	protected String doInBackground(String... params) {
		return loadDetail(params);
	}

	/**
	 * params[0] must be the option id and params[1] the user id. Both are written to the activity
	 * before the request, so later vote calls reuse them. This runs on the worker thread and
	 * returns the raw reply body, which may be empty.
	 */
	protected String loadDetail(String... params) {
		activity.voptId = params[0];
		activity.userId = params[1];
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("VoptID", activity.voptId);
		map.put("UID", activity.userId);
		return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/vote/option/detail", map);
	}

	@Override
	protected void onPostExecute(String result) {
		parseDetail(result);
	}

	protected void parseDetail(String result) {
		// An empty or null reply counts as a load failure: the spinner is stopped if this task
		// started it, and an error toast is shown.
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			if (hideProgress) {
				activity.loadingProgress.setVisibility(View.GONE);
				activity.loadingSpinner.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(),
					R.string.load_data_error, Toast.LENGTH_SHORT).show();
			return;
		}

		JSONObject json;
		JSONArray jsonArray;
		// A missing key or malformed JSON goes to the catch below. The screen keeps its previous
		// contents, but the spinner is still stopped afterwards.
		try {
			json = new JSONObject(result);
			int res = json.getInt("result");
			if (res == 1) {
				json = json.getJSONObject("VoteOptionDetail");
				optionId = json.getString("vote_option_id");
				// 所属投票编号
				voteId = json.getString("vote_option_voteid");
				// 标题
				title = json.getString("vote_option_title");
				// 简介
				description = json.getString("vote_option_description");
				// 排序权重
				sortWeight = json.getString("vote_option_sortweight");
				// 封面
				jsonArray = new JSONArray(
						json.getString("vote_option_avatar"));
				// The avatar field is a string that holds a JSON array of image addresses; an
				// empty array gives an empty firstAvatar instead of an exception.
				firstAvatar = jsonArray.length() > 0 ? jsonArray.getString(0) : "";
				// Clearing the list first keeps a reload, such as the one after a successful vote,
				// from appending duplicates. The grid adapter and the image viewer both read this
				// same list.
				activity.items.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					activity.items.add(jsonArray.getString(i));
				}
				title = json.getString("vote_option_title");
				avatar = json.getString("vote_option_avatar");
				video = json.getString("vote_option_video");
				this.result = json.getString("vote_option_result");
				reserve1 = json.getString("vote_option_reserve1");
				reserve2 = json.getString("vote_option_reserve2");
				alreadyVoted = json.getString("useralreadyvoted");
				totalVoteTimes = json.getString("totalvotetimes");
				activity.optionName.setText(json.getString("vote_option_title"));
				activity.peopleNum.setText(json.getString("totalvotetimes"));
				activity.briefIntroduction.setText(json.getString("vote_option_description"));

				activity.photoGrid.setHorizontalSpacing(10); // 图片之间的间距
				activity.photoGrid.setVerticalSpacing(10);
				activity.photoGrid.setAdapter(new VoteDetailAdapter(activity, activity.items));
				activity.voteText.setBackgroundResource(R.drawable.found_vote);
				// Listeners are attached only after a successful parse, so until a good reply
				// arrives these controls get no handlers from this task.
				activity.voteText.setOnClickListener(new VoteButtonListener(this));
				activity.photoGrid.setOnItemClickListener(new ImageItemClickListener(this));
				activity.shareButton.setOnClickListener(new OptionShareListener(this));

				// Both calls return the scroll view to the top after the content changes.
				activity.scrollView.smoothScrollTo(0, 0);
				activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
			} else {
				Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after success, after a result other than 1, and after a caught exception alike.
		if (hideProgress) {
			activity.loadingProgress.setVisibility(View.GONE);
			activity.loadingSpinner.stopSpinning();
		}
	}

	protected void updateProgress(Integer... values) {
	}

	@Override
	protected void onPreExecute() {
		// The spinner is shown here and hidden in parseDetail under the same flag, so a task
		// created with hideProgress false never touches it.
		if (hideProgress) {
			activity.loadingProgress.setVisibility(View.VISIBLE);
			activity.loadingSpinner.startSpinning();
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}
}
