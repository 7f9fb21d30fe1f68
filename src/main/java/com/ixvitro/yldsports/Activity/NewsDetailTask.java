/*
 * Loads one news article in a LoadingTask and fills MatchNewsDetailsActivity's date, title and web
 * view from it. requestNewsDetail sends a GET with the first execute argument as article_id to the
 * activity's articleDetailPath, and showNewsDetail parses the reply on the main thread. The
 * pull-to-refresh scroll view is told the refresh is complete before any parsing, so a failed load
 * still stops it.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.NewsModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class NewsDetailTask extends LoadingTask {
	final MatchNewsDetailsActivity activity;

	public NewsDetailTask(MatchNewsDetailsActivity activity, String loadingMessage, boolean showLoadingView,
			Context context, ViewGroup loadingContainer) {
		super(loadingMessage, showLoadingView, context, loadingContainer);
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestNewsDetail((String[]) params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object result) {
		showNewsDetail((String) result);
	}

	protected String requestNewsDetail(String... params) {
		String article_id = params[0];
		HashMap map = new HashMap();
		map.put("article_id", article_id);
		String result = HttpUtils.httpGet(activity.getString(R.string.siyslchina_default_url),
				activity.articleDetailPath, map);
		return result;
	}

	protected void showNewsDetail(String result) {
		activity.refreshScrollView.onRefreshComplete();
		if (TextUtils.isEmpty(result)) {
			super.onPostExecute(result);
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		} else {

			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(result);
				int resultNum = jsonObject.getInt("result");
				// Only result code 1 fills the views; any other code leaves them unchanged.
				switch (resultNum) {
					case 1:

						// getString also returns a nested object's JSON text, which Gson then maps
						// onto NewsModel.
						String ArticleDetail = jsonObject.getString("ArticleDetail");
						Gson gson = new Gson();
						NewsModel newsModel = gson.fromJson(ArticleDetail, NewsModel.class);

						String title = "";
						String content = "";
						// 中英文切换（0-英 1-中）
						if (IncoolApplication.getLanguage() == 0) {
							title = newsModel.getArticle_title_eng();
							content = newsModel.getArticle_content_eng();
						} else {
							// Every language value other than 0 lands here, not only 1.
							title = newsModel.getArticle_title_chs();
							content = newsModel.getArticle_content_chs();
						}
						// Null or empty fields are shown as empty text.
						activity.newsDateView.setText(
								TextUtils.isEmpty(newsModel.getArticle_createtime()) ? ""
										: newsModel.getArticle_createtime());
						activity.newsTitleView.setText(TextUtils.isEmpty(title) ? "" : title);
						activity.detailsWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(content) ? "" : content,
								"text/html", "utf-8", null);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				super.onPostExecute(result);
			}
			// After a parsed reply, whatever its code, the LoadingTask base class runs its own
			// post-execute step.
			super.onPostExecute(result);
		}
	}
}
