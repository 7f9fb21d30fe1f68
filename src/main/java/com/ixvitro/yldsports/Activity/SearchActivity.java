package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.SearchHistoryAdapter;
import com.ixvitro.yldsports.adapter.SearchKeywordAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: 输入关键字或点选热门关键字、搜索历史, 到 ClassifyActivity 显示搜索结果
 */
public class SearchActivity extends BaseActivity {
	EditText searchEditText;
	TextView searchButton;
	Button backButton;
	GridView keywordGridView;
	ListView historyListView;
	RelativeLayout loadingLayout;
	ProgressWheel loadingView;
	List<String> keywordList;
	SearchKeywordAdapter keywordAdapter;
	SearchHistoryAdapter historyAdapter;
	String searchText = "";
	String selectedKeyword = "";

	/** 只保留字母、数字和汉字 */
	static String stringFilter(String str) {
		return str.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
	}

	/** 把搜索内容存入搜索历史 (以 ":" 分隔) */
	final void saveSearchHistory() {
		SharedPreferences prefs = getSharedPreferences("search_history", Context.MODE_PRIVATE);
		String history = prefs.getString("history", "");
		if (!(":" + history).contains(":" + searchText + ":")) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("history", searchText + ":" + history);
			editor.commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		keywordList = new ArrayList<String>();
		backButton = (Button) findViewById(R.id.backBtn);
		searchEditText = (EditText) findViewById(R.id.search_edit);
		searchButton = (TextView) findViewById(R.id.search_button);
		keywordGridView = (GridView) findViewById(R.id.keyword_grid);
		historyListView = (ListView) findViewById(R.id.history_list);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingView = (ProgressWheel) findViewById(R.id.loadingSpinner);

		backButton.setOnClickListener(new SearchCloseListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		keywordGridView.setOnItemClickListener(new SearchItemClickListener(this));
		// 热门搜索关键字
		new LoadKeywordsTask(this, this, true).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 搜索历史 (回到本页时显示新加的搜索)
		String history = getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", "");
		historyAdapter = new SearchHistoryAdapter(this, history.split(":"));
		historyListView.setAdapter(historyAdapter);
	}
}
