/*
 * Shows a pageable product list under three drop-down filters: area, a two-column category and
 * item picker, and sort order. On creation it reads an optional "item" argument, binds views,
 * builds the selector adapters and starts three loads: two FilterListTask loads ("subitem" and
 * "location") and a first ProductListTask2 page. Each label click opens a fresh PopupWindow below
 * the label row and dims the list, and the matching dismiss listener restores the arrow and
 * opacity. Picking a value stores it in the package-private selection fields and starts a new
 * ProductListTask2. Pulling the list reloads it or fetches the next page, and opening the sort
 * popup also requests one location fix, kept in currentLocation.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ProductAdapter;
import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.util.UiUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The package-private fields are shared state: the listeners, FilterListTask and the adapters are
 * given this fragment, and they read these fields or replace them directly.
 */
public class ChildrenTrainingFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener2, TencentLocationListener {
	private TencentLocationManager locationManager;
	private Button backButton;
	private TextView titleView;
	private ViewGroup labelContent;
	/**
	 * Holds the latest product load; each new load overwrites it, and onDestroy cancels whatever
	 * it holds at that time.
	 */
	private ProductListTask2 loadTask;
	/**
	 * Labels and list stay package-private because the dismiss listeners change their icons and
	 * opacity.
	 */
	TextView areaLabel;
	TextView projectLabel;
	TextView sortLabel;
	PullToRefreshListView listView;
	private PopupWindow projectPopup;
	private PopupWindow areaPopup;
	private PopupWindow sortPopup;
	PopSelectorAdapter leftAdapter;
	PopSelectorAdapter rightAdapter;
	/**
	 * leftItems holds category names, rightItems the items of the category now shown, and
	 * itemsByCategory maps each category name to its item list; FilterListTask fills all three
	 * from the subitem reply.
	 */
	List leftItems;
	List rightItems;
	Map itemsByCategory;

