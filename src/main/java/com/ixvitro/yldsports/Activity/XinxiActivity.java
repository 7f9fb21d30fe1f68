/*
 * Screen that lists the user's messages in a pull-to-refresh list, with edit controls for select,
 * deselect and delete, each wired to its own listener. onCreate sets up the image loader and its
 * display options, reads the server address and the stored uid, builds the list and views, then
 * starts MessageListTask for the first load. The messages list object is shared by the activity
 * and MessageAdapter.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.MessageAdapter;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class XinxiActivity extends BaseActivity {

	// 定义参数
	TextView editView;
	LinearLayout selectAllLayout;
	LinearLayout deselectAllLayout;
	String editMode = "false";
	TextView doneView;
	LinearLayout deleteLayout;
	Button backButton;
	Context context;
	private String serverAddress;
	com.ixvitro.yldsports.adapter.MessageAdapter adapter;
	/**
	 * Raw list held by reference in the adapter. onCreate creates it before initViews because the
	 * adapter is built from it there.
	 */
	List messages;

	PullToRefreshListView refreshList;
	ListView listView;

	RelativeLayout loadingLayout;
	ProgressWheel loadingWheel;

	int pageIndex;

	DisplayImageOptions imageOptions;
	LinearLayout bottomLayout;
	public ImageLoader imageLoader = ImageLoader.getInstance();

	int selectedCount;
	View placeholderView;
	String userToken;
	String userId;

	private void initViews() {
		deleteLayout = (LinearLayout) findViewById(R.id.Delete);
		selectAllLayout = (LinearLayout) findViewById(R.id.quanxuan);
		deselectAllLayout = (LinearLayout) findViewById(R.id.deselectall);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_linear);
		backButton = (Button) findViewById(R.id.backBtn);
		editView = (TextView) findViewById(R.id.Edit);
		doneView = (TextView) findViewById(R.id.wancheng);
		// A plain centred TextView that the pull-to-refresh list shows when it has no rows.
		TextView emptyView = new TextView(this);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText("暂无信息");
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) findViewById(R.id.loadingSpinner);
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshList.setOnRefreshListener(new XinxiRefreshListener(this));
		// The adapter, the item listener and the context menu go on the inner ListView from
		// getRefreshableView, not on the pull-to-refresh wrapper.
		listView = refreshList.getRefreshableView();
		refreshList.setEmptyView(emptyView);
		adapter = new MessageAdapter(this, messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new XinxiItemClickListener(this));
		// Registering the list lets a long press open a context menu for its rows.
		registerForContextMenu(listView);
		backButton.setOnClickListener(new XinxiCloseListener(this));
		editView.setOnClickListener(new XinxiSelectAllListener(this));
		doneView.setOnClickListener(new XinxiDeselectAllListener(this));
		selectAllLayout.setOnClickListener(new XinxiCheckAllListener(this));
		deleteLayout.setOnClickListener(new XinxiRefreshAdapterListener(this));
		deselectAllLayout.setOnClickListener(new XinxiUncheckSelectedListener(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xingxi);
		// Sets up the shared ImageLoader singleton with the default configuration before any image
		// is requested.
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
		context = this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		// Display options: a stub image while loading and a placeholder for empty or failed URIs.
		// Images are cached on disk but not in memory, respect EXIF orientation, decode as RGB_565
		// and fade in over 100 ms.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The value from getUid is stored as userToken and becomes the first argument of the list
		// request.
		userToken = new UserPrefs(getApplicationContext()).getUid();
		messages = new ArrayList();
		initViews();
		(new MessageListTask(this, context, false, true, false))
				.execute(new String[] { userToken, "0", "5" });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back clears the image loader's memory cache and finishes, and the key still goes on
			// to the superclass handler.
			imageLoader.clearMemoryCache();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Handler bound to this activity, created when the activity object is constructed, before
	 * onCreate runs. The annotation silences Android lint's HandlerLeak check for this field.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new XinxiListHandler(this);

}
