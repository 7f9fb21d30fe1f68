/*
 * Lists either votes or competitions in a pull-to-refresh list, chosen by the "Competition" extra.
 * With no extra, it uses VoteListAdapter and runs VoteListTask2; with the value "Competition", it
 * uses VoteAdapter and runs CompetitionListTask. Any other value sets neither adapter nor task.
 * Results come back through VoteMessageHandler, and back in competition mode returns to
 * MainActivity.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.VoteAdapter;
import com.ixvitro.yldsports.adapter.VoteListAdapter;
import com.ixvitro.yldsports.library.ILoadingLayout;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoteActivity extends BaseActivity {
	Context context;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	/**
	 * Both lists are created in onCreate before bindViews, since the adapters are built around
	 * them.
	 */
	List voteList;
	List competitionList;
	ListView listView;
	VoteListAdapter voteListAdapter;
	VoteAdapter competitionAdapter;
	PullToRefreshListView refreshList;
	Button backButton;
	String serverAddress;
	String competition = "";
	/**
	 * Holds the value from getUid; an empty value is replaced by "0" before it is sent to the vote
	 * task.
	 */
	String voteCount;
	TextView titleText;
	public static int screenWidth;

	public ImageLoader imageLoader = ImageLoader.getInstance();

	@SuppressLint("HandlerLeak")
	Handler handler = new VoteMessageHandler(this);

	/**
	 * Formats as four-digit year, month and day joined by hyphens, using a new SimpleDateFormat
	 * for each call.
	 */
	public static String formatDate(Date date) {
		String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
		return dateString;
	}

	/**
	 * Throws ParseException when the text does not start with the yyyy-MM-dd pattern.
	 */
	public static Date parseDate(String dateString) throws ParseException {
		Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
		return date;
	}

	private void bindViews() {
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		backButton = (Button) findViewById(R.id.backBtn);
		titleText = (TextView) this.findViewById(R.id.project_title);

		// Shown by the list whenever its adapter has no rows.
		TextView empty = new TextView(this);
		empty.setGravity(Gravity.CENTER);
		empty.setText(context.getString(R.string.date));

		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		setupPullLabels();

		listView = refreshList.getRefreshableView();

		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		refreshList.setOnRefreshListener(new VoteRefreshListener(this));
		refreshList.setEmptyView(empty);

		// Uses the same test as onCreate, so the adapter chosen here always matches the task
		// started there.
		if (competition == null || competition.equals("")) {
			voteListAdapter = new VoteListAdapter(this, voteList);
			listView.setAdapter(voteListAdapter);
		} else if (competition.equals("Competition")) {
			competitionAdapter = new VoteAdapter(this, competitionList);
			listView.setAdapter(competitionAdapter);
		}

		listView.setOnItemClickListener(new VoteItemClickListener2(this));
		registerForContextMenu(listView);

		backButton.setOnClickListener(new VoteBackClickListener(this));
	}

	private void setupPullLabels() {
		// The first proxy covers the start (pull-down) header and the second the end (pull-up)
		// footer; each gets its own pull label and shares the same refreshing and release labels.
		ILoadingLayout upLabels = refreshList.getLoadingLayoutProxy(true, false);
		upLabels.setPullLabel(context.getString(R.string.pull_to_refresh_refreshing_label));
		upLabels.setRefreshingLabel(context.getString(R.string.pull_to_refresh_pull_label));
		upLabels.setReleaseLabel(context.getString(R.string.pull_to_refresh_release_label));

		ILoadingLayout downLabels = refreshList.getLoadingLayoutProxy(false, true);
		downLabels.setPullLabel(context.getString(R.string.pull_to_refresh_refreshing_label2));
		downLabels.setRefreshingLabel(context.getString(R.string.pull_to_refresh_pull_label));
		downLabels.setReleaseLabel(context.getString(R.string.pull_to_refresh_release_label));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vote_list);
		// The loader is initialised before bindViews, whose adapters receive this activity.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// context must be set before bindViews, which reads strings through it.
		context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		competition = getIntent().getStringExtra("Competition");
		UserPrefs prefs = new UserPrefs(getApplicationContext());
		voteCount = prefs.getUid();

		competitionList = new ArrayList();
		if (voteCount.equals("")) 
			voteCount = "0";

		serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));

		voteList = new ArrayList();
		bindViews();

		if (competition == null || competition.equals("")) {
			titleText.setText(context.getString(R.string.vote));
			// Sends "0" and the stored value as the task's two arguments; the competition branch
			// sends "0" and "5".
			new VoteListTask2(VoteActivity.this, context, false, true, false).execute(new String[] {
					0 + "", voteCount });
		} else if (competition.equals("Competition")) {
			titleText.setText(context.getString(R.string.Competition));
			new CompetitionListTask(VoteActivity.this, context, true, true, false).execute(new String[] {
					0 + "", 5 + "" });
		}

	}


	@Override
	protected void onDestroy() {
		// Clears the image loader's memory cache when the screen goes away, then asks the VM for a
		// garbage collection.
		imageLoader.clearMemoryCache();
		super.onDestroy();
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In competition mode back opens MainActivity on tab "0" and finishes this screen; the key
		// still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (competition != null && competition.equals("Competition")) {
				Intent intent = new Intent(VoteActivity.this, MainActivity.class);
				intent.putExtra("tab", "0");

				startActivity(intent);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
