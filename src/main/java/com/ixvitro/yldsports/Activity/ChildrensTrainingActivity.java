/*
 * Shows a pull-to-refresh product list that can be filtered by area, by a category and item pair,
 * and by sort order. Each filter label opens its own PopupWindow holding SelectorAdapter lists. A
 * row click there records the chosen text and index, updates the label and starts a new
 * ProductListTask. Two FilterLoadTasks fill the filter lists at startup. Opening the sort popup
 * also requests a single location fix, which is kept in currentLocation as a latitude,longitude
 * string.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
 * 少儿培训列表，可按区域、项目与排序筛选
 *
 */
public class ChildrensTrainingActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener2, TencentLocationListener {
    private TextView titleView;
    private Button backButton;
    private View headerView;
    private ViewGroup parentView, labelContainer;
    TextView areaLabel, itemLabel, sortLabel;
    
    List categories, areaItems, rightItems;
    private List sortItems;
    String currentLocation;
    
    PullToRefreshListView refreshListView;
    List dataItems;
    ProductAdapter listAdapter;
    View emptyView;
    
    private ListView leftListView, rightListView;
    SelectorAdapter leftAdapter, rightAdapter;
    private ListView areaListView;
    SelectorAdapter areaAdapter;
    private SelectorAdapter sortAdapter;
    
    Map itemsByCategory;
    
    private PopupWindow itemPopup;
    private PopupWindow areaPopup;
    private PopupWindow sortPopup;
    
    private Drawable arrowUp;//条件标签三角形指示符
    Drawable arrowDown;
    private TencentLocationManager locationManager;
    
    /**
     * Color given to a filter label's text once a value has been picked from it.
     */
    int highlightColor = Color.parseColor("#d63231");
    
    String selectedCategory = "";//被选中的分类
    String selectedItem = "";//被选中的项目
    /**
     * Indices of the current choices: -1 for area and sort means nothing is picked yet, and
     * itemIndex is reset to -1 whenever a different left-column category is chosen.
     */
    int categoryIndex = 0;
    int itemIndex = 0;
    String selectedArea = "";
    int areaIndex = -1;
    /**
     * Sent as the first argument to both filter tasks; by getCategoryName, code "1" is the
     * training category.
     */
    String categoryId = "1";
    String selectedSort = "";
    int sortIndex = -1;
    
    /**
     * Paging state: pull-up adds pageSize, and pull-down resets the offset to 0, so after two
     * pull-ups the offset is 40.
     */
    int pageOffset = 0;
    int pageSize = 20;
    
    private ProductListTask loadTask;
    private FilterLoadTask subitemTask, locationTask;
    
    //项目分类编号
    int TYPE_CATEGORY = 0;
    int TYPE_ITEM = 1;
    int TYPE_AREA = 2;
    int TYPE_SORT = 3;
    /**
     * 获取项目分类名称
     * 培训 1 旅游 2　体验 3　活动 4　商城 5　教练 6
     *
     */
    String getCategoryName(String  categoryCode) {
        // Each branch returns, so the first matching code wins; codes 1 to 7 map to string
        // resources, and any other code gives an empty string. A null code throws here because
        // equals is called on it.
        if(categoryCode.equals("1")){
            return getString(R.string.peixuen);
        }if(categoryCode.equals("2")){
            return getString(R.string.lyou);
        }if(categoryCode.equals("3")){
            return getString(R.string.tiyan);
        }if(categoryCode.equals("4")){
            return getString(R.string.huodong);
        }if(categoryCode.equals("5")){
            return getString(R.string.shangcheng);
        }if(categoryCode.equals("6")){
            return getString(R.string.jiaolian);
        }if(categoryCode.equals("7")){
            return getString(R.string.Summer_Camp);
        } else {
            return "";
        }
    }
    
    /**
     * 选择项目左边的分类
     *
     */
    void updateItemListAndView(int index) {
        // Requires itemsByCategory to hold a list under the chosen category's name; if it does
        // not, list is null and addAll throws.
        String categoryName = (String) categories.get(index);
        List list = (List) itemsByCategory.get(categoryName);
        // Clearing and refilling keeps the same list instance that rightAdapter holds, so a notify
        // is enough to redraw the right column.
        rightItems.clear();
        rightItems.addAll(list);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }
    
