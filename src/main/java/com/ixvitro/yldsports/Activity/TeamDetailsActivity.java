/*
 * Shows a club's details and its team list for a Troop passed as the serializable extra
 * "TroopDetail". initViews finds the views, adds a header row with column labels in English or
 * Chinese, attaches the adapter and sets up the WebView. loadData then starts a ClubDetailTask and
 * a TeamListTask for the troop's club id, and reloadTeams reruns only the team task. onDestroy
 * cancels both tasks if they have not already been cancelled.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.TeamListAdapter;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.bean.Troop;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class TeamDetailsActivity extends Activity implements View.OnClickListener{
	
	private Troop troop;
	ImageView iconView;
	TextView nameView;
	WebView webView;
	ListView listView;
	List dataList;
	TeamListAdapter adapter;
	String clubDetailPath = "/api/v1.0/club/detail";
	String teamListPath = "/api/v1.0/team/list";
	
	private ViewGroup parentView;
	private String userToken;
	private ClubDetailTask detailTask;
	private TeamListTask teamTask;
	
	private Button backButton;
	int languageType;
	private TextView titleView;
	
	private void loadData() {
		// The token read here is reused by reloadTeams, so loadData must have run before any
		// reload.
		userToken = new UserPrefs(this).getUid();
		detailTask = new ClubDetailTask(this, "加载中", true,
				this, parentView);
		// The club id is turned into a string by concatenation; a missing "TroopDetail" extra
		// leaves `troop` null and this call throws.
		detailTask.execute(troop.getClub_id() + "");
		teamTask = new TeamListTask(this, "加载中...", true, this, parentView);
		// The task gets four arguments: the token, the club id, then two nulls.
		teamTask.execute(userToken, troop.getClub_id() + "", null, null);
	}

	@SuppressLint("InflateParams")
	private void initViews() {
		parentView = (ViewGroup) findViewById(R.id.id_parent);
		languageType = IncoolApplication.getLanguage();
		backButton = (Button) findViewById(R.id.action_back);
		titleView = (TextView) findViewById(R.id.action_title);
		iconView = (ImageView) findViewById(R.id.id_troop_details_icon);
		nameView = (TextView) findViewById(R.id.id_troop_details_title);
		webView = (WebView) findViewById(R.id.id_troop_details_team_webview);
		listView = (ListView) findViewById(R.id.id_troop_details_team_list);
		dataList = new ArrayList();
		// Inflating with a null root means the layout_ parameters on the item's root element are
		// not applied.
		View view = getLayoutInflater().inflate(R.layout.team_list_item, null);
		ImageView imgV=(ImageView) view.findViewById(R.id.id_team_list_attented);
		TextView name = (TextView) view.findViewById(R.id.id_team_list_name);
		TextView age = (TextView) view.findViewById(R.id.id_team_list_age);
		TextView type = (TextView) view.findViewById(R.id.id_team_list_gender);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(view);
		// A value of 0 selects the English texts and any other value selects the Chinese ones.
		if (languageType==0) {
			titleView.setText("Team Detail");
			name.setText("Name");
			age.setText("Age");
			type.setText("Category");
		}else {
			titleView.setText("队伍详情");
			name.setText("队伍名称");
			age.setText("年龄");
			type.setText("组别");
		}
		// Because of the header row, list positions are one higher than the matching `dataList`
		// index.
		adapter = new TeamListAdapter(this, dataList);
		listView.setAdapter(adapter);

		webView.clearHistory();
		webView.clearCache(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		backButton.setOnClickListener(this);
	};
	
	// The `teamTask` reference is replaced without cancelling the task that was running before, so
	// onDestroy can only cancel the latest one.
	public void reloadTeams() {
		teamTask = new TeamListTask(this, "加载中...", true, this, parentView);
		teamTask.execute(userToken, troop.getClub_id() + "", null, null);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.troop_details_layout);
		troop = (Troop) getIntent().getSerializableExtra("TroopDetail");
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the task's running thread, and the field is then cleared.
		if (null != detailTask && !detailTask.isCancelled()) {
			detailTask.cancel(true);
			detailTask = null;
		}
		if (null != teamTask && !teamTask.isCancelled()) {
			teamTask.cancel(true);
			teamTask = null;
		}
	}
}
