package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.library.PullToRefreshScrollView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.bean.NewsModel;

/**
 * 联赛新闻详情
 */
public class MatchNewsDetailsActivity extends BaseActivity {

	String articleDetailPath = "/api/v1.0/article/detail";

	PullToRefreshScrollView refreshScrollView;
	TextView newsTitleView;
	TextView newsDateView;
	WebView detailsWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_news_details_view);

		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.news_details_scrollview);
		newsTitleView = (TextView) findViewById(R.id.news_details_title);
		newsDateView = (TextView) findViewById(R.id.news_details_date);
		detailsWebView = (WebView) findViewById(R.id.news_details_webview);

		NewsModel news = (NewsModel) getIntent().getSerializableExtra("MatchNewsModel");
		new NewsDetailTask(this, "", true, this, (ViewGroup) findViewById(R.id.id_parent))
				.execute(new String[] { String.valueOf(news.getArticle_id()) });
	}
}
