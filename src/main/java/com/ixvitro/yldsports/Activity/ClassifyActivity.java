/*
 * Shows a filtered, sortable product list for one category page, or search results, and reloads it
 * when the user refreshes, picks a sort tab or applies filters. Intent extras pick the page mode,
 * which decides the labels, the visible filter rows and whether ProductSearchTask or
 * ProductListTask3 runs. Filter values live in the "screenInfo" preferences. loadFiltersPrefs
 * copies them into the filter fields, and those fields become the task arguments. The handler
 * parses a JSON array reply into resultList, which both adapters share. A Tencent location fix
 * fills coordinates, the last list argument, and each fix stops further updates.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
import com.ixvitro.yldsports.library.ILoadingLayout;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshBase;
import com.ixvitro.yldsports.library.OnRefreshListener;
import com.ixvitro.yldsports.library.PullToRefreshGridView;
import com.ixvitro.yldsports.library.PullToRefreshListView;
import cn.jpush.android.api.JPushInterface;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.toosl.SysApplication;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends FragmentActivity implements TencentLocationListener{
	/**
	 * Loaded in onCreate from the "ServerAddress" shared preference, with the string resource as
	 * the default.
	 */
	private String serverAddress;
	/**
	 * Process-wide Universal Image Loader singleton; onCreate initialises it with the default
	 * configuration and onDestroy clears its memory cache.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Obtained in onCreate; onLocationChanged, stopLocationUpdates and onDestroy all unregister
	 * this activity from it.
	 */
	private TencentLocationManager locationManager;
	
	/**
	 * markType "search" and Hometab "Hometab" choose the request path. sortCode and type become
	 * task arguments. loadedFlag holds "true" or "false" as text and gates the price-tab reload.
	 * The filter fields hold preference values after "all"-style sentinels are mapped to "".
	 * coordinates is "" or "lat,lng".
	 */
	String type, markType = "", pageTitle = "", sortCode = "0", lastSelection, Hometab = "", myitem = "", searchContent = "", regionCode = "",
			vendorName = "", pendingKeyword, pendingTitle,
			loadedFlag = "false", noLocation = "", sportFilter = "", areaFilter = "", ageFilter = "",
			keywordFilter = "", destinationFilter="", themeFilter="", typeFilter="", extraFilter="", experienceFilter=""
			, coordinates = "";
	int columnNum2 = 6,columnNum3 = 6;
	/**
	 * Raw list of sort labels shown in the category popup; sort() rebuilds it before each display,
	 * so it never keeps stale entries.
	 */
	ArrayList sortOptions; 
	TextView emptyTextView, emptyGgView, emptyGpView,latestView,salesView,titleView,
			jiageView, pinglunView, chengshi_text,yuendong_text,jiaqian_text,age_text,TypeTextView,MovementTextView,AgeGrouptvTextView,PriceTextView,CityTextView,determineView,resetView;
	ImageView latest_img,salesImg,priceImg,commentImg;
	public int screenWidth,screenHeight;
	
	PullToRefreshGridView gridRefreshView;
	PullToRefreshListView listRefreshView;
	ListView listView;
	GridView gridView;
	/**
	 * Holds the JSONObjects behind both adapters; the handler clears and refills it in place, so
	 * the adapters keep the same reference and only need notifyDataSetChanged.
	 */
	List resultList;
	GoodsListAdapter listAdapter;
	TabulationAdapter integralAdapter;
	LinearLayout  emptyLayout, SortingLinear, screeningLinear, xiaoliangL, pingluenL,drawerLayout,
	              Movement,Price,City,Age_group;
	/**
	 * Overlay shown while a pull refresh is running; the handler's finally block hides it again.
	 */
	RelativeLayout loadingProgress;
	ProgressWheel loadingSpinner;
	Context context;
	Button cha, backBtn;
	PopupWindow categoryPopup;
	View line2;
	CheckBox gpsFlagCheckBox;
	FrameLayout child_lay;
	LinearLayout popupLayout;
	ListView childcategory;

	/**
	 * Sizes the popup to the row count, at screenHeight/14 pixels per row, capped at three
	 * quarters of screenH. Example with screenHeight 1920 and five options: each row is 1920/14 =
	 * 137 px by integer division, 5*137 = 685 is below 1920*3/4 = 1440, so the popup is 685 px
	 * tall. sort() passes screenHeight as screenH, so both values come from the same measurement.
	 */
	void showCategoryPopup(int screenW, int screenH) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		popupLayout = (LinearLayout) layoutInflater.inflate(R.layout.popup_category,null);
		child_lay = (FrameLayout) popupLayout.findViewById(R.id.child_lay);
		childcategory = (ListView)popupLayout.findViewById(R.id.childcategory);
		if(sortOptions.size() * (screenHeight / 14) < screenH*3/4){
			categoryPopup = new PopupWindow(popupLayout, screenW, sortOptions.size() * (screenHeight / 14), true);
		} else {
			categoryPopup = new PopupWindow(popupLayout, screenW, screenH*3/4, true);
		}
		// A non-null background lets this focusable popup be dismissed by a touch outside it or by
		// the back key.
		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		// Anchors the popup under the sorting bar, shifted 5 px right and 1 px down.
		categoryPopup.showAsDropDown(SortingLinear, 5, 1);
		categoryPopup.update();
		CategoryAdapter adapter = new CategoryAdapter(context,sortOptions);
		childcategory.setAdapter(adapter);
		// This listener copies the chosen label into the price tab, marks loadedFlag "true" so the
		// next price-tab click reloads, and closes the popup.
		childcategory.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				String str = (String) parent.getItemAtPosition(index);
				jiageView.setText(str);
				loadedFlag = "true";
				categoryPopup.dismiss();
			}
		});
		// A ListView holds a single item-click listener, so this FilterItemClickListener replaces
		// the anonymous one set just above.
		childcategory.setOnItemClickListener(new FilterItemClickListener(this));
	}
	
	
    
	Handler messageHandler = new ClassifyHandler(this);
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            Bundle b = new Bundle();
            String responseData;
            switch(msg.what){
            case 0:
                b = msg.getData();
                responseData = b.getString("data");
                if(responseData != null) {
                    try {
                        // If the string is not a JSON array, the constructor throws before clear()
                        // runs, so the old list stays on screen.
                        JSONArray productArray = new JSONArray(responseData);
                        // Clearing replaces the list rather than appending to it, so each reply
                        // shows only the rows it carries.
                        resultList.clear();
                        ArrayList<String> slideList = new ArrayList<String>();
						for(int m=0;m<productArray.length();m++){
							JSONObject obj = productArray.getJSONObject(m);
							resultList.add(obj);
							// add() runs before getString, so when an element lacks "logopath" the
							// rows up to and including that element stay in resultList. The
							// exception then skips publishing slideList.
							slideList.add(obj.getString("logopath"));
							
						}
						// Publishes the logo paths in list order through a static field, so index
						// m here matches row m in resultList.
						GlobalVars.slide_list = slideList;
                    } catch (JSONException e) {
                        
                    } finally {
                        // Runs after both success and a parse failure: it hides the overlay, ends
                        // the pull animation on both refresh views and redraws whichever adapter
                        // exists.
                        loadingProgress.setVisibility(View.GONE);
                        listRefreshView.onRefreshComplete();
                        gridRefreshView.onRefreshComplete();
                        // loadListView creates only one of the two adapters, depending on the page
                        // title, so each notify is null-guarded.
                        if(listAdapter != null)
                        listAdapter.notifyDataSetChanged();
                        if(integralAdapter != null)
                        integralAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        };
    };
    /**
     * Maps an age code to its display label: "0" to "5" use string resources and "99" uses a
     * literal all-ages label. Any other code yields "". The age argument must not be null, because
     * equals is called on it.
     */
    final String getAge(String age){
    	String ageXX = "";
    	if(age.equals("0")){
    		ageXX = context.getString(R.string.buxian);
    	}else if(age.equals("1")){
    		ageXX = context.getString(R.string.xqian);
    	}else if(age.equals("2")){
    		ageXX = context.getString(R.string.xiaox);
    	}else if(age.equals("3")){
    		ageXX = context.getString(R.string.czhong);
    	}else if(age.equals("4")){
    		ageXX = context.getString(R.string.gzhong);
    	}else if(age.equals("5")){
    		ageXX = context.getString(R.string.cher);
    	}else if(age.equals("99")){
    		ageXX = "所有年龄";
    	}
    	return ageXX;
    }
    
  /**
   * Maps a product-type code to its label: "0" to "3" use resources and "88" uses a literal
   * all-types label. Unknown codes give "" and a null argument throws.
   */
  final String getType(String type){
    String typeX = "";
    if(type.equals("0")){
    	typeX = context.getString(R.string.tocan);
    }else if(type.equals("1")){
    	typeX = context.getString(R.string.zyxin);
    }else if(type.equals("2")){
    	typeX = context.getString(R.string.gtyou);
    }else if(type.equals("3")){
    	typeX = context.getString(R.string.zzuyou);
    }else if(type.equals("88")){
    	typeX = "所有类型";
    }
    return typeX;
   }
  
  /**
   * Reverse of getType for the four resource labels. For example, the text of R.string.gtyou
   * returns "2". The literal all-types label and any other text return "".
   */
  final String getTypeCode(String type){
	  String typeCode = "";
	  if(type.equals(context.getString(R.string.tocan))){
		  typeCode = "0";
	  }else if(type.equals(context.getString(R.string.zyxin))){
		  typeCode = "1";
	  }else if(type.equals(context.getString(R.string.gtyou))){
		  typeCode = "2";
	  }else if(type.equals(context.getString(R.string.zzuyou))){
		  typeCode = "3";
		  }
	  
	  return typeCode;
  }
  /**
   * Reverse of getAge for the six resource labels; an unmatched label returns "". The bare
   * getString call resolves on this activity, which is the same object that context holds.
   */
  final String getAgeCode(String age){
	  String ageCode = "";
	  if(age.equals(context.getString(R.string.buxian))){
		  ageCode = "0";
	  }else if(age.equals(context.getString(R.string.xqian))){
		  ageCode = "1";
	  }else if(age.equals(getString(R.string.xiaox))){
		  ageCode = "2";
	  }else if(age.equals(context.getString(R.string.czhong))){
		  ageCode = "3";
	  }else if(age.equals(context.getString(R.string.gzhong))){
		  ageCode = "4";
	  }else if(age.equals(context.getString(R.string.cher))){
		  ageCode = "5";
	  }
	  return ageCode;
  }
  /**
   * The order matters: the label the user picks is later matched by text to sort codes, with the
   * first four labels mapping to "0" through "3" and the comment label to "4". The method only
   * fills the list and shows the popup, and returns without waiting for a choice.
   */
  final void sort(){
	  sortOptions.clear();
	  sortOptions.add(context.getString(R.string.tueijianp));
	  sortOptions.add(context.getString(R.string.zueixin));
	  sortOptions.add(context.getString(R.string.juli));
	  sortOptions.add(context.getString(R.string.jiage));
	  sortOptions.add(context.getString(R.string.pingluen));
	  showCategoryPopup(screenWidth, screenHeight);
  }
	
	/**
	 * Builds both pull-to-refresh containers. In every title branch the list view is shown and the
	 * grid is hidden, so the grid only keeps its listeners and empty view.
	 */
	private void loadListView () {
		TextView emptyView=new TextView(this);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText(context.getString(R.string.date));
		
		listRefreshView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		// Must run after listRefreshView is assigned, because setPullToRefreshLabels reads that
		// field.
		setPullToRefreshLabels();
		listView = listRefreshView.getRefreshableView();
		listRefreshView.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
				// Stamps the pull header with the current date and time in abbreviated form.
				String label = DateUtils.formatDateTime(ClassifyActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				
					loadingProgress.setVisibility(View.VISIBLE);
					
					// The search request is used only when both the "search" mark and the
					// "Hometab" flag are set; every other case pages through the category list.
					if("search".equals(markType) && ("Hometab".equals(Hometab))){
						// Search arguments, in order: keyword, sort code, vendor, offset and
						// region code. Passing resultList.size() as the offset asks for rows after
						// those already shown.
						new ProductSearchTask(ClassifyActivity.this, context, true, true, false).execute(new String[]{searchContent, 
								sortCode, vendorName, String.valueOf(resultList.size()), regionCode});
					} else {
					    // List arguments, 13 in all: offset, type, sort code, nine filter values,
					    // then coordinates. The other ProductListTask3 calls in this class use the
					    // same order.
					    new ProductListTask3(ClassifyActivity.this, context, true, false, true).execute(new String[]{String.valueOf(resultList.size()),
					    		type, sortCode, sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter,
					    		themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
					}
			}
		});
		gridRefreshView = (PullToRefreshGridView)findViewById(R.id.pull_refresh_grid);
		
		gridView = gridRefreshView.getRefreshableView();
		gridRefreshView.setOnRefreshListener(new OnRefreshListener<GridView>() {
			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				String label = DateUtils.formatDateTime(ClassifyActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				
				loadingProgress.setVisibility(View.VISIBLE);
				
				if("search".equals(markType) && ("Hometab".equals(Hometab))){
					new ProductSearchTask(ClassifyActivity.this, context, true, true, false).execute(new String[]{searchContent, 
							sortCode, vendorName, String.valueOf(resultList.size()), regionCode});
				} else {
				    new ProductListTask3(ClassifyActivity.this, context, true, false, true).execute(new String[]{String.valueOf(resultList.size()),
				    		type, sortCode, sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
				    		themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
				}
			}
		});
		// Only the mall title gets the TabulationAdapter in "Integral" mode. Every other page,
		// including searches, gets a GoodsListAdapter sized to the screen width.
		if(pageTitle.equals(context.getString(R.string.huodong))){
			listRefreshView.setVisibility(View.VISIBLE);
			gridRefreshView.setVisibility(View.GONE);
			listAdapter = new GoodsListAdapter(ClassifyActivity.this, resultList,screenWidth);
			listView.setAdapter(listAdapter);
		} else if(pageTitle.equals(context.getString(R.string.tiyan))){
			listRefreshView.setVisibility(View.VISIBLE);
			gridRefreshView.setVisibility(View.GONE);
			listAdapter = new GoodsListAdapter(ClassifyActivity.this, resultList,screenWidth);
			listView.setAdapter(listAdapter);
		} else if(pageTitle.equals(context.getString(R.string.shangcheng))){
			listRefreshView.setVisibility(View.VISIBLE);
			gridRefreshView.setVisibility(View.GONE);
			integralAdapter = new TabulationAdapter(ClassifyActivity.this,resultList, "Integral");
			listView.setAdapter(integralAdapter);
		} else if((searchContent != null && !searchContent.equals("")) && !searchContent.equals(null)){
			listRefreshView.setVisibility(View.VISIBLE);
			gridRefreshView.setVisibility(View.GONE);
			listAdapter = new GoodsListAdapter(ClassifyActivity.this, resultList,screenWidth);
			listView.setAdapter(listAdapter);
		} else {
			listRefreshView.setVisibility(View.VISIBLE);
			gridRefreshView.setVisibility(View.GONE);
			listAdapter = new GoodsListAdapter(ClassifyActivity.this, resultList,screenWidth);
			listView.setAdapter(listAdapter);
		}
		
		// The same TextView is handed to both containers as their empty-state view.
		listRefreshView.setEmptyView(emptyView);
		gridRefreshView.setEmptyView(emptyView);
		
		listView.setOnItemClickListener(new ProductClickListener(this));
		// Replaces the anonymous list refresh listener registered above; a view keeps only its
		// latest OnRefreshListener.
		listRefreshView.setOnRefreshListener(new ClassifyRefreshListener(this));
		// Enables pulling from both ends, which is why setPullToRefreshLabels configures both the
		// start and the end labels.
		listRefreshView.setMode(Mode.BOTH);
		
		gridView.setOnItemClickListener(new ProductExtrasClickListener(this));
		registerForContextMenu(listView);
		
		
	}
	
	
	/**
	 * The order matters: context must be set before any getString call through it, the screen size
	 * before the popup and adapters use it, and resultList before the tasks start. The "title"
	 * extra must be present, because pageTitle.length() and the equals checks dereference it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.fragment2);
		// Registers this activity with the app-wide SysApplication.
		SysApplication.getInstance().addActivity(this);
		
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		context = this;
		locationManager = TencentLocationManager.getInstance(this);
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Pixel size of the default display, used for the popup geometry and the list adapter
		// width.
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		
		resultList = new ArrayList();
		sortOptions = new ArrayList();
		// Some or all of these extras may be absent, in which case the fields hold null; later
		// checks use "search".equals(markType) style so a null does not throw.
		type = getIntent().getStringExtra("type");
		markType = getIntent().getStringExtra("mark");
		myitem = getIntent().getStringExtra("myitem");
		pageTitle = getIntent().getStringExtra("title");
		Hometab = getIntent().getStringExtra("Hometab");
		searchContent = getIntent().getStringExtra("Search_content");
		cha = (Button)findViewById(R.id.Buttoncha);
		latestView = (TextView)findViewById(R.id.zueixin);
		salesView = (TextView)findViewById(R.id.xiaoliang);
		jiageView = (TextView)findViewById(R.id.jiage);
		
		latest_img = (ImageView)findViewById(R.id.zueixin_img);
		salesImg = (ImageView)findViewById(R.id.xiaoliang_img);
		priceImg = (ImageView)findViewById(R.id.jiage_img);
		line2 = (View)findViewById(R.id.line2);
		commentImg = (ImageView)findViewById(R.id.pingluen_img);
		backBtn = (Button)findViewById(R.id.backBtn);
		pinglunView = (TextView)findViewById(R.id.pingluen);
		titleView = (TextView)findViewById(R.id.project_title);
		loadingProgress = (RelativeLayout)findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel)findViewById(R.id.loadingSpinner);
		SortingLinear = (LinearLayout)findViewById(R.id.Sortingl);
		emptyLayout = (LinearLayout)findViewById(R.id.emptyLayout);
		xiaoliangL = (LinearLayout)findViewById(R.id.xiaoliang_L);
		pingluenL = (LinearLayout)findViewById(R.id.pingluen_L);
		screeningLinear = (LinearLayout)findViewById(R.id.screening_linear);
		emptyTextView = (TextView)findViewById(R.id.emptyView);
		emptyGgView = (TextView)findViewById(R.id.emptyViewgg);
		emptyGpView = (TextView)findViewById(R.id.emptyViewgp);
		determineView = (TextView)findViewById(R.id.Determine);
		resetView = (TextView)findViewById(R.id.Reset);
		gpsFlagCheckBox = (CheckBox)findViewById(R.id.check);
		Movement = (LinearLayout)findViewById(R.id.Movement);
		Price = (LinearLayout)findViewById(R.id.Price);
		City = (LinearLayout)findViewById(R.id.City);
		Age_group = (LinearLayout)findViewById(R.id.Age_group);
		TypeTextView = (TextView)findViewById(R.id.Type_tv);
		MovementTextView = (TextView)findViewById(R.id.Movement_tv);
		PriceTextView = (TextView)findViewById(R.id.Price_tv);
		CityTextView = (TextView)findViewById(R.id.City_tv);
		AgeGrouptvTextView = (TextView)findViewById(R.id.Age_grouptv);
		yuendong_text = (TextView)findViewById(R.id.yuendong);
		jiaqian_text = (TextView)findViewById(R.id.jiaqian);
		chengshi_text = (TextView)findViewById(R.id.chengshi);
		age_text = (TextView)findViewById(R.id.age);
		drawerLayout = (LinearLayout)findViewById(R.id.drawer_layout);
		
		// Titles over ten characters show their first eight followed by "...". A 12-character
		// title shows 8 characters plus the ellipsis, while a 10-character title shows in full.
		if(pageTitle.length()>10){
			titleView.setText(pageTitle.substring(0, 8)+"...");
		}else{
			titleView.setText(pageTitle);
		}
		
		// Alpha 220 of 255 leaves the filter panel slightly see-through.
		screeningLinear.getBackground().setAlpha(220);// 0~255透明度值
		// Search mode forces type "1", hides the item, price and city rows and the sorting bar,
		// and relabels the age row as vendor.
		if("search".equals(markType)){
			type="1";
			Movement.setVisibility(View.GONE);
			Price.setVisibility(View.GONE);
			City.setVisibility(View.GONE);
			SortingLinear.setVisibility(View.GONE);
			age_text.setText(context.getString(R.string.vendor));
		}else if("Hometab".equals(Hometab)){
			String items = getIntent().getStringExtra("item");
			String locations = getIntent().getStringExtra("location");
			String ages = getIntent().getStringExtra("age");
			String vendors = getIntent().getStringExtra("vendor");
			String pdestplaces = getIntent().getStringExtra("pdestplace");
			String pitems = getIntent().getStringExtra("pitem");
			String ptypes = getIntent().getStringExtra("ptype");
			getIntent().getStringExtra("pvendor");
			String plocationss = getIntent().getStringExtra("plocations");
			type = getIntent().getStringExtra("producttype");
			SharedPreferences sp1 = this.getSharedPreferences("screenInfo", MODE_PRIVATE);
			Editor sp_editor1 = sp1.edit();
			if(items!=null&&!items.equals("null")){
				sp_editor1.putString("item", items);
			}
			if(locations!=null&&!locations.equals("null")){
				sp_editor1.putString("location", locations);
			}
			if(ages!=null&&!ages.equals("null")&&!ages.equals("")){
				sp_editor1.putString("age", getAgeCode(ages));
			}
			if(vendors!=null&&!vendors.equals("null")){
				sp_editor1.putString("vendor", vendors);
			}
			if(pdestplaces!=null&&!pdestplaces.equals("null")){
				sp_editor1.putString("pdestplace", pdestplaces);
			}
			if(pitems!=null&&!pitems.equals("null")){
				sp_editor1.putString("pitem", pitems);
			}
			if(ptypes!=null&&!ptypes.equals("null")&&!ptypes.equals("")){
				// The empty string is also skipped here, since getTypeCode would turn it into ""
				// anyway and overwrite a stored code.
				sp_editor1.putString("ptype", getTypeCode(ptypes));
			}
			if(plocationss!=null&&!plocationss.equals("null")){
				sp_editor1.putString("plocations", plocationss);
			}
			sp_editor1.putString("default", "n");
			// commit writes synchronously. loadFiltersPrefs then reads the filter values back
			// through ScreenInfoPrefs and turns the 不限 labels into "0" before the first request.
			sp_editor1.commit();
			loadFiltersPrefs();
			clearDefaultFilters();
			new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
					type, sortCode, sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
					themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
		}else if(pageTitle.equals(context.getString(R.string.shangcheng))){
			SortingLinear.setVisibility(View.GONE);
			cha.setVisibility(View.GONE);
			jiageView.setText(context.getString(R.string.integral));
		}else if(pageTitle.equals(context.getString(R.string.tiyan))){
			yuendong_text.setText(context.getString(R.string.pvendor));
			jiaqian_text.setText(context.getString(R.string.plocations));
			City.setVisibility(View.GONE);
			Age_group.setVisibility(View.GONE);
		}else if(pageTitle.equals(context.getString(R.string.huodong))){
			line2.setVisibility(View.GONE);
			xiaoliangL.setVisibility(View.GONE);
			cha.setVisibility(View.GONE);
		}else if(pageTitle.equals(context.getString(R.string.lyou))){
			yuendong_text.setText(context.getString(R.string.pdestplace));
			jiaqian_text.setText(context.getString(R.string.pitem));
			chengshi_text.setText(context.getString(R.string.ptype));
			age_text.setText(context.getString(R.string.vendor));
			latestView.setText(context.getString(R.string.pdestplace));
			salesView.setText(context.getString(R.string.ptype));
			jiageView.setText(context.getString(R.string.pitem));
			pingluenL.setVisibility(View.GONE);
		}else if(pageTitle.equals(context.getString(R.string.Summer_Camp))){
			yuendong_text.setText(context.getString(R.string.item));
			jiaqian_text.setText(context.getString(R.string.location));
			chengshi_text.setText(context.getString(R.string.agex));
			age_text.setText(context.getString(R.string.vendor));
			xiaoliangL.setVisibility(View.GONE);
		}else if(pageTitle.equals(context.getString(R.string.peixuen))){
			yuendong_text.setText(context.getString(R.string.item));
			jiaqian_text.setText(context.getString(R.string.location));
			chengshi_text.setText(context.getString(R.string.agex));
			age_text.setText(context.getString(R.string.vendor));
		}else if(pageTitle.equals(context.getString(R.string.jiaolian))){
			yuendong_text.setText(context.getString(R.string.item));
			jiaqian_text.setText(context.getString(R.string.location));
			chengshi_text.setText(context.getString(R.string.agex));
			Age_group.setVisibility(View.GONE);
			xiaoliangL.setVisibility(View.GONE);
		}
		
		// 加载产品列表
		if((searchContent != null && !searchContent.equals("")) && !searchContent.equals(null)){
			new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
					"0", "", "0", regionCode});
		}else{
			clearDefaultFilters();
			new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
					type, "0", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
					themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
		}
		cha.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("Recycle")
			@Override
			public void onClick(View v) {
			}
		});
		// Applying filters re-reads every filter from preferences, resets loadedFlag, and requests
		// from offset "0" with the current sortCode, so paging restarts.
		determineView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadedFlag = "false";
				loadFiltersPrefs();
				if("search".equals(markType)||"Hometab".equals(Hometab)){
					if("search".equals(markType)){
						new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
							sortCode, vendorName, "0", regionCode});
					}else{
						new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
								type, sortCode, sportFilter, areaFilter, ageFilter,keywordFilter,	destinationFilter, 
								themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
					}
					
				} else {
				
					new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
							type, sortCode, sportFilter, areaFilter, ageFilter,keywordFilter,	destinationFilter, 
							themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
				}
				
				
			}
		});
		// Resetting restores only the row labels and sets loadedFlag to "true". The stored
		// preferences and the filter fields keep their values until the next load.
		resetView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TypeTextView.setText(context.getString(R.string.type));
				MovementTextView.setText(context.getString(R.string.ypp));
				PriceTextView.setText(context.getString(R.string.mien));
				CityTextView.setText(context.getString(R.string.city));
				AgeGrouptvTextView.setText(context.getString(R.string.sex));
				loadedFlag = "true";
			}
		});
		// Checking the box starts periodic fixes; unchecking it unregisters the listener.
		gpsFlagCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					startLocationUpdates();
				} else {
					stopLocationUpdates();
				}
			}
		});
    	
		// Writes "default" = "y" into the "shezhi" preferences, which is a different file from
		// "screenInfo", before closing the screen.
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences sp = ClassifyActivity.this.getSharedPreferences("shezhi",MODE_PRIVATE);
        		Editor spf_editor = sp.edit();
        		spf_editor.putString("default", "y");
        		spf_editor.commit();
				finish();
			}
		});
		
		latestView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// && binds tighter than ||, so the GPS prompt appears for (home tab and activity
				// page) or for any experience page.
				if("Hometab".equals(Hometab) && pageTitle.equals(context.getString(R.string.huodong)) ||
						pageTitle.equals(context.getString(R.string.tiyan))){
					showGpsDialog();
				}
				latestView.setTextColor(getResources().getColor(R.color.orange));
				latest_img.setImageResource(R.drawable.ms_order_selected);
				
				salesView.setTextColor(getResources().getColor(R.color.white));
				salesImg.setImageResource(R.drawable.ms_order_not_selected);
				
				jiageView.setTextColor(getResources().getColor(R.color.white));
				priceImg.setImageResource(R.drawable.ms_order_not_selected);
				jiageView.setText(context.getString(R.string.jiage));
				
				pinglunView.setTextColor(getResources().getColor(R.color.white));
				commentImg.setImageResource(R.drawable.ms_order_not_selected);
				
				if("search".equals(markType)){
					new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
							"0", vendorName, "0", regionCode});
				}else{
					new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
						type, "0", sportFilter, areaFilter, ageFilter,keywordFilter,	destinationFilter, 
						themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
				}
				
			}
			
		});
		salesView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("Hometab".equals(Hometab) && pageTitle.equals(context.getString(R.string.huodong)) ||
						pageTitle.equals(context.getString(R.string.tiyan))){
					showGpsDialog();
				}
				latestView.setTextColor(getResources().getColor(R.color.white));
				latest_img.setImageResource(R.drawable.ms_order_not_selected);
				
				salesView.setTextColor(getResources().getColor(R.color.orange));
				salesImg.setImageResource(R.drawable.ms_order_selected);
				
				jiageView.setTextColor(getResources().getColor(R.color.white));
				priceImg.setImageResource(R.drawable.ms_order_not_selected);
				jiageView.setText(context.getString(R.string.jiage));
				
				pinglunView.setTextColor(getResources().getColor(R.color.white));
				commentImg.setImageResource(R.drawable.ms_order_not_selected);
				
				if("search".equals(markType)){
					new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
							"1", vendorName, "0", regionCode});
				}else{
					new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
					type, "1", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
					themeFilter, typeFilter, extraFilter, experienceFilter,coordinates});
				}
				
			}
			
		});
		
		jiageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("Hometab".equals(Hometab) && pageTitle.equals(context.getString(R.string.huodong)) ||
						pageTitle.equals(context.getString(R.string.tiyan))){
					showGpsDialog();
				}
				latestView.setTextColor(getResources().getColor(R.color.white));
				latest_img.setImageResource(R.drawable.ms_order_not_selected);
				
				salesView.setTextColor(getResources().getColor(R.color.white));
				salesImg.setImageResource(R.drawable.ms_order_not_selected);
				
				// sort() only shows the popup and returns. The checks below therefore read the
				// loadedFlag and label left by an earlier popup choice, not the one about to be
				// made.
				sort();
				
				
				pinglunView.setTextColor(getResources().getColor(R.color.white));
				commentImg.setImageResource(R.drawable.ms_order_not_selected);
				if(loadedFlag.equals("true") ){

					// Label-to-sort-code mapping: recommended "0", latest "1", distance "2", price
					// "3", comments "4", points "3". On the search path the latest label sends
					// "0".
					if(jiageView.getText().toString().equals(context.getResources().getString(R.string.tueijianp))){
						if("search".equals(markType)){
							new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
									"0", vendorName, "0", regionCode});
						}else{
							new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
							type, "0", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
							themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
						}
						
					}else if(jiageView.getText().toString().equals(context.getResources().getString(R.string.zueixin))){
						if("search".equals(markType)){
							new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
									"0", vendorName, "0", regionCode});
						}else{
							new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
								type, "1", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
								themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
						}
						
					}else if(jiageView.getText().toString().equals(context.getResources().getString(R.string.juli))){
						if("search".equals(markType)){
							new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
									"2", vendorName, "0", regionCode});
						}else{
							new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
							type, "2", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
							themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
						}
						
					}else if(jiageView.getText().toString().equals(context.getResources().getString(R.string.jiage))){
						if("search".equals(markType)){
							new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
									"3", vendorName, "0", regionCode});
						}else{
							new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
							type, "3", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
							themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
						}
						
					}else if(jiageView.getText().toString().equals(context.getResources().getString(R.string.pingluen))){
						if("search".equals(markType)){
							new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
									"4", vendorName, "0", regionCode});
						}else{
							new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
							type, "4", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
							themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
						}
						
					}else if(jiageView.getText().toString().equals(context.getResources().getString(R.string.integral))){
						if("search".equals(markType)){
							new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
									"3", vendorName, "0", regionCode});
						}else{
							new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
							type, "3", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
							themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
						}
						
					}
				}
			}
			
		});
		
		pinglunView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("Hometab".equals(Hometab) && pageTitle.equals(context.getString(R.string.huodong)) ||
						pageTitle.equals(context.getString(R.string.tiyan))){
					showGpsDialog();
				}
				latestView.setTextColor(getResources().getColor(R.color.white));
				latest_img.setImageResource(R.drawable.ms_order_not_selected);
				
				salesView.setTextColor(getResources().getColor(R.color.white));
				salesImg.setImageResource(R.drawable.ms_order_not_selected);
				
				jiageView.setTextColor(getResources().getColor(R.color.white));
				priceImg.setImageResource(R.drawable.ms_order_not_selected);
				jiageView.setText(context.getString(R.string.jiage));
				
				pinglunView.setTextColor(getResources().getColor(R.color.orange));
				commentImg.setImageResource(R.drawable.ms_order_selected);
				if("search".equals(markType)){
					new ProductSearchTask(ClassifyActivity.this, context, false, true, false).execute(new String[]{searchContent, 
							"2", vendorName, "0", regionCode});
				}else{
					new ProductListTask3(ClassifyActivity.this, context, false, true, false).execute(new String[]{"0",
					type, "2", sportFilter, areaFilter, ageFilter, keywordFilter, destinationFilter, 
					themeFilter, typeFilter, extraFilter, experienceFilter, coordinates});
				}
				
			}
		});
		// Each view keeps one OnClickListener, so these four listeners replace the anonymous ones
		// set above for the sort tabs.
		latestView.setOnClickListener(new SortFirstTabListener(this));
		salesView.setOnClickListener(new SortSecondTabListener(this));
		jiageView.setOnClickListener(new SortThirdTabListener(this));
		pinglunView.setOnClickListener(new SortTabClickListener(this));
		// Creates listRefreshView, gridRefreshView and the adapter, which the handler's finally
		// block dereferences.
		loadListView();
		startLocationUpdates();
	}
	/**
	 * Asks for a fix every 10000 ms at request level 1, with cached positions refused. A nonzero
	 * return code means the registration failed, and only a toast reports it.
	 */
	public void startLocationUpdates() {
        
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(10000);
        request.setRequestLevel(1);
        request.setAllowCache(false);
        
        int error = locationManager.requestLocationUpdates(request,this);
        if (error != 0) {
            Toast.makeText(this, "获取不到GPS信息", Toast.LENGTH_SHORT).show();
        }
    }
 
    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }
    /**
     * A confirm dialog whose positive button opens the system location settings; the negative
     * button has no listener and just closes the dialog.
     */
    public void showGpsDialog(){
        new AlertDialog.Builder(this).setTitle("确认").setMessage("确认打开GPS吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() 
        {  
        public void onClick(DialogInterface dialog, int which)
        { 
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
        }}).setNegativeButton("取消",null).show();
        }
	
	
	/**
	 * Stops location updates and empties "screenInfo", so filters chosen here do not carry over to
	 * the next opening. It then reloads the now-empty filters into the fields and labels.
	 */
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		stopLocationUpdates();
		SharedPreferences sp = ClassifyActivity.this.getSharedPreferences("screenInfo",MODE_PRIVATE);
		Editor spf_editor = sp.edit();
		spf_editor.clear();
		spf_editor.commit();
		
		loadFiltersPrefs();
		
		updateFiltersUI(); 
		
		imageLoader.clearMemoryCache();
		ClassifyActivity.this.finish();
	}
	
	/**
	 * Copies each stored filter into its field, mapping every "all ..." sentinel to "". Tabs are
	 * relabelled only for non-empty values, and later checks win. latestView shows experience
	 * point over destination over area, salesView shows type over age, and jiageView shows theme
	 * over sport.
	 */
	final void loadFiltersPrefs() {
		ScreenInfoPrefs sInfo = new ScreenInfoPrefs(this.getApplicationContext());
		sportFilter = sInfo.getItem();
		if("所有项目".equals(sportFilter))sportFilter = "";
		areaFilter = sInfo.getLocation();
		if("所有区域".equals(areaFilter))areaFilter = "";
		ageFilter = sInfo.getAge();
		if("所有年龄".equals(ageFilter))ageFilter = "";
		keywordFilter = sInfo.getVendor();
		destinationFilter = sInfo.getPdestPlace();
		if("所有目的地".equals(destinationFilter))destinationFilter = "";
		themeFilter = sInfo.getPitem();
		if("所有主题".equals(themeFilter))themeFilter = "";
		typeFilter = sInfo.getPtype();
		if("所有类型".equals(typeFilter))typeFilter = "";
		extraFilter = sInfo.getPvendor();
		experienceFilter = sInfo.getPlocations();
		if("所有体验点".equals(experienceFilter))experienceFilter = "";
		// Region code and the location label come straight from preferences and are never mapped
		// to "".
		regionCode = sInfo.getVendorId();
		noLocation = sInfo.getTypec();
		if(areaFilter!=null&&!areaFilter.equals("")){
			latestView.setText(areaFilter);
		}
		if(destinationFilter!=null&&!destinationFilter.equals("")){
			latestView.setText(destinationFilter);
			}
		if(experienceFilter!=null&&!experienceFilter.equals("")){
			latestView.setText(experienceFilter);
			}
		if(ageFilter!=null&&!ageFilter.equals("")){
		salesView.setText(getAge(ageFilter));
		}
		if(typeFilter!=null&&!typeFilter.equals("")){
		salesView.setText(getType(typeFilter));
		}
		if(sportFilter!=null&&!sportFilter.equals("")){
			jiageView.setText(sportFilter);
		}
		if(themeFilter!=null&&!themeFilter.equals("")){
			jiageView.setText(themeFilter);
		}
		if(noLocation!=null&&!noLocation.equals("")){
		pinglunView.setText(noLocation);
		}
	}
	/**
	 * Writes the current filter fields into the panel labels, with a different row layout per
	 * page. It must follow loadFiltersPrefs, or it shows stale values. Pages not listed keep their
	 * existing labels.
	 */
	final void updateFiltersUI() {
		if("search".equals(markType)){
			AgeGrouptvTextView.setText(keywordFilter);
		}else if(pageTitle.equals(context.getString(R.string.tiyan))){
			MovementTextView.setText(themeFilter);
			PriceTextView.setText(experienceFilter);
		}else if(pageTitle.equals(context.getString(R.string.lyou))){
			MovementTextView.setText(destinationFilter);
			PriceTextView.setText(themeFilter);
			CityTextView.setText(getType(typeFilter));
			AgeGrouptvTextView.setText(extraFilter);
		}else if(pageTitle.equals(context.getString(R.string.Summer_Camp))){
			MovementTextView.setText(sportFilter);
			PriceTextView.setText(areaFilter);
			CityTextView.setText(getAge(ageFilter));
			AgeGrouptvTextView.setText(keywordFilter);
		}else if(pageTitle.equals(context.getString(R.string.peixuen))){
			MovementTextView.setText(sportFilter);
			PriceTextView.setText(areaFilter);
			CityTextView.setText(getAge(ageFilter));
			AgeGrouptvTextView.setText(keywordFilter);
		}else if(pageTitle.equals(context.getString(R.string.jiaolian))){
			MovementTextView.setText(sportFilter);
			PriceTextView.setText(areaFilter);
			CityTextView.setText(getAge(ageFilter));
		}
	}
	/**
	 * Turns the literal 不限 label into code "0" for each filter. It has to run after
	 * loadFiltersPrefs and before a request: stored "x" becomes "x", stored 不限 becomes "0", and ""
	 * stays "".
	 */
	final void clearDefaultFilters(){
		if("不限".equals(sportFilter))sportFilter = "0";
		if("不限".equals(areaFilter))areaFilter = "0";
		if("不限".equals(ageFilter))ageFilter = "0";
		if("不限".equals(keywordFilter))keywordFilter = "0";
		if("不限".equals(destinationFilter))destinationFilter = "0";
		if("不限".equals(themeFilter))themeFilter = "0";
		if("不限".equals(typeFilter))typeFilter = "0";
		if("不限".equals(extraFilter))extraFilter = "0";
		if("不限".equals(experienceFilter))experienceFilter = "0";
	}
	@Override
	protected void onStop() {
		// Asks the VM to collect garbage before the activity stops.
		System.gc();
		super.onStop();
	}
	
	/**
	 * Gives different pull hints to the top (start) and bottom (end) loading layouts; both use the
	 * same refreshing and release text.
	 */
	private void setPullToRefreshLabels(){
		ILoadingLayout startLabels = listRefreshView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(context.getString(R.string.pull_to_refresh_refreshing_label));// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel(context.getString(R.string.pull_to_refresh_pull_label));// 刷新时
		startLabels.setReleaseLabel(context.getString(R.string.pull_to_refresh_release_label));// 下来达到一定距离时，显示的提示
		ILoadingLayout endLabels = listRefreshView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(context.getString(R.string.pull_to_refresh_refreshing_label2));// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel(context.getString(R.string.pull_to_refresh_pull_label));// 刷新时
		endLabels.setReleaseLabel(context.getString(R.string.pull_to_refresh_release_label));// 下来达到一定距离时，显示的提示
	}
	
	@Override
    protected void onPause() {
        // Reports the pause to the JPush SDK so it can track the page lifecycle.
        JPushInterface.onPause(this);
        super.onPause();
    }

    /**
     * Also runs right after onCreate, so the panel labels reflect the preferences every time the
     * screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFiltersPrefs();
        
        updateFiltersUI(); 
    }
	/**
	 * A fix with both latitude and longitude nonzero becomes "lat,lng", for example 31.2 and 121.5
	 * give "31.2,121.5". Error code 1 shows the reason in a toast. Every callback then
	 * unregisters, so each start yields at most one fix, used by the next list request.
	 */
	@Override
	public void onLocationChanged(TencentLocation location, int error,
			String reason) {
		if (error == TencentLocation.ERROR_OK) {
            // 定位成功
            if (location.getLatitude() != 0 && location.getLongitude() != 0)
            coordinates = location.getLatitude() + "," + location.getLongitude();
        } else if (1 == error) {
            // 定位失败
            Toast.makeText(context, reason + "原因引起的定位失败", Toast.LENGTH_SHORT).show();
        }
		
		stopLocationUpdates();
	}
	/**
	 * Provider status changes are ignored.
	 */
	@Override
	public void onStatusUpdate(String name, int status, String desc) {
	}
	
}
