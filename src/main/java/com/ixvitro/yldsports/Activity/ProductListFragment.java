/*
 * Shows a product list in a fragment and picks its drawer labels, sort labels, adapter and first
 * data request from the fragment arguments. onCreateView calls initViews, which reads the
 * arguments, binds the views and relabels or hides controls by search mode, Hometab flag or title.
 * It then starts a search task or a list task, wires the listeners and finally starts a location
 * request. The filter values are package-visible string fields, and the listener and task objects
 * are each built with this fragment. loadFilterValues fills these fields from the screenInfo
 * preferences, and clearUnlimitedFilters must run after it so that '不限' becomes '0' before a
 * request. The location callback stores 'lat,lng' in location and stops updates, and onDestroy
 * wipes the screenInfo preferences and finishes the host activity.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.CategoryAdapter;
import com.ixvitro.yldsports.adapter.GoodsListAdapter;
import com.ixvitro.yldsports.adapter.TabulationAdapter;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.PullToRefreshGridView;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.toosl.SysApplication;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

/*
 * 主界面详情信息类
 */
public class ProductListFragment extends Fragment implements TencentLocationListener{
	/**
	 * Set to the host activity in initViews; label lookups, the popup adapter and the code/label
	 * helpers all read it, so none of them can run before initViews.
	 */
	Context context;
	/* 加载中布局 */
	RelativeLayout loadingLayout;
	/* 排序选项container */
	LinearLayout sortLayout, emptyContainer;
	Button backButton, clearButton;
	/* 活动列表引用(listview) */
	PullToRefreshListView listRefresher;
	/* 网格列表引用 */
	PullToRefreshGridView gridRefresher;
	/* 列表的具体实现 */
	ListView listView;
	/* 下拉菜单item */
	FrameLayout childLayout;
	/*  下拉菜单list */
	ListView childListView;
	/*  弹框 */
	LinearLayout popupView;
	/**
	 * Rebuilt on every showCategoryPopup call; its height comes from the item count, capped at
	 * three quarters of the height passed in.
	 */
	PopupWindow categoryPopup;
	/* 进度控制和加载提示 */
	ProgressWheel loadingWheel;
	/* 搜索结果和数据容器 */
	GridView gridView;
	/*  排序控件 */
	TextView confirmButton, resetButton, movementLabel, priceLabel,
			cityLabel, ageLabel, movementText, priceText, cityText, ageText,
			typeText, titleText, sortNewestText, salesText, priceValueText,
			commentText ,emptyText, emptyTextGg, emptyTextGp;
	/* 箭头 */
	ImageView newestArrow, salesArrow, priceArrow, commentArrow;
	LinearLayout salesLayout, commentLayout, screeningLayout, drawerLayout;
	/**
	 * Drawer rows; initViews hides the rows that the current title or search mode does not use.
	 */
	LinearLayout movementLayout, priceLayout, cityLayout, ageLayout;
	/* 弹框列表 */
	ArrayList categoryItems;
	/**
	 * Singleton from the image loader library; initViews initialises it with a default
	 * configuration and onDestroy clears its memory cache.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Used instead of resultAdapter only for the shangcheng title; both adapters wrap the same
	 * productList.
	 */
	TabulationAdapter integralAdapter;
    //定位相关变量
	private TencentLocationManager locationManager;

	//服务器地址
	private String serverAddress;

	/* 屏幕尺寸 */
	public int screenWidth;
	/**
	 * Filled from display metrics in initViews; showCategoryPopup gives each item one fourteenth
	 * of it as height.
	 */
	public int screenHeight;
	View dividerLine;
	CheckBox checkBox;

	int pageSize = 6;
	int maxCountPerpage = 6;

	String keyword = "";

	/* 从arguments中获取数据的缓冲变量 */
	String myItem = "";
	String homeTab = "";
	String productType;
	String searchType;
	String mode = "", title = "";

	/**
	 * Third element of the Hometab request; the plain list request passes a literal "0" in that
	 * slot instead.
	 */
	String pageOffset = "0";
	/* 由搜索页面 */
	String searchContent = "";
	String isLoaded = "false";
	/**
	 * Filled by loadFilterValues; an empty string means no choice, while "0" means '不限' once
	 * clearUnlimitedFilters has run. These nine fields follow productType and the page offset in
	 * every list request, in declaration order.
	 */
	String itemFilter="";
	String areaFilter="";
	String ageFilter="";
	String vendorFilter="";
	String destinationFilter="";
	String themeFilter="";
	String typeFilter="";
	String distanceFilter="";
	String experienceFilter="";

