/*
 * Hosts the four main screens in a TabHost driven by a row of radio buttons. It also provides
 * static helpers for preferences, the user-agent string and random strings. onCreate runs the
 * update check once per process, builds the tab contents from four activity intents, registers
 * itself as the checked-change listener, and opens the tab named by the "tab" intent extra. Radio
 * clicks go through onCheckedChanged to setCurrentTab, which keeps the buttons and the tab host in
 * step; the tab indexes are 0, 1, 2 and 4. The TabHost sits in a public static field shared by all
 * instances.
 */
package com.ixvitro.yldsports;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.ixvitro.yldsports.Activity.TrainingActivity;
import com.ixvitro.yldsports.Fragment.ThemeActivity;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.custom.BadgeView;

import java.util.Random;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class MainActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener {
	private int currentTab = 0;

	private RadioButton homeTab;
	private RadioButton auditionTab;
	private RadioButton productsTab;
	private RadioButton personalTab;

	private Intent homeIntent;
	private Intent trainingIntent;
	private Intent themeIntent;
	private Intent personIntent;

	private BadgeView badgeView;
	public static TabHost tabHost;
	public static String appVersion = "1.0";

	private Context context;
	private IncoolApplication app;

	static Random random = new Random();
	String userId;
	String userName;

	String initialTab = "0"; // 选项卡
	String backTarget;

	public static String getUserAgent() {
		// Builds a string such as "Yldsports - Android / 1.0 (Linux; Android <release>; <model>
		// Build/<build id>)" from appVersion and the Build fields.
		return String.format("%s / %s (Linux; Android %s; %s Build/%s)", new Object[] { "Yldsports - Android",
				MainActivity.appVersion, Build.VERSION.RELEASE, Build.MODEL, Build.ID });
	}

	public static void saveSharedPref(Context ctx, String key, String value) {
		// Writes into the "com.ixvitro.yldsports" preferences file using commit, which writes
		// synchronously on the calling thread. getSharedPref reads from the same file.
		ctx.getSharedPreferences("com.ixvitro.yldsports", Context.MODE_PRIVATE).edit().putString(key, value)
				.commit();
	}

	public static void saveSharedPrefTo(Context ctx, String prefsName, String key,
			String value) {
		// Works like saveSharedPref but writes into the named file. Values written here are only
		// visible through getSharedPref when prefsName is "com.ixvitro.yldsports".
		ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getSharedPref(Context ctx, String key, String defaultValue) {
		return ctx.getSharedPreferences("com.ixvitro.yldsports", Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static String generateRandomString(int length) {
		// Draws each character uniformly from the 36 digits and capital letters using the shared
		// static Random, so length 4 gives something like "7QZ0". A length of 0 gives "", and a
		// negative length throws from the StringBuilder constructor.
		String str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++)
			sb.append(str.charAt(random.nextInt(str.length())));
		return sb.toString();
	}

	public void selectTab(int tab) {
		setCurrentTab(tab);
	}

	public void setCurrentTab(int tab) {
		// Returns early when tab is already current. Because currentTab starts at 0, a request for
		// tab 0 before any other change does nothing. currentTab is updated before any button is
		// checked because setChecked(true) fires onCheckedChanged, which calls back here and must
		// see the new value to stop. Unchecking fires with false, which onCheckedChanged ignores.
		if (this.currentTab != tab) {
			this.currentTab = tab;
			this.homeTab.setChecked(false);
			this.auditionTab.setChecked(false);
			this.productsTab.setChecked(false);
			this.personalTab.setChecked(false);

			switch (currentTab) { // 对首页进行激活处理
			case 0:
				homeTab.setChecked(true);
				tabHost.setCurrentTabByTag("home");
				break;
			case 1:
				auditionTab.setChecked(true);
				tabHost.setCurrentTabByTag("audition");
				break;
			case 2:
				productsTab.setChecked(true);
				tabHost.setCurrentTabByTag("products");
				break;
			// Index 3 has no case. It and any other unmatched value leave all four buttons
			// unchecked and the tab host page unchanged.
			case 4:
				personalTab.setChecked(true);
				tabHost.setCurrentTabByTag("personal");
				break;
			default:
				break;
			}
		}

	}

	public void updateBadge(int count) {
		this.badgeView.setHideOnNull(false);
		// A count of zero or less sets the badge's visibility to GONE.
		if (count <= 0) {
			this.badgeView.setVisibility(View.GONE);
		} else {
			this.badgeView.setBadgeCount(null);
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// Acts only when a button becomes checked, and maps each radio id to its tab index. The
		// personal button maps to 4, matching setCurrentTab.
		if (arg1) {
			switch (arg0.getId()) {
			case R.id.main_tab_home:
				setCurrentTab(0);
				break;
			case R.id.main_tab_audition:
				setCurrentTab(1);
				break;
			case R.id.main_tab_products:
				setCurrentTab(2);
				break;
			case R.id.main_tab_personal:
				setCurrentTab(4);
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		this.context = this;
		this.app = ((IncoolApplication) this.getApplication());

		// firstRun is true only until the first MainActivity of the process clears it, so
		// recreating this activity does not repeat the update check.
		if (this.app.firstRun) {
			AppUpdater.create(this.context, false).checkUpdate();
			this.app.firstRun = false;
		}

		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		this.userName = userPrefs.getUid();
		this.userId = userPrefs.getUserName();
		
		// Both extras are null when the activity is started without them. The selection below
		// compares with "4".equals(...) and so on, so null simply selects nothing.
		this.initialTab = this.getIntent().getStringExtra("tab");
		this.backTarget = this.getIntent().getStringExtra("back");
		this.homeIntent = new Intent(this, HomeActivity.class);
		this.trainingIntent = new Intent(this, TrainingActivity.class);
		this.themeIntent = new Intent(this, ThemeActivity.class);
		this.personIntent = new Intent(this, PersonActivity.class);
		this.homeTab = ((RadioButton) findViewById(R.id.main_tab_home));
		this.auditionTab = ((RadioButton) findViewById(R.id.main_tab_audition));
		this.productsTab = ((RadioButton) findViewById(R.id.main_tab_products));
		this.personalTab = ((RadioButton) findViewById(R.id.main_tab_personal));
		this.badgeView = new BadgeView(this);
		this.badgeView.setBadgeCount(0);
		this.badgeView.setBadgeMargin(20, 0, 0, 0);
		this.badgeView.setTargetView(this.personalTab);

		// The tags given to newTabSpec must match the ones used in setCurrentTab. The first tab
		// added becomes the current one.
		MainActivity.tabHost = this.getTabHost();
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("home")
				.setContent(this.homeIntent));
		tabHost.addTab(tabHost.newTabSpec("audition").setIndicator("audition")
				.setContent(this.trainingIntent));
		tabHost.addTab(tabHost.newTabSpec("products").setIndicator("products")
				.setContent(this.themeIntent));
		tabHost.addTab(tabHost.newTabSpec("personal").setIndicator("personal")
				.setContent(this.personIntent));
		// Listeners are attached only after all tabs exist, because a checked change calls
		// setCurrentTabByTag.
		this.homeTab.setOnCheckedChangeListener(this);
		this.auditionTab.setOnCheckedChangeListener(this);
		this.productsTab.setOnCheckedChangeListener(this);
		this.personalTab.setOnCheckedChangeListener(this);
		// "0" changes nothing because currentTab already starts at 0. Any other value, or a
		// missing one, also selects nothing.
		if ("4".equals(this.initialTab)) {
			this.selectTab(4);
		} else {
			if ("2".equals(this.initialTab)) {
				this.selectTab(2);
			} else if ("1".equals(this.initialTab)) {
				this.selectTab(1);
			} else if ("0".equals(this.initialTab)) {
				this.selectTab(0);
			}
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the uid on each resume, so a login or logout on another screen is reflected in
		// userName.
		this.userName = new UserPrefs(getApplicationContext()).getUid();
	}
}
