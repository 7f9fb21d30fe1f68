package com.ixvitro.yldsports;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.adapter.FilterAdapter2;
import com.ixvitro.yldsports.adapter.TabulationAdapter2;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.ActivityItem;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

public class AuditionActivity extends BaseActivity implements TencentLocationListener{
	TextView zueixinText, salesText, priceValueText,reviewText,projectTitleText,determineText,resetText,typeText,movementText,priceText,cityText,ageGroupText,yuendongText,jiaqianText,
    chengshiText,ageText,emptyView,emptyViewGg,emptyViewGp;

    ListView listView,childCategoryList;
    FrameLayout childLayout;
    LinearLayout sortingLayout,emptyLayout,movementLayout,priceLayout,cityLayout,ageGroupLayout,screeningLayout,popupView,salesLayout;
    public ImageLoader cacheManager = ImageLoader.getInstance();

    int tabCount = 6, columnCount = 6;
    String searchKeyword = "", searchMode = "", typeFilter = "", sortSelection = "0", keyword = "", searchChecked = "false",
            movementFilter = "", areaFilter = "", ageFilter = "", dayFilter = "", goalFilter = "", themeFilter = "",
            kindFilter = "", priceFilter = "", experienceFilter = "", extraFilterA = "", extraFilterB = "", locationCoords = "";
    String defaultSortType = "2";


    static final String PRF_NAME = "screenInfo";
    @SuppressLint("HandlerLeak")
    Handler handler = new AuditionHandler(this);

    Button backButton,chaButton;
    Context context;
    List<ActivityItem> dataList;
    ArrayList categoryList;
    RelativeLayout loadingProgressLayout;
    TabulationAdapter2 listAdapter;
    PullToRefreshListView pullRefreshList;
    View divider;
    ImageView zueixinImage,salesImage,priceImage,reviewImage;

    ProgressWheel loadingSpinner;
    DrawerLayout drawerLayout;
    PopupWindow popupWindow;
    String extraInfo;
    public static int displayWidth, displayHeight;
 