	String savedKeyword, savedSort;
	/**
	 * Empty until a location fix arrives, then 'latitude,longitude'; it is the last request
	 * element, and because startLocation runs after the first request in initViews, that request
	 * carries the empty string.
	 */
	String location = "";
	String travelStartPlace;
	/* 产品数据容器对象 */
	List productList;
	GoodsListAdapter resultAdapter;

	/**
	 * Filled from getTypec in loadFilterValues and shown in commentText; priceFilter comes from
	 * getVendorId and is the fifth search task argument.
	 */
	String cityFilter = "";
	String priceFilter = "";

	/**
	 * Built with this fragment; the HandlerLeak lint warning is suppressed for it.
	 */
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new ProductListHandler(this);

	/**
	 * Requests updates every 10000 ms with caching turned off and this fragment as listener. Any
	 * non-zero return code is treated as failure and shown as a toast. Because onLocationChanged
	 * removes the listener after its first callback, each call handles at most one fix.
	 */
	public void startLocation() {
		//请求GPS位置信息
		TencentLocationRequest request = TencentLocationRequest.create();
		request.setInterval(10000);
		request.setRequestLevel(1);
		request.setAllowCache(false);

		int error = locationManager.requestLocationUpdates(
				request, this);
		int err_code = error;

		if (err_code != 0) {
			Toast.makeText(getActivity(), "获取不到GPS信息", Toast.LENGTH_SHORT).show();

			return;
		}

	}
	/**
	 * Inflates the category popup and gives it one fourteenth of the screen height per item,
	 * capped at three quarters of parentHeight. Example: on a 1920 px screen each item gets 137
	 * px, so 5 items need 685 px, which is under 1440 (1920*3/4), and the popup is 685 px tall.
	 * categoryItems must already be filled, as loadCategoryItems does before calling this.
	 */
	final void showCategoryPopup(final int parentWidth, final int parentHeight) {
		// 加载弹出的菜单
		popupView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.popup_category, null);
		childLayout = (FrameLayout) popupView.findViewById(R.id.child_lay);
		childListView = (ListView) popupView
				.findViewById(R.id.childcategory);
		if (categoryItems.size() * (screenHeight / 14) < parentHeight * 3 / 4) {
			categoryPopup = new PopupWindow(popupView, parentWidth,
					categoryItems.size() * (screenHeight / 14), true);
		} else {
			categoryPopup = new PopupWindow(popupView, parentWidth,
					parentHeight * 3 / 4, true);
		}

		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		// Anchored below the sort bar, shifted 5 px right and 1 px down.
		categoryPopup.showAsDropDown(sortLayout, 5, 1);
		categoryPopup.update();
		// The adapter is attached after showing; the popup was built focusable, so its list
		// receives touches.
		childListView.setAdapter(new CategoryAdapter(context, categoryItems));
		childListView.setOnItemClickListener(new FilterItemClickListener2(this));
	}
	/* 加载下拉菜单项目 */
	final void loadCategoryItems() {
		// Cleared first so that repeated opens do not stack duplicates; five entries give a popup
		// height of 5 × (screenHeight / 14) unless that reaches three quarters of screenHeight.
		categoryItems.clear();
		categoryItems.add(context.getString(R.string.tueijianp));
		categoryItems.add(context.getString(R.string.zueixin));
		categoryItems.add(context.getString(R.string.juli));
		categoryItems.add(context.getString(R.string.jiage));
		categoryItems.add(context.getString(R.string.pingluen));
		showCategoryPopup(screenWidth, screenHeight);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment2, container, false);
		initViews(view);
		return view;
	}
	/**
	 * Assigns most of the view and state fields the other methods rely on, so it must run once for
	 * each created view before any listener fires.
	 */
	public void initViews(View view) {
		view.findViewById(R.id.titleNavBar).setVisibility(View.GONE);
		SysApplication.getInstance().addActivity(getActivity());

		// 图片加载配置
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(getActivity());
		imageLoader.init(config);


		// Assigned before any string lookup below; the image loader setup above does not use it.
		context = getActivity();

		locationManager = TencentLocationManager.getInstance(getActivity());
		serverAddress = MainActivity.getSharedPref(context,"ServerAddress",getString(R.string.defaultServerAddress));
		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Both values are raw pixels and include no density scaling.
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;


		// 用于填充数据的容器对象
		productList = new ArrayList<>();
		// Created here, so loadCategoryItems and showCategoryPopup cannot run before initViews.
		categoryItems = new ArrayList<>();
		// 获取arguments
		Bundle bundle = getArguments();
		// A key missing from the arguments leaves its field null, replacing the empty-string
		// default.
		if (null != bundle) {
			productType = bundle.getString("type");
			mode = bundle.getString("mark");
			myItem = bundle.getString("myitem");
			title = bundle.getString("title");
			homeTab = bundle.getString("Hometab");
			searchContent = bundle.getString("Search_content");
		}
		/* 初始化搜索结果区数据源和容器 */
		// 结果框架
		listRefresher = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		gridRefresher = (PullToRefreshGridView) view
				.findViewById(R.id.pull_refresh_grid);
		clearButton = (Button) view.findViewById(R.id.Buttoncha);
		// 排序
		sortNewestText = (TextView) view.findViewById(R.id.zueixin);
		salesText = (TextView) view.findViewById(R.id.xiaoliang);
		priceValueText = (TextView) view.findViewById(R.id.jiage);
		newestArrow = (ImageView) view.findViewById(R.id.zueixin_img);
		salesArrow = (ImageView) view.findViewById(R.id.xiaoliang_img);
		priceArrow = (ImageView) view.findViewById(R.id.jiage_img);
		dividerLine = view.findViewById(R.id.line2);
		commentArrow = (ImageView) view.findViewById(R.id.pingluen_img);
		// 返回按钮和所以类型选择
		backButton = (Button) view.findViewById(R.id.backBtn);
		commentText = (TextView) view.findViewById(R.id.pingluen);
		titleText = (TextView) view.findViewById(R.id.project_title);
		// 页面加载的图片和动画
		loadingLayout = (RelativeLayout) view
				.findViewById(R.id.loadingProgress);
		loadingWheel = (ProgressWheel) view
				.findViewById(R.id.loadingSpinner);
		sortLayout = (LinearLayout) view.findViewById(R.id.Sortingl);
		emptyContainer = (LinearLayout) view.findViewById(R.id.emptyLayout);
		salesLayout = (LinearLayout) view.findViewById(R.id.xiaoliang_L);
		commentLayout = (LinearLayout) view.findViewById(R.id.pingluen_L);
		screeningLayout = (LinearLayout) view
				.findViewById(R.id.screening_linear);

		emptyText = (TextView) view.findViewById(R.id.emptyView);
		emptyTextGg = (TextView) view.findViewById(R.id.emptyViewgg);
		emptyTextGp = (TextView) view.findViewById(R.id.emptyViewgp);
		confirmButton = (TextView) view.findViewById(R.id.Determine);
		resetButton = (TextView) view.findViewById(R.id.Reset);

		checkBox = (CheckBox) view.findViewById(R.id.check);

		movementLayout = (LinearLayout) view.findViewById(R.id.Movement);
		priceLayout = (LinearLayout) view.findViewById(R.id.Price);
		cityLayout = (LinearLayout) view.findViewById(R.id.City);
		ageLayout = (LinearLayout) view.findViewById(R.id.Age_group);

		typeText = (TextView) view.findViewById(R.id.Type_tv);
		movementText = (TextView) view.findViewById(R.id.Movement_tv);
		priceText = (TextView) view.findViewById(R.id.Price_tv);
		cityText = (TextView) view.findViewById(R.id.City_tv);
		ageText = (TextView) view.findViewById(R.id.Age_grouptv);

		movementLabel = (TextView) view.findViewById(R.id.yuendong);
		priceLabel = (TextView) view.findViewById(R.id.jiaqian);
		cityLabel = (TextView) view.findViewById(R.id.chengshi);
		ageLabel = (TextView) view.findViewById(R.id.age);

		drawerLayout = (LinearLayout)view.findViewById(R.id.drawer_layout);


		/* 设置头标题 */

		if(title.length()>10){
			titleText.setText(title.substring(0, 8)+"...");
		}else{
			titleText.setText(title);
		}

		// 220 of 255 keeps the drawer background slightly see-through.
		screeningLayout.getBackground().setAlpha(220);


		// Search mode forces productType to "1", hides three drawer rows and the sort bar, and
		// relabels the remaining row with the vendor string. The request itself comes from the
		// search-or-list choice further down.
		if ("search".equals(mode)) {


			productType="1";
			movementLayout.setVisibility(View.GONE);
			priceLayout.setVisibility(View.GONE);
			cityLayout.setVisibility(View.GONE);
			sortLayout.setVisibility(View.GONE);
			ageLabel.setText(context.getString(R.string.vendor));
		}
		else if ("Hometab".equals(homeTab)) {
			// 如果是从Hometab 进来的

			String tem = null;
			String loc = null;
			String age = null;
			String vendor = null;
			String pdestplace = null;
			String pitem = null;
			String typec = null;
			String plocations = null;
			// Values are read from the arguments again; productType is replaced by the producttype
			// key here, not the type key read earlier.
			Bundle bundle2 = getArguments();
			if (null != bundle2) {
				 tem = bundle2.getString("item");
				 loc = bundle2.getString("location");
				 age = bundle2.getString("age");
				 vendor = bundle2.getString("vendor");
				 pdestplace = bundle2.getString("pdestplace");
				 pitem = bundle2.getString("pitem");
				 typec = bundle2.getString("ptype");
				 bundle2.getString("pvendor");
				 plocations = bundle2.getString("plocations");
				 productType = bundle2.getString("producttype");
			}

			/* 保存记录 在读取记录的时候 进行判断是否为空值 然后对变量进行赋值操作*/

			SharedPreferences sp =getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sp.edit();
			// Each value is stored only when it is non-null and not the literal text 'null'. Age
			// and type labels are turned into codes first, so the xiaox label is stored as '2',
			// and a label that matches nothing is stored as an empty string.
			if(tem!=null&&!tem.equals("null"))
				edit.putString("item", tem);
			if(loc!=null&& !loc.equals("null"))
				edit.putString("location", loc);
			if(age!=null&& !age.equals("null") && !age.equals("")){
				String agetem = ageCode(age);
				edit.putString("age", agetem);}
			if(vendor!=null&& !vendor.equals("null"))
				edit.putString("vendor", vendor);
			if(pdestplace!=null&&!pdestplace.equals("null"))
				edit.putString("pdestplace", pdestplace);
			if(pitem!=null&& !pitem.equals("null"))
				edit.putString("pitem", pitem);
			if(typec!=null&& !typec.equals("null") && !typec.equals("")){
				String typetem = typeCode(typec);
				edit.putString("ptype", typetem);}
			if(plocations!=null&& !plocations.equals("null"))
				edit.putString("plocations", plocations);
			// commit writes synchronously, so the values are in place before they are read back
			// below.
			edit.putString("default", "n");
			edit.commit();

			// Order matters: loadFilterValues refills the filters, then clearUnlimitedFilters maps
			// '不限' to '0' before the values go into the request.
			loadFilterValues();
			clearUnlimitedFilters();
			// The request array is a leading "0", productType, pageOffset, the nine filters and
			// location, 13 elements in all. The search-or-list request further down still runs
			// after this branch, so a Hometab entry starts two tasks.
			ProductListTask4 taskHometab = new ProductListTask4(this,
					context, false, true, false);
			taskHometab.execute(new String[] { "0", productType,
					pageOffset, itemFilter, areaFilter,
					ageFilter, vendorFilter, destinationFilter, themeFilter,
					typeFilter, distanceFilter, experienceFilter,
					location });
		}

		else if (title
				.equals(context.getString(R.string.shangcheng))) {

			// The sort bar and clear button are hidden for this title, and the price sort label
			// shows the integral string; setupListViews also gives this title the
			// TabulationAdapter.
			sortLayout.setVisibility(View.GONE);
			// 积分兑换的产品
			clearButton.setVisibility(View.GONE);


			priceValueText.setText(context.getString(R.string.integral));
		}
		else if (title
				.equals(context.getString(R.string.tiyan))) {
			// Only two drawer rows stay visible; restoreFilterLabels writes themeFilter and
			// experienceFilter into them.
			movementLabel.setText(context.getString(R.string.pvendor));
			priceLabel.setText(context.getString(R.string.plocations));
			cityLayout.setVisibility(View.GONE);
			ageLayout.setVisibility(View.GONE);
		}
		else if (title.equals(context.getString(R.string.huodong))) {
			// Hides the sales sort entry and the line before it, plus the clear button.
			dividerLine.setVisibility(View.GONE);
			salesLayout.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}
		else if (title.equals(context.getString(R.string.lyou))) {

			// All four drawer rows and three sort labels are relabelled and the comment sort is
			// hidden; restoreFilterLabels fills these rows with destination, theme, type label and
			// distance.
			movementLabel.setText(context.getString(R.string.pdestplace));
			priceLabel.setText(context.getString(R.string.pitem));
			// 类型
			cityLabel.setText(context.getString(R.string.ptype));
			//供应商
			ageLabel.setText(context.getString(R.string.vendor));

			sortNewestText.setText(context.getString(R.string.pdestplace));
			salesText.setText(context.getString(R.string.ptype));
			priceValueText.setText(context.getString(R.string.pitem));
			commentLayout.setVisibility(View.GONE);
		}
		else if (title.equals(context.getString(R.string.Summer_Camp))) {
			// Uses the same four drawer labels as peixuen but hides the sales sort entry.
			movementLabel.setText(context.getString(R.string.item));
			priceLabel.setText(context.getString(R.string.location));
			cityLabel.setText(context.getString(R.string.agex));
			ageLabel.setText(context.getString(R.string.vendor));
			salesLayout.setVisibility(View.GONE);
		}
		else if (title.equals(context.getString(R.string.peixuen))) {
			movementLabel.setText(context.getString(R.string.item));
			priceLabel.setText(context.getString(R.string.location));
			cityLabel.setText(context.getString(R.string.agex));
			ageLabel.setText(context.getString(R.string.vendor));

		}
		else if (title.equals(context.getString(R.string.jiaolian))) {
			// Like peixuen, but the vendor row is hidden along with the sales sort entry.
			movementLabel.setText(context.getString(R.string.item));
			priceLabel.setText(context.getString(R.string.location));
			cityLabel.setText(context.getString(R.string.agex));
			ageLayout.setVisibility(View.GONE);
			salesLayout.setVisibility(View.GONE);
		}

		// 有搜索内容时按搜索请求，否则按类型请求
		if (searchContent!= null && !searchContent.equals("")&&!searchContent.equals(null)) {
			// 请求数据以搜索功能为主
			ProductSearchTask2 taskS = new ProductSearchTask2(
					this, context, false, true, false);
			// Search arguments are the search text, "0", an empty string, "0" and priceFilter,
			// which is still empty here unless the Hometab branch loaded it.
			taskS.execute(searchContent, "0", "", "0", priceFilter);
		} else {
			// 请求数据以显示的type和page为主
			clearUnlimitedFilters();
			// Unlike the Hometab request, the page offset slot is a literal "0"; the filters hold
			// whatever loadFilterValues last set, or their empty defaults if it has not run.
			ProductListTask4 task = new ProductListTask4(this,
					context, false, true, false);
			task.execute(new String[] { "0", productType, "0",
					itemFilter, areaFilter,
					ageFilter, vendorFilter, destinationFilter, themeFilter,
					typeFilter, distanceFilter, experienceFilter,
					location });
		}

		/* 设置监听 */
		clearButton.setOnClickListener(new NoOpClickListener2(this));
		confirmButton.setOnClickListener(new SearchButtonClickListener(
				this));
		resetButton.setOnClickListener(new ClearFiltersClickListener(
				this));
		checkBox.setOnCheckedChangeListener(new CheckedStateListener(
				this));
		backButton.setOnClickListener(new ClearFiltersAndExitListener(
				this));
		// Each sort label gets its own listener; their texts were already set above by title and,
		// for Hometab, by loadFilterValues.
		sortNewestText.setOnClickListener(new SortByLocationClickListener(
				this));
		salesText.setOnClickListener(new SortByAgeClickListener(
				this));
		priceValueText
				.setOnClickListener(new SortByItemClickListener(this));
		commentText.setOnClickListener(new SortClickListener(this));
		// setupListViews needs context and the refresher fields assigned above; startLocation
		// comes last, after the first request has already gone out.
		setupListViews();
		startLocation();
	}
	/**
	 * Wires both pull-to-refresh containers and picks the adapter by title. Every branch shows the
	 * list container and hides the grid, but the grid still gets its own refresh and click
	 * listeners.
	 */
	private void setupListViews() {

		// 相关listener配置
		// listview的点击响应和listener配置
		TextView emptyView = new TextView(getActivity());
		emptyView.setGravity(Gravity.CENTER);
		String date = context.getString(R.string.date);
		emptyView.setText(date);

		// Labels are set on the list's loading layouts before the refreshable view is taken from
		// it.
		setupRefreshLabels();
		listView = listRefresher.getRefreshableView();
		listRefresher
				.setOnRefreshListener(new ListPullRefreshListener(this));
		gridView = gridRefresher.getRefreshableView();
		gridRefresher
				.setOnRefreshListener(new GridPullRefreshListener(this));

		// Four of the five branches build the same GoodsListAdapter over productList; only the
		// shangcheng title uses TabulationAdapter with the 'Integral' mode string.
		if (title.equals(context.getString(R.string.huodong))) {
			listRefresher.setVisibility(View.VISIBLE);
			gridRefresher.setVisibility(View.GONE);
			resultAdapter = new GoodsListAdapter(getActivity(),
					productList, screenWidth);
			listView.setAdapter(resultAdapter);
		} else if (title.equals(context.getString(R.string.tiyan))) {
			listRefresher.setVisibility(View.VISIBLE);
			gridRefresher.setVisibility(View.GONE);
			resultAdapter = new GoodsListAdapter(getActivity(),
					productList, screenWidth);
			listView.setAdapter(resultAdapter);
		}
		else if (title.equals(context.getString(R.string.shangcheng))) {
			listRefresher.setVisibility(View.VISIBLE);
			gridRefresher.setVisibility(View.GONE);
			integralAdapter = new TabulationAdapter(getActivity(),
					productList, "Integral");
			listView.setAdapter(integralAdapter);
		} else if (searchContent != null&&!searchContent.equals("")&& !searchContent.equals(null)) {
			listRefresher.setVisibility(View.VISIBLE);
			gridRefresher.setVisibility(View.GONE);
			resultAdapter = new GoodsListAdapter(getActivity(),
					productList, screenWidth);
			listView.setAdapter(resultAdapter);

		} else {
			listRefresher.setVisibility(View.VISIBLE);
			gridRefresher.setVisibility(View.GONE);
			resultAdapter = new GoodsListAdapter(getActivity(),
					productList, screenWidth);
			listView.setAdapter(resultAdapter);
		}

		listRefresher.setEmptyView(emptyView);
		gridRefresher.setEmptyView(emptyView);

		listView.setOnItemClickListener(new ProductClickListener2(this));
		gridView.setOnItemClickListener(new ProductDetailsIntentListener(
				this));
		// Only the list view is registered for a context menu, not the grid.
		registerForContextMenu(listView);
	}
	// 根据标题恢复抽屉中的筛选文字
	final void restoreFilterLabels() {
		// Mirrors the relabelling in initViews: each title writes its filter fields into the
		// drawer rows it shows, with age and type codes turned back into labels. Titles that are
		// not listed, such as shangcheng and huodong, change nothing here.
		if ("search".equals(mode)) {
			ageText.setText(vendorFilter);
		} else if (title.equals(context.getString(R.string.tiyan))) {
			movementText.setText(themeFilter);
			priceText.setText(experienceFilter);
		} else if (title.equals(context.getString(R.string.lyou))) {
			movementText.setText(destinationFilter);
			priceText.setText(themeFilter);
			cityText.setText(typeLabel(typeFilter));
			ageText.setText(distanceFilter);
		} else if (title.equals(context
				.getString(R.string.Summer_Camp))) {
			movementText.setText(itemFilter);
			priceText.setText(areaFilter);
			cityText.setText(ageLabel(ageFilter));
			ageText.setText(vendorFilter);
		} else if (title.equals(context
				.getString(R.string.peixuen))) {
			movementText.setText(itemFilter);
			priceText.setText(areaFilter);
			cityText.setText(ageLabel(ageFilter));
			ageText.setText(vendorFilter);
		} else if (title.equals(context
				.getString(R.string.jiaolian))) {
			movementText.setText(itemFilter);
			priceText.setText(areaFilter);
			cityText.setText(ageLabel(ageFilter));
		}
	}
	// 将不限类型的检索改为0
	final void clearUnlimitedFilters() {
		// Only an exact '不限' is replaced, and empty strings and nulls stay as they are, so 'no
		// choice' and 'unlimited' reach the request as different values.
		if ("不限".equals(itemFilter)) {
			itemFilter = "0";
		}
		if ("不限".equals(areaFilter)) {
			areaFilter = "0";
		}
		if ("不限".equals(ageFilter)) {
			ageFilter = "0";
		}
		if ("不限".equals(vendorFilter)) {
			vendorFilter = "0";
		}
		if ("不限".equals(destinationFilter)) {
			destinationFilter = "0";
		}
		if ("不限".equals(themeFilter)) {
			themeFilter = "0";
		}
		if ("不限".equals(typeFilter)) {
			typeFilter = "0";
		}
		if ("不限".equals(distanceFilter)) {
			distanceFilter = "0";
		}
		if ("不限".equals(experienceFilter)) {
			experienceFilter = "0";
		}
	}
	/**
	 * Reads every filter through ScreenInfoPrefs and turns each '所有…' placeholder into an empty
	 * string; vendorFilter and distanceFilter keep the stored value as is. Non-empty values are
	 * then copied into the sort bar labels.
	 */
	final void loadFilterValues() {
		ScreenInfoPrefs screenInfoPrefs = new ScreenInfoPrefs(getActivity());
		itemFilter = screenInfoPrefs.getItem();
		if ("所有项目".equals(itemFilter)) {
			itemFilter = "";
		}
		areaFilter = screenInfoPrefs.getLocation();
		if ("所有区域".equals(areaFilter)) {
			areaFilter = "";
		}
		ageFilter = screenInfoPrefs.getAge();
		if ("所有年龄".equals(ageFilter)) {
			ageFilter = "";
		}
		vendorFilter = screenInfoPrefs.getVendor();

		destinationFilter = screenInfoPrefs.getPdestPlace();
		if ("所有目的地".equals(destinationFilter)) {
			destinationFilter = "";
		}
		themeFilter = screenInfoPrefs.getPitem();
		if ("所有主题".equals(themeFilter)) {
			themeFilter = "";
		}
		typeFilter = screenInfoPrefs.getPtype();
		if ("所有类型".equals(typeFilter)) {
			typeFilter = "";
		}
		distanceFilter = screenInfoPrefs.getPvendor();
		experienceFilter = screenInfoPrefs.getPlocations();
		if ("所有体验点".equals(experienceFilter)) {
			experienceFilter = "";
		}
		priceFilter = screenInfoPrefs.getVendorId();
		cityFilter = screenInfoPrefs.getTypec();

		// 排序栏中显示已选条件
		if (!(areaFilter == null || areaFilter.equals(""))) {
			sortNewestText.setText(areaFilter);
		}
		if (!(destinationFilter == null || destinationFilter.equals(""))) {
			sortNewestText.setText(destinationFilter);
		}
		if (!(experienceFilter == null || experienceFilter.equals(""))) {
			sortNewestText.setText(experienceFilter);
		}
		// Same pattern: a type code overrides an age code on salesText, each turned into its label
		// first.
		if (!(ageFilter == null || ageFilter.equals(""))) {
			salesText.setText(ageLabel(ageFilter));
		}
		if (!(typeFilter == null || typeFilter.equals(""))) {
			salesText.setText(typeLabel(typeFilter));
		}
		// A theme overrides an item on priceValueText.
		if (!(itemFilter == null || itemFilter.equals(""))) {
			priceValueText.setText(itemFilter);
		}
		if (!(themeFilter == null || themeFilter.equals(""))) {
			priceValueText.setText(themeFilter);
		}

		if (!(cityFilter == null || cityFilter.equals(""))) {
			commentText.setText(cityFilter);
		}
	}
	/**
	 * Maps age codes '0' to '5' to their label strings and '99' to '所有年龄', and any other code
	 * gives an empty string. For example, "3" gives the czhong string. ageFilter must not be null.
	 */
	String ageLabel(String ageFilter) {
		return ageFilter.equals("0") ? context.getString(R.string.buxian)
				: ageFilter.equals("1") ? context
				.getString(R.string.xqian) : ageFilter
				.equals("2") ? context.getString(R.string.xiaox)
				: ageFilter.equals("3") ? context
				.getString(R.string.czhong) : ageFilter
				.equals("4") ? context
				.getString(R.string.gzhong) : ageFilter
				.equals("5") ? context.getString(R.string.cher)
				: ageFilter.equals("99") ? "所有年龄" : "";
	}
	/**
	 * Reverses ageLabel for its six label strings; '所有年龄' and any unknown text give an empty
	 * string, not '99'.
	 */
	final String ageCode(String ageFilter) {
		return ageFilter.equals(context.getString(R.string.buxian)) ? "0"
				: ageFilter.equals(context.getString(R.string.xqian)) ? "1"
				: ageFilter.equals(getString(R.string.xiaox)) ? "2"
				: ageFilter.equals(context.getString(R.string.czhong)) ? "3"
				: ageFilter.equals(context.getString(R.string.gzhong)) ? "4"
				: ageFilter.equals(context.getString(R.string.cher)) ? "5"
				: "";
	}
	/**
	 * Maps type codes '0' to '3' to label strings and '88' to '所有类型'; anything else gives an empty
	 * string.
	 */
	final String typeLabel(String typeFilter) {
		return typeFilter.equals("0") ? context.getString(R.string.tocan)
				: typeFilter.equals("1") ? context
				.getString(R.string.zyxin) : typeFilter
				.equals("2") ? context.getString(R.string.gtyou)
				: typeFilter.equals("3") ? context
				.getString(R.string.zzuyou) : typeFilter
				.equals("88") ? "所有类型" : "";
	}
	/**
	 * Reverses typeLabel for its four label strings; '所有类型' and unknown text give an empty string,
	 * not '88'.
	 */
	final String typeCode(String typeFilter) {
		return typeFilter.equals(context.getString(R.string.tocan)) ? "0"
				: typeFilter.equals(context.getString(R.string.zyxin)) ? "1"
				: typeFilter.equals(context.getString(R.string.gtyou)) ? "2"
				: typeFilter.equals(context.getString(R.string.zzuyou)) ? "3"
				: "";
	}
	/**
	 * Sets the pull, refreshing and release labels of the list's start layout and end layout; the
	 * end layout takes the refreshing_label2 string as its pull label. The grid's layouts keep
	 * their own labels.
	 */
	private void setupRefreshLabels() {
		LoadingLayout startLabels = listRefresher
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(context
				.getString(R.string.pull_to_refresh_refreshing_label));
		startLabels.setRefreshingLabel(context
				.getString(R.string.pull_to_refresh_pull_label));
		startLabels.setReleaseLabel(context
				.getString(R.string.pull_to_refresh_release_label));
		LoadingLayout endLabels = listRefresher
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(context
				.getString(R.string.pull_to_refresh_refreshing_label2));
		endLabels.setRefreshingLabel(context
				.getString(R.string.pull_to_refresh_pull_label));
		endLabels.setReleaseLabel(context
				.getString(R.string.pull_to_refresh_release_label));
	}


	/**
	 * Passes the fragment itself, the same listener object that startLocation registered.
	 */
	public void stopLocation() {
		locationManager.removeUpdates(ProductListFragment.this);
	}

	/**
	 * Stores 'lat,lng' only on success when neither coordinate is exactly 0; for example, 31.2 and
	 * 121.5 give '31.2,121.5'. Otherwise location keeps its previous value. Error code 1 shows the
	 * reason in a toast, other errors pass silently, and updates are removed after every callback.
	 */
	@Override
	public void onLocationChanged(TencentLocation location, int error, String reason) {
		if (error == TencentLocation.ERROR_OK) {
			// 定位成功
			double latitude = location.getLatitude();// 纬度
			if (latitude == 0) {

			} else {
				double longitude = location.getLongitude();// 经度
				if (longitude == 0) {
				} else {
					this.location = latitude + "," + longitude;
				}
			}

		} else {
			// 定位失败

			if (1 == error) {
				Toast.makeText(context,reason+"原因引起的定位失败", Toast.LENGTH_SHORT).show();

			}

		}
		this.stopLocation();

	}

	/**
	 * Required by the listener interface; status changes are ignored.
	 */
	@Override
	public void onStatusUpdate(String name, int status, String desc) {

	}


	// 展示 GPS弹出框 提示用户打开 gps
	public void showGpsDialog() {
		// The positive button hands this fragment to LocationSettingsDialogListener; the negative
		// button has no listener and only closes the dialog.
		new AlertDialog.Builder(getActivity())
				.setTitle("确认")
				.setMessage("确认打开GPS吗？")
				.setPositiveButton("确定", new LocationSettingsDialogListener(this))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * Stops location updates and wipes the screenInfo preferences. It then reloads the filter
	 * fields from them after the wipe and rewrites the drawer labels. Finally it clears the image
	 * memory cache and finishes the host activity, so destroying this fragment ends that activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// locationManager is null only if initViews never ran.
		if (locationManager != null) {
			stopLocation();
		}

		// commit writes synchronously, so loadFilterValues below reads the preferences after they
		// are cleared.
		SharedPreferences sp =getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.clear();
		edit.commit();

		loadFilterValues();
		restoreFilterLabels();
		// The loader is a singleton, so this clears cached images for every other user of it as
		// well.
		imageLoader.clearMemoryCache();
		getActivity().finish();

	}
}