    private void initData() {
    	// Only stored here; location updates start later, in requestLocation.
    	locationManager = TencentLocationManager.getInstance(this);
    	
        this.titleView.setText(getResources().getString(R.string.children_training));
        
        // Each list starts empty and is shared with the adapter built over it, so later additions
        // show up after a notify.
        areaItems = new ArrayList();
        categories = new ArrayList();
        rightItems = new ArrayList();
        sortItems = new ArrayList();
        
        itemsByCategory = new HashMap();
        
        //3.排序项目
        sortItems.add(getString(R.string.tueijianp));
        sortItems.add(getString(R.string.zueixin));
        sortItems.add(getString(R.string.juli));
        sortItems.add(getString(R.string.jiage));
        sortItems.add(getString(R.string.pingluen));

        areaAdapter=new SelectorAdapter(ChildrensTrainingActivity.this,areaItems,this,TYPE_AREA);
        
        leftAdapter = new SelectorAdapter(this, categories, this, TYPE_CATEGORY);
        rightAdapter = new SelectorAdapter(this, rightItems, this, TYPE_ITEM);
        
        sortAdapter=new SelectorAdapter(ChildrensTrainingActivity.this,sortItems,this,TYPE_SORT);
        //初始化选中的项目与项目分类指示器
        if (!TextUtils.isEmpty(selectedItem)) {
            itemLabel.setText(selectedItem);
            itemLabel.setTextColor(highlightColor);
        }

        //5.列表视图填充数据
        dataItems = new ArrayList();
        listAdapter = new ProductAdapter(dataItems, this);
        refreshListView.setAdapter(listAdapter);
        
        //加载数据
        subitemTask = new FilterLoadTask(this, "loading...", true, this);
        subitemTask.execute(new String[]{categoryId, "subitem"});
        //加载位置筛选数据
        locationTask = new FilterLoadTask(this, "loading", true, this);
        locationTask.execute(new String[] {categoryId, "location"});
        
        //加载产品信息
        loadTask = new ProductListTask(this, "loading", true, this, parentView);
        loadTask.execute(new String[]{});
    }

    /**
     * Must run before initData, which writes to titleView and itemLabel and sets refreshListView's
     * adapter.
     */
    private void bindViews() {
        headerView = findViewById(R.id.fbb_common_header);
        backButton = (Button) findViewById(R.id.action_back);
        titleView = (TextView) findViewById(R.id.action_title);
        
        parentView = (ViewGroup) findViewById(R.id.id_parent);
        
        areaLabel = (TextView) findViewById(R.id.id_train_label1);
        itemLabel = (TextView) findViewById(R.id.id_train_label2);
        sortLabel = (TextView) findViewById(R.id.id_train_label3);
        labelContainer = (ViewGroup) findViewById(R.id.id_label_content);
        
        refreshListView = (PullToRefreshListView) findViewById(R.id.id_train_listview);
        
        backButton.setOnClickListener(this);
        areaLabel.setOnClickListener(this);
        itemLabel.setOnClickListener(this);
        sortLabel.setOnClickListener(this);
        
        refreshListView.setOnItemClickListener(new ChildrensItemClickListener(this));
        refreshListView.setOnRefreshListener(this);
        
        arrowUp = getResources().getDrawable(R.drawable.arrow_up);
        arrowDown = getResources().getDrawable(R.drawable.arrow_down);
        
        // A view prepared for the case where the list has no data; it is only built here.
        emptyView = UiUtils.getNoDataView(getResources().getString(R.string.has_not_more_datas), this);
    }
    