    CheckBox checkBox;
    private TencentLocationManager locationManager;
    private String serverAddress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curriculum_experience);

        cacheManager.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
        context = this;
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        displayHeight = getResources().getDisplayMetrics().heightPixels;
        serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
        locationManager = TencentLocationManager.getInstance(this);
        dataList = new ArrayList();
        categoryList = new ArrayList();
        chaButton = (Button)findViewById(R.id.Buttoncha);
        zueixinText = (TextView)findViewById(R.id.zueixin);
        backButton = (Button) findViewById(R.id.backBtn);
        backButton.setVisibility(View.GONE);
        salesText = (TextView)findViewById(R.id.xiaoliang);
        priceValueText = (TextView)findViewById(R.id.jiage);
        reviewText = (TextView)findViewById(R.id.pingluen);
        projectTitleText = (TextView)findViewById(R.id.project_title);
        sortingLayout = (LinearLayout)findViewById(R.id.Sortingl);
        loadingProgressLayout = (RelativeLayout)findViewById(R.id.loadingProgress);
        loadingSpinner = (ProgressWheel)findViewById(R.id.loadingSpinner);
        emptyLayout = (LinearLayout)findViewById(R.id.emptyLayout);
        screeningLayout =(LinearLayout)findViewById(R.id.screening_linear);
        salesLayout = (LinearLayout)findViewById(R.id.xiaoliang_L);
        zueixinImage = (ImageView)findViewById(R.id.zueixin_img);
        salesImage = (ImageView)findViewById(R.id.xiaoliang_img);
        priceImage = (ImageView)findViewById(R.id.jiage_img);
        divider = (View)findViewById(R.id.line2);
        divider.setVisibility(View.GONE);
        salesLayout.setVisibility(View.GONE);

        reviewImage = (ImageView)findViewById(R.id.pingluen_img);
        emptyView =(TextView)findViewById(R.id.emptyView);
        emptyViewGg = (TextView)findViewById(R.id.emptyViewgg);
        emptyViewGp = (TextView)findViewById(R.id.emptyViewgp);

        determineText = (TextView)findViewById(R.id.Determine);
        resetText = (TextView)findViewById(R.id.Reset);
        checkBox = (CheckBox)findViewById(R.id.check);
        movementLayout = (LinearLayout)findViewById(R.id.Movement);
        priceLayout = (LinearLayout)findViewById(R.id.Price);
        cityLayout = (LinearLayout)findViewById(R.id.City);
        ageGroupLayout = (LinearLayout)findViewById(R.id.Age_group);
        typeText = (TextView)findViewById(R.id.Type_tv);
        movementText = (TextView)findViewById(R.id.Movement_tv);
        priceText = (TextView)findViewById(R.id.Price_tv);
        cityText = (TextView)findViewById(R.id.City_tv);
        ageGroupText = (TextView)findViewById(R.id.Age_grouptv);
        yuendongText = (TextView)findViewById(R.id.yuendong);
        jiaqianText = (TextView)findViewById(R.id.jiaqian);
        chengshiText = (TextView)findViewById(R.id.chengshi);
        ageText = (TextView)findViewById(R.id.age);

        drawerLayout =(DrawerLayout)findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        projectTitleText.setText(typeFilter);
        screeningLayout.getBackground().setAlpha(220);
        projectTitleText.setText(R.string.huodong);
        yuendongText.setText(context.getString(R.string.pvendor));
        jiaqianText.setText(context.getString(R.string.plocations));
        cityLayout.setVisibility(View.GONE);
        ageGroupLayout.setVisibility(View.GONE);
        startLocation();

        String[] param = new String[]
                {
                        "0",
                        "4",
                        "0",
                        movementFilter, // movementFilter
                        areaFilter, // areaFilter
                        ageFilter, // ageFilter
                        dayFilter, // dayFilter
                        goalFilter, // goalFilter
                        themeFilter,  // themeFilter
                        kindFilter,  // kindFilter
                        priceFilter, // priceFilter
                        experienceFilter, // experienceFilter
                        locationCoords, // locationCoords
                };
        new ProductListTask2(this, context, false, true, false).execute(param);
        chaButton.setVisibility(View.GONE);

        determineText.setOnClickListener(new ReloadClickListener(this));
        resetText.setOnClickListener(new ClearFiltersClickListener(this));
        movementLayout.setOnClickListener(new ThemeFilterClickListener(this));
        priceLayout.setOnClickListener(new ExperienceFilterClickListener(this));
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        zueixinText.setOnClickListener(new ExperienceTabClickListener(this));
        salesText.setOnClickListener(new AgeTabClickListener(this));
        priceValueText.setOnClickListener(new ThemeTabClickListener(this));
        reviewText.setOnClickListener(new AuditionSortClickListener(this));
        initList();
    }
    final String getAgeLabel(String age) {
    	return (age.equals("0") ? context.getString(R.string.buxian) : (age.equals("1")?context.getString(R.string.xqian) :
                (age.equals("2") ? context.getString(R.string.xiaox) : ( age.equals("3")?
						context.getString(R.string.czhong):(age.equals("4") ? context.getString(R.string.gzhong) :
                (age.equals("5") ? context.getString(R.string.cher) : ""))))));
    }
    final String getTargetLabel(String target) {
    	return (target.equals("0") ? context.getString(R.string.tocan) : (target.equals("1")?context.getString(R.string.zyxin) :
                (target.equals("2") ? context.getString(R.string.gtyou) : ( target.equals("3")?
						context.getString(R.string.zzuyou):""))));
    }
    final String getAgeCode(String age) {
        return (age.equals(context.getString(R.string.buxian)) ? "0" : (age.equals(context.getString(R.string.xqian))?"1" :
                (age.equals(getString(R.string.xiaox)) ? "2" : (age.equals(context.getString(R.string.czhong))?"3" :
						(age.equals(context.getString(R.string.gzhong)) ? "4" : (age.equals(context.getString(R.string.cher)) ? "5" : ""))))));
    }
    final String getTargetCode(String target) {
        return (target.equals(context.getString(R.string.tocan)) ? "0" : (target.equals(context.getString(R.string.zyxin))?"1" :
                (target.equals(context.getString(R.string.gtyou)) ? "2" : (target.equals(context.getString(R.string.zzuyou))?"3" : ""))));
    }
    final String getActivityTypeLabel(String activityType) {
    	return (activityType.equals("1") ? context.getString(R.string.peixuen) : (activityType.equals("2")?context.getString(R.string.lyou) :
                (activityType.equals("3") ? context.getString(R.string.tiyan) : ( activityType.equals("4")?
						context.getString(R.string.huodong):(activityType.equals("5") ? context.getString(R.string.shangcheng) :
                (activityType.equals("6") ? context.getString(R.string.jiaolian) :
						( activityType.equals("7")?context.getString(R.string.Summer_Camp):"")))))));
        
    }
    final void initSortOptions() {
    		categoryList.clear();
	    	categoryList.add(context.getString(R.string.tueijianp));
            categoryList.add(context.getString(R.string.zueixin));
            categoryList.add(context.getString(R.string.juli));
            categoryList.add(context.getString(R.string.jiage));
            categoryList.add(context.getString(R.string.pingluen));
	    	showCategoryPopup(displayWidth, displayHeight );
	}

	void showCategoryPopup(int screenWidth,int screenHeight){
		LayoutInflater inflater=LayoutInflater.from(AuditionActivity.this);
		popupView=(LinearLayout) inflater.inflate(R.layout.popup_category, null);
		childLayout=(FrameLayout)popupView.findViewById(R.id.child_lay);
		childCategoryList = (ListView) popupView.findViewById(R.id.childcategory);

		// one row is a fourteenth of the display height
		if(categoryList.size()*(displayHeight/14)<screenHeight*3/4){
			popupWindow=new PopupWindow(popupView,screenWidth,categoryList.size()*(displayHeight/14),true);
		}else{
			popupWindow=new PopupWindow(popupView,screenWidth,screenHeight*3/5,true);
		}
		popupWindow.setBackgroundDrawable(new BitmapDrawable());		
		popupWindow.showAsDropDown(sortingLayout,5,1);
		popupWindow.update();

        childCategoryList.setAdapter(new FilterAdapter2(context, categoryList));
        childCategoryList.setOnItemClickListener(new FilterItemClickListener(this));
    }

    /**
     * ProductList
     */
    private void initList() {
    	
    	TextView loadingTextView =new TextView(this);
    	loadingTextView.setGravity(Gravity.CENTER);
    	loadingTextView.setText("暂无数据");
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        configurePullLabels();
        pullRefreshList.setOnRefreshListener(new AuditionRefreshListener(this));

        listView = (ListView) pullRefreshList.getRefreshableView();
        pullRefreshList.setEmptyView(loadingTextView);
        listAdapter = new TabulationAdapter2(this, dataList, displayWidth);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AuditionItemClickListener(this));
        this.registerForContextMenu(listView);
    }
    final void updateFilterViews() {
    	 if(searchMode.equals("search")) {
    	///首先判断是不是搜索模式
        	ageGroupText.setText(dayFilter);
        } else if (typeFilter.equals(context.getString(R.string.tiyan))) {
            movementText.setText(themeFilter);
            priceText.setText(experienceFilter);
        } else if (typeFilter.equals(context.getString(R.string.lyou))) {
            movementText.setText(goalFilter);
            priceText.setText(themeFilter);
            cityText.setText(getTargetLabel(kindFilter));
            ageGroupText.setText(priceFilter);
        } else if (typeFilter.equals(context.getString(R.string.Summer_Camp))) {
        	 movementText.setText(movementFilter);
             priceText.setText(areaFilter);
             cityText.setText(getAgeLabel(ageFilter));
             ageGroupText.setText(dayFilter);
        } else if (typeFilter.equals(context.getString(R.string.peixuen))) {
        	 movementText.setText(movementFilter);
             priceText.setText(areaFilter);
             cityText.setText(getAgeLabel(ageFilter));
             ageGroupText.setText(dayFilter);
        } else if (typeFilter.equals(context.getString(R.string.jiaolian))) {
        	 movementText.setText(movementFilter);
             priceText.setText(areaFilter);
             cityText.setText(getAgeLabel(ageFilter));
        }
    }

    final void resetUnlimitedFilters() {
        if ("不限".equals(movementFilter)) {
            movementFilter = "0";
        }
        if ("不限".equals(areaFilter)) {
            areaFilter = "0";
        }
        if ("不限".equals(ageFilter)) {
            ageFilter = "0";
        }
        if ("不限".equals(dayFilter)) {
            dayFilter = "0";
        }
        if ("不限".equals(goalFilter)) {
            goalFilter = "0";
        }
        if ("不限".equals(themeFilter)) {
            themeFilter = "0";
        }
        if ("不限".equals(kindFilter)) {
            kindFilter = "0";
        }
        if ("不限".equals(priceFilter)) {
            priceFilter = "0";
        }
        if ("不限".equals(experienceFilter)) {
            experienceFilter = "0";
        }
    }
    final void loadFilters() {
    	ScreenInfoPrefs info = new ScreenInfoPrefs(getApplicationContext());
    	movementFilter = info.getItem();
        if ("所有项目".equals(movementFilter)) {
            movementFilter = "";
        }
        areaFilter = info.getLocation();
        if ("所有区域".equals(areaFilter)) {
            areaFilter = "";
        }
        ageFilter = info.getAge();
        if ("所有年龄".equals(ageFilter)) {
            ageFilter = "";
        }
        dayFilter = info.getVendor();
        goalFilter = info.getPdestPlace();
        if ("所有目的地".equals(goalFilter)) {
            goalFilter = "";
        }
        themeFilter = info.getPitem();
        if ("所有主题".equals(themeFilter)) {
            themeFilter = "";
        }
        kindFilter = info.getPtype();
        if ("所有类型".equals(kindFilter)) {
            kindFilter = "";
        }
        priceFilter = info.getPvendor();
        experienceFilter = info.getPlocations();
        if ("所有体验点".equals(experienceFilter)) {
            experienceFilter = "";
        }
        extraFilterA = info.getVendorId();
        extraFilterB =info.getTypec();

        if (areaFilter != null && !areaFilter.equals("")) {
        	zueixinText.setText(areaFilter);
        }
        if (goalFilter != null && !goalFilter.equals("")) {
        	zueixinText.setText(goalFilter);
        }
        if (experienceFilter != null && !experienceFilter.equals("")) {
        	zueixinText.setText(experienceFilter);
        }
        if (ageFilter != null && !ageFilter.equals("")) {
        	salesText.setText(getAgeLabel(ageFilter));
        }
        if (kindFilter != null && !kindFilter.equals("")) {
        	salesText.setText(getTargetLabel(kindFilter));
        }
        if (movementFilter != null && !movementFilter.equals("")) {
        	priceValueText.setText(movementFilter);
        }
        if (themeFilter != null && !themeFilter.equals("")) {
        	priceValueText.setText(themeFilter);
        }
        if (extraFilterB != null && !extraFilterB.equals("")) {
        	reviewText.setText(extraFilterB);
        }
    }
    private void configurePullLabels() {
        LoadingLayout proxy = pullRefreshList.getLoadingLayoutProxy(true, false);
        proxy.setPullLabel(context.getString(R.string.pull_to_refresh_refreshing_label));
        proxy.setRefreshingLabel(context.getString(R.string.pull_to_refresh_pull_label));
        proxy.setReleaseLabel(context.getString(R.string.pull_to_refresh_release_label));

        proxy = pullRefreshList.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel(context.getString(R.string.pull_to_refresh_refreshing_label2));
        proxy.setRefreshingLabel(context.getString(R.string.pull_to_refresh_pull_label));
        proxy.setReleaseLabel(context.getString(R.string.pull_to_refresh_release_label));
    }
    public void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(10000L);
        request.setRequestLevel(1);
        request.setAllowCache(false);

        int error = locationManager.requestLocationUpdates(request, this);
        if (error != 0) {
            Toast.makeText(this, "获取不到GPS信息", Toast.LENGTH_SHORT).show();
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    public void showGpsDialog() {
        new AlertDialog.Builder(this).setTitle("确认")
                .setMessage("确认打开GPS吗？")
                .setPositiveButton("确定",new LocationSettingsClickListener(this)).setNegativeButton("取消", null).show();
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	stopLocation();
    	SharedPreferences info = getSharedPreferences(PRF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = info.edit();
        editor.clear();
        editor.commit();
        loadFilters();
        updateFilterViews();
        System.gc();
        cacheManager.clearMemoryCache();
    }
	@Override
	public void onLocationChanged(TencentLocation location, int error,
			String reason) {
		if (error == TencentLocation.ERROR_OK) {
            // 定位成功
            if (location.getLatitude()!=0 && location.getLongitude()!=0) {
            	locationCoords = location.getLatitude() + "," + location.getLongitude();
            }
        } else {
            // 定位失败
        	if( error == 1 ){
        		Toast.makeText(context,  reason+"原因引起的定位失败", Toast.LENGTH_SHORT).show();
	       	 }
        }
        stopLocation();
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {
	}
	 @Override
	    protected void onPause() {
	    	super.onPause();
	    	SharedPreferences info = getSharedPreferences(PRF_NAME, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = info.edit();
	        editor.clear();
	        editor.commit();
	        loadFilters();
	        updateFilterViews();
	    }
	 @Override
		protected void onResume() {
			super.onResume();
			loadFilters();
	        updateFilterViews();
		}
	 
}
