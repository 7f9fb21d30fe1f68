package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.MyVoteAdapter;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.Vote;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的投票
 */
public class MyVoteActivity extends BaseActivity {
	Context context;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	View emptyLayout;
	PullToRefreshListView refreshList;
	Button backButton;
	List<Vote> voteList;
	MyVoteAdapter adapter;
	String userId;
	String lastDate;
	public static int screenWidth;

	@SuppressLint("HandlerLeak")
	Handler handler = new VoteListHandler(this);

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public static Date parseDate(String dateString) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvote);
		context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		userId = new UserPrefs(getApplicationContext()).getUid();

		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		emptyLayout = findViewById(R.id.emptyLayout);
		backButton = (Button) findViewById(R.id.backBtn);
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		voteList = new ArrayList<Vote>();
		adapter = new MyVoteAdapter(this, voteList);
		refreshList.setAdapter(adapter);
		refreshList.setOnItemClickListener(new VoteItemClickListener(this));
		backButton.setOnClickListener(new VoteCloseClickListener(this));

		new VoteListTask(this, context, false, true, false).execute(userId);
	}
}