    /**
     * 创建项目弹出框视图
     */
    @SuppressLint("InflateParams")
    private View createProjectPopup() {
        // Inflated again on every open, so leftListView and rightListView are reassigned each time
        // while the adapters are reused.
        View view = getLayoutInflater().inflate(R.layout.project_pop_view, null);
        leftListView = (ListView) view.findViewById(R.id.id_train_pop_left);
        rightListView = (ListView) view.findViewById(R.id.id_train_pop_right);
        
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
        
        // The right column's height is set to the left list's total height, so both columns end at
        // the same line.
        ViewGroup.LayoutParams params= rightListView.getLayoutParams();  
        params.height = UiUtils.getListViewTotalHeight(leftListView);
        rightListView.setLayoutParams(params);  
        leftListView.setOnItemClickListener(this);
        rightListView.setOnItemClickListener(this);
        return view;
    }
    
    /**
     * 创建区域弹出框视图
     */
    @SuppressLint("InflateParams") private View createAreaPopup() {
        View view = getLayoutInflater().inflate(R.layout.area_pop_view, null);
        areaListView = (ListView) view.findViewById(R.id.id_train_area_pop);
        areaListView.setAdapter(areaAdapter);
        areaListView.setOnItemClickListener(this);
        return view;
    }

    /**
     * 创建排序弹出框界面
     */
    @SuppressLint("InflateParams")
	private View createSortPopup() {
        View view = getLayoutInflater().inflate(R.layout.intelligence_pop_view, null);
        ListView listView = (ListView) view.findViewById(R.id.id_train_intelligence_pop);
        listView.setAdapter(sortAdapter);
        listView.setOnItemClickListener(this);
        return view;
    }
    
    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.id_train_label1:
            	// setCompoundDrawables draws the drawable within its own bounds, so the bounds
            	// must be set first or the arrow has no size.
            	arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
                areaLabel.setCompoundDrawables(null, null, arrowUp, null);
                // A new popup is built on every tap. A background plus focusable and
                // outside-touchable lets a touch outside close it, and the dismiss listener is
                // given this activity.
                areaPopup = new PopupWindow(createAreaPopup(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                areaPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                areaPopup.setFocusable(true);
                areaPopup.setOutsideTouchable(true);
                areaPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
                areaPopup.showAsDropDown(labelContainer);
                // Dims the list behind the popup to 30% opacity.
                refreshListView.setAlpha(0.3f);//设置弹出框时,背景朦胧
                areaPopup.setOnDismissListener(new AreaPopupDismissListener(this));
                break;
            case R.id.id_train_label2:
            	arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
                itemLabel.setCompoundDrawables(null, null, arrowUp, null);
                itemPopup = new PopupWindow(createProjectPopup(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                itemPopup.setFocusable(true);
                itemPopup.setOutsideTouchable(true);
                itemPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
                itemPopup.showAsDropDown(labelContainer);
                refreshListView.setAlpha(0.3f);//设置弹出框时,背景朦胧
                itemPopup.setOnDismissListener(new ItemPopupDismissListener(this));
                break;
            case R.id.id_train_label3:
            	// Starts location updates each time the sort popup opens; onLocationChanged stops
            	// them after the first callback.
            	requestLocation();
            	arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
                sortLabel.setCompoundDrawables(null, null, arrowUp, null);
                sortPopup = new PopupWindow(createSortPopup(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                sortPopup.setFocusable(true);
                sortPopup.setOutsideTouchable(true);
                sortPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
                sortPopup.showAsDropDown(labelContainer);
                refreshListView.setAlpha(0.3f);//设置弹出框时,背景朦胧
                sortPopup.setOnDismissListener(new PopupDismissListener(this));
                break;
            default:
                break;
        }
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.children_training_layout);
		
		// Read before initData so the item label can show the passed-in item at startup.
		selectedItem = getIntent().getStringExtra("item");
		
		bindViews();
		initData();
	}
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Stops location updates, then cancels the product task if it is still running.
    	stopLocation();
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;
		}
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The parent list's id tells which popup was tapped. Area, sort and right-column clicks
		// dismiss the popup and reload products, while a left-column click only swaps the
		// right-column items.
		switch (parent.getId()) {
		case R.id.id_train_area_pop:
			areaIndex = position;
			selectedArea = (String) areaItems.get(position);
			areaPopup.dismiss();
			areaLabel.setText(selectedArea);
			areaLabel.setTextColor(highlightColor);
	    	loadTask = new ProductListTask(this, "loading", true, this, parentView);
			loadTask.execute(new String[]{});
			break;
		case R.id.id_train_intelligence_pop:
			sortIndex = position;
			selectedSort = (String) sortItems.get(position);
			sortPopup.dismiss();
			sortLabel.setText(selectedSort);
			sortLabel.setTextColor(highlightColor);
			if(2 == position){
				loadTask = new ProductListTask(this, "loading", true, this, parentView);
				loadTask.execute(new String[]{});
			}else {
				loadTask = new ProductListTask(this, "loading", true, this, parentView);
				loadTask.execute(new String[]{});
			}
			
			break;
		case R.id.id_train_pop_left:
			selectedCategory = (String) categories.get(position);
			categoryIndex = position;
			// A new category clears the item choice until a right-column row is tapped.
			itemIndex = -1;
			updateItemListAndView(position);
			break;
		case R.id.id_train_pop_right:
			itemIndex = position;
			selectedItem = (String) rightItems.get(position);
			itemPopup.dismiss();
			itemLabel.setText(selectedItem);
			itemLabel.setTextColor(highlightColor);
			loadTask = new ProductListTask(this, "loading", true, this, parentView);
			loadTask.execute(new String[]{});
			break;
		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down restarts from offset 0; unlike the filter reloads, the third argument is false
		// and the sixth is true.
		pageOffset = 0;
        loadTask = new ProductListTask(this, "loading", false, this, parentView, true);
        loadTask.execute(new String[]{});
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull-up moves forward one page, for example from 20 to 40, and passes false as the sixth
		// argument.
		pageOffset += pageSize;
        loadTask = new ProductListTask(this, "loading", false, this, parentView, false);
        loadTask.execute(new String[]{});
	}
	
    /**
     * 请求定位
     */
    public void requestLocation() {
    	// Asks for updates every 10000 ms at request level 1 with cached positions disabled; a
    	// non-zero return from registration shows a toast.
    	TencentLocationRequest request = TencentLocationRequest.create();
    	request.setInterval(10000L);// 定位间隔（毫秒）
    	request.setRequestLevel(1);// 位置信息级别
    	request.setAllowCache(false);//禁止使用缓存位置
    	if ((0 != locationManager.requestLocationUpdates(request, this))) {//注册位置监听器 
    		Toast.makeText(this, "获取不到GPS信息", Toast.LENGTH_SHORT).show();
    	}
    }
    
    /**
     * 停止定位
     */
    public void stopLocation() {
    	locationManager.removeUpdates(this);
    }
    
    @Override
	public void onLocationChanged(TencentLocation l, int lvl, String reason) {
		// A code of 0 is treated as success, but a fix with latitude or longitude exactly 0 is
		// ignored. For 31.2 and 121.5 the stored text is "31.2,121.5".
		if (0 == lvl) {
			if ((l.getLatitude() != 0)
					&& (l.getLongitude() != 0)) {
				//定位成功
				currentLocation = new StringBuilder(String.valueOf(l
						.getLatitude())).append(",")
						.append(l.getLongitude()).toString();
			}
		} else if (1 == lvl) {
			// A code of 1 shows the reason text in a toast; any other code is ignored.
			Toast.makeText(
					getApplicationContext(),
					new StringBuilder(String.valueOf(
							reason)).append("原因引起的定位失败")
							.toString(), Toast.LENGTH_SHORT)
					.show();
		}
		// Updates are removed after any callback, so each request yields at most one stored fix.
		stopLocation();//停止定位
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {
		
	}
	
	/**
	 * 在定位的时候开启GPS
	 *
	 */
	public void showGpsDialog() {
		// The confirm button runs a listener built with this activity, and the cancel button has
		// no listener, so it only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		builder.setTitle("确认")  
		    .setMessage("确认打开GPS吗？")  
		    .setPositiveButton("确定", new LocationSettingsClickListener(this))  
		    .setNegativeButton("取消", null)  
		    .show();
	}
}