	/**
	 * Kind codes passed to PopSelectorAdapter so one adapter class serves all four selectors.
	 */
	int leftType = 0;
	int rightType = 1;
	int areaType = 2;
	int sortType = 3;
	int highlightColor = Color.parseColor("#d63231");
	private ListView leftListView;
	private ListView rightListView;
	private FilterListTask subItemTask;
	private FilterListTask locationTask;
	/**
	 * selectedItem may come from the "item" argument. The index fields track positions in each
	 * list, and -1 means nothing is chosen yet in that list.
	 */
	String selectedArea = "";
	String selectedCategory = "";
	String selectedItem = "";
	int leftIndex = 0;
	int rightIndex = 0;
	String selectedSort = "";
	int sortIndex = -1;
	private ViewGroup parentView;
	/**
	 * offset is the first row to fetch. Pull-up advances it by pageSize and pull-down resets it to
	 * 0.
	 */
	int offset = 0;
	int pageSize = 20;
	List products;
	ProductAdapter productAdapter;
	List areaList;
	PopSelectorAdapter areaAdapter;
	private ListView areaListView;
	int areaIndex = -1;
	/**
	 * Latest fix as "latitude,longitude"; it stays null until a fix with nonzero coordinates
	 * arrives.
	 */
	String currentLocation;
	private List sortOptions;
	private PopSelectorAdapter sortAdapter;
	/**
	 * Sent as the type parameter of both filter requests.
	 */
	String typeId = "1";
	View noMoreView;
	private Drawable arrowUp;
	/**
	 * Icons swapped on a label's right side: up while its popup is open, down once it closes.
	 */
	Drawable arrowDown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding and the first loads happen here, so they run again each time the view is
		// recreated.
		View view = inflater.inflate(R.layout.children_training_layout, container, false);
		initialize(view);
		return view;
	}
	
	/**
	 * Refills rightItems in place instead of assigning a new list, because the right adapter was
	 * built over this same list object. Both adapters are refreshed so the left column can redraw
	 * its selection. index must be a valid leftItems position whose name is a key in
	 * itemsByCategory.
	 */
	void showRightItems(int index) {
		String key = (String) leftItems.get(index);
		List curItems = (List) itemsByCategory.get(key);
		rightItems.clear();
		rightItems.addAll(curItems);
		leftAdapter.notifyDataSetChanged();
		rightAdapter.notifyDataSetChanged();
	}
	private void bindViews(View view) {
		//config header
		view.findViewById(R.id.id_common_title_header).setVisibility(View.GONE);
		view.findViewById(R.id.fbb_common_header);
		backButton = ((Button) view.findViewById(R.id.action_back));
		titleView = ((TextView) view.findViewById(R.id.action_title));
		
		parentView = (ViewGroup)view.findViewById(R.id.id_parent);
		
		areaLabel = (TextView) view.findViewById(R.id.id_train_label1);
		projectLabel = (TextView) view.findViewById(R.id.id_train_label2);
		sortLabel = (TextView) view.findViewById(R.id.id_train_label3);
		
		labelContent = (ViewGroup)view.findViewById(R.id.id_label_content);
		listView = (PullToRefreshListView)view.findViewById(R.id.id_train_listview);

		// The fragment itself handles the back button and all three labels, telling them apart by
		// view id in onClick.
		backButton.setOnClickListener(this);
		areaLabel.setOnClickListener(this);
		projectLabel.setOnClickListener(this);
		sortLabel.setOnClickListener(this);

		listView.setOnItemClickListener(new ProductItemClickListener(this));
		// Pull gestures call onPullDownToRefresh and onPullUpToRefresh.
		listView.setOnRefreshListener(this);
		arrowUp = getResources().getDrawable(R.drawable.arrow_up);
		arrowDown = getResources().getDrawable(R.drawable.arrow_down);
		noMoreView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), getActivity()); 
	}
	
	/**
	 * The adapters are built before any load starts. FilterListTask later swaps leftAdapter,
	 * rightAdapter and areaAdapter for new adapters over the same lists, and the popups pick those
	 * up because each popup view reads the field when it is built.
	 */
	private void initData(){
		locationManager = TencentLocationManager.getInstance(getActivity());
		titleView.setText(getResources().getString(R.string.children_training));
		
		areaList = new ArrayList();
		leftItems = new ArrayList();
		rightItems = new ArrayList();
		sortOptions = new ArrayList();
		itemsByCategory = new HashMap();
		// Sort options in display order; onItemClick reads the chosen text back by position.
		sortOptions.add(getString(R.string.tueijianp));
		sortOptions.add(getString(R.string.zueixin));
		sortOptions.add(getString(R.string.juli));
		sortOptions.add(getString(R.string.jiage));
		sortOptions.add(getString(R.string.pingluen));

		areaAdapter = new PopSelectorAdapter(this, areaList, getActivity(), areaType);
		leftAdapter = new PopSelectorAdapter(this, leftItems, getActivity(), leftType);
		rightAdapter = new PopSelectorAdapter(this, rightItems, getActivity(), rightType);
		sortAdapter = new PopSelectorAdapter(this, sortOptions, getActivity(), sortType);

		// An item passed in the arguments shows as already selected before any data loads.
		if (!TextUtils.isEmpty(selectedItem)) {
			projectLabel.setText(selectedItem);
			projectLabel.setTextColor(highlightColor);
		}
		products = new ArrayList();
		productAdapter = new ProductAdapter(products, getActivity());
		listView.setAdapter(productAdapter);
		// Two filter loads with the same type: one fills the category and item lists, the other
		// fills the area list.
		subItemTask = new FilterListTask(this, "loading...", true, getActivity());
		subItemTask.execute(new String[] { typeId, "subitem" });
		locationTask = new FilterListTask(this, "loading", true, getActivity());
		locationTask.execute(new String[] { typeId, "location" });
		// First product page, with offset still 0.
		loadTask = new ProductListTask2(this, "loading", true, getActivity(), parentView);
		loadTask.execute(new String[0]);
	}

	@SuppressLint("InflateParams")
	private View createProjectView() {
		View view = getActivity().getLayoutInflater().inflate(R.layout.project_pop_view, null);
		leftListView = ((ListView) view.findViewById(R.id.id_train_pop_left));
		rightListView = ((ListView) view.findViewById(R.id.id_train_pop_right));

		leftListView.setAdapter(leftAdapter);
		rightListView.setAdapter(rightAdapter);

		ViewGroup.LayoutParams params = rightListView.getLayoutParams();
		int totalHeight = UiUtils.getListViewTotalHeight(leftListView);
		params.height = totalHeight;
		rightListView.setLayoutParams(params);

		// Both columns report to onItemClick, which tells them apart by list id.
		leftListView.setOnItemClickListener(this);
		rightListView.setOnItemClickListener(this);
		return view;
	}

	@SuppressLint("InflateParams")
	private View createAreaView() {
		View view = getActivity().getLayoutInflater().inflate(R.layout.area_pop_view, null);
		areaListView = (ListView) view.findViewById(R.id.id_train_area_pop);
		areaListView.setAdapter(areaAdapter);
		areaListView.setOnItemClickListener(this);
		return view;
	}
	
	@SuppressLint("InflateParams")
	private View createSortView() {
		View view = getActivity().getLayoutInflater().inflate(R.layout.intelligence_pop_view, null);
		ListView listView = (ListView) view.findViewById(R.id.id_train_intelligence_pop );
		listView.setAdapter(sortAdapter);
		listView.setOnItemClickListener(this);
		return view;
	}
	
	/**
	 * Asks before opening the system location settings. The positive button hands off to
	 * GpsSettingsListener; the negative button only closes the dialog.
	 */
	public void showGpsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle("确认");
		builder.setMessage("确认打开GPS吗？");
		builder.setPositiveButton("确定", new GpsSettingsListener(this));

		builder.setNegativeButton("取消", null);

		builder.show();
	}
	
	/**
	 * Arguments are read before binding so initData can highlight a preselected item.
	 */
	public void initialize(View view) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			selectedItem  = bundle.getString("item");
		}
		bindViews(view);
		initData();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down starts again from the first page.
		offset = 0;
		// Passes true as the last flag, where the pull-up load passes false.
		loadTask = new ProductListTask2(this, "loading", false, getActivity(), parentView, true);
		loadTask.execute(new String[0]);
	}
	
	public void startLocating() {
		// Requests updates every 10 * 1000 = 10,000 ms at request level 1 with cached fixes
		// refused. onLocationChanged stops updates after its first callback, so each call yields
		// at most one fix. A nonzero return code triggers a short toast.
		TencentLocationRequest request = TencentLocationRequest.create();
		request.setInterval(10*1000);
		request.setRequestLevel(1);
		request.setAllowCache(false);
		int err = locationManager.requestLocationUpdates(request, this);
		if (err != 0) {
			Toast.makeText(getActivity(), "获取不到GPS信息", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Advances one page: with pageSize 20, offset goes 0 → 20 → 40.
		offset += pageSize;
		loadTask = new ProductListTask2(this, "loading", false, getActivity(), parentView, false);
		loadTask.execute(new String[0]);
	}
	
	public void stopLocating() {
		locationManager.removeUpdates(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_back:
			getActivity().onBackPressed();
			break;
		case R.id.id_train_label1:
			// setCompoundDrawables draws using the drawable's bounds, so they are set first or the
			// arrow would have zero size.
			arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
			areaLabel.setCompoundDrawables(null, null, arrowUp, null);
			// A new popup is created on every click and replaces the field's previous reference.
			areaPopup = new PopupWindow(createAreaView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// With a background, focus and outside-touchable set, a tap outside or the back key
			// closes the popup, and closing fires the dismiss listener.
			areaPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			areaPopup.setFocusable(true);
			areaPopup.setOutsideTouchable(true);
			areaPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
			areaPopup.showAsDropDown(labelContent);
			// Dims the list while the popup is open; AreaDismissListener restores full opacity.
			listView.setAlpha(0.3f);
			areaPopup.setOnDismissListener(new AreaDismissListener(this));
			break;
		case R.id.id_train_label2:
			arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
			projectLabel.setCompoundDrawables(null, null, arrowUp, null);
			projectPopup  = new PopupWindow(createProjectView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			projectPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			projectPopup.setFocusable(true);
			projectPopup.setOutsideTouchable(true);
			projectPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
			projectPopup.showAsDropDown(labelContent);
			listView.setAlpha(0.3f);
			projectPopup.setOnDismissListener(new ProjectDismissListener(this));
			break;
		case R.id.id_train_label3:
			// Starts a location request each time the sort popup opens.
			startLocating();
			arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
			sortLabel.setCompoundDrawables(null, null, arrowUp, null);
			sortPopup  = new PopupWindow(createSortView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			sortPopup.setFocusable(true);
			sortPopup.setOutsideTouchable(true);
			sortPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
			sortPopup.showAsDropDown(labelContent);
			listView.setAlpha(0.3f);
			sortPopup.setOnDismissListener(new SortDismissListener(this));
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// locationManager is only set in initData, so this guards a destroy that happens before
		// the view was created.
		if (locationManager != null) {
			stopLocating();
		}
		if(loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.id_train_intelligence_pop:
			sortIndex = position;
			selectedSort = (String)sortOptions.get(position);
			sortPopup.dismiss();
			sortLabel.setText(selectedSort);
			sortLabel.setTextColor(highlightColor);
			if (2 == position) {
				loadTask = new ProductListTask2(this, "loading", true, getActivity(), parentView); 
				loadTask.execute(new String[0]);
			} else {
				loadTask = new ProductListTask2(this, "loading", true, getActivity(), parentView); 
				loadTask.execute(new String[0]);
			}
			break;
		case R.id.id_train_area_pop:
			areaIndex = position;
			// position indexes areaList directly, including the fixed entry FilterListTask puts at
			// 0.
			selectedArea = (String)areaList.get(position);
			areaPopup.dismiss();
			areaLabel.setText(selectedArea);
			areaLabel.setTextColor(highlightColor);
			loadTask = new ProductListTask2(this, "loading", true, getActivity(), parentView);
			loadTask.execute(new String[0]);
			break;
		case R.id.id_train_pop_left:
			// Changing category clears the item choice (rightIndex -1) and refills the right
			// column.
			selectedCategory = (String) leftItems.get(position);
			leftIndex = position;
			rightIndex = -1;
			showRightItems(position);
			break;
		case R.id.id_train_pop_right:
			rightIndex = position;
			selectedItem = (String) rightItems.get(position);
			projectPopup.dismiss();
			projectLabel.setText(selectedItem);
			projectLabel.setTextColor(highlightColor);
			loadTask = new ProductListTask2(this, "loading", true, getActivity(), parentView);
			loadTask.execute(new String[0]);
			break;
		}
	}
	
	

	@Override
	public void onLocationChanged(TencentLocation location, int error, String reason) {
		if (error == 0) {
			if (location.getLatitude() != 0.0d && location.getLongitude() != 0.0d)
				currentLocation = location.getLatitude() + "," + location.getLongitude();
		} else if (1 == error){
			Toast.makeText(getActivity(), reason + "原因引起的定位失败", Toast.LENGTH_SHORT).show();
		}
		stopLocating();
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {
	}
	
	/**
	 * Maps type codes "1" to "7" to title strings, and any other code gives an empty title. type
	 * must not be null.
	 */
	String getTypeTitle(String type) {
		if (type.equals("1")) {
			return getString(R.string.peixuen);
		} else if (type.equals("2")) {
			return getString(R.string.lyou);
		} else if (type.equals("3")) {
			return getString(R.string.tiyan);
		} else if (type.equals("4")) {
			return getString(R.string.huodong);
		} else if (type.equals("5")) {
			return getString(R.string.shangcheng);
		} else if (type.equals("6")) {
			return getString(R.string.jiaolian);
		} else if (type.equals("7")) {
			return getString(R.string.Summer_Camp);
		}
		
		return "";
	}
}
