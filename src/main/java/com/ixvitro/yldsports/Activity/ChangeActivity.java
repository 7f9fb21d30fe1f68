/*
 * Shows a selectable list for the UserZcListEntity passed under the RAISE_DETAILS extra. onCreate
 * binds the views, then sets up the data, then attaches listeners, and that order matters because
 * initData writes to titleView and listView. A ChangeLoadTask fetches the rows in the background,
 * and onDestroy cancels it.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.CrowdFundedSceneAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.bean.UserZcListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择或者修改
 *
 */
public class ChangeActivity extends BaseActivity {
	private Button backButton;
	private TextView titleView;
	private ListView listView;
	private Button submitButton;
	//data
	CrowdFundedSceneAdapter adapter;
	UserZcListEntity raiseDetails;
	List items;
	private ViewGroup parentView;
	private ChangeLoadTask loadTask;
	
	/**
	 * -1 means no row is chosen yet; being protected, it can also be set from classes in the same
	 * package.
	 */
	protected int selectedIndex = -1;
	
	private void bindViews() {
		backButton = (Button) findViewById(R.id.action_back);
		titleView = (TextView) findViewById(R.id.action_title);
		findViewById(R.id.fbb_common_header).setBackgroundResource(R.color.app_color_red);
		listView = (ListView) findViewById(R.id.pull_refresh_list);
		submitButton = (Button) findViewById(R.id.id_change_submit);
		parentView = (ViewGroup) findViewById(R.id.id_parent);
	}
	
	private void initData() {
		titleView.setText("选择场次");
		
		raiseDetails = (UserZcListEntity) getIntent().getSerializableExtra("RAISE_DETAILS");
		// The adapter holds this same list instance, so rows appear only once something adds to it
		// and notifies the adapter.
		items = new ArrayList();
		adapter = new CrowdFundedSceneAdapter(this, items);
		listView.setAdapter(adapter);
		
		// Without the RAISE_DETAILS extra no task starts and the list stays empty.
		if (raiseDetails != null) {
			loadTask = new ChangeLoadTask(this, "loading...", true, this, parentView, true);
			// The task's only argument is the record's preorder id.
			loadTask.execute(new String[]{raiseDetails.getPreorder_zcid()});
		}
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(new ChangeBackClickListener(this));
		listView.setOnItemClickListener(new ChangeItemClickListener(this));
		submitButton.setOnClickListener(new ChangeSubmitClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.raise_change_layout);
		bindViews();
		initData();
		bindListeners();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels with interruption only when a task exists and is not already cancelled, then
		// drops the reference.
		if (loadTask != null 
				&& !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}
}
