/*
 * Builds the app's home screen: it sizes a grid of advertisement slots to the screen width, fills
 * them with images, and sends taps on each slot to the screen that the ad's target type names. Ad
 * records come from two places. Entries that SplashScreen has already loaded are tried first; this
 * activity's own adsByPosition map, which parseAds fills from a JSON array, is the fallback.
 * handleAdClick is static so other classes can reuse the same target-to-screen routing. onCreate
 * calls these in a fixed order: it finds the views and sizes them, starts the ad and user-state
 * tasks, loads the ad images, and only then builds the adapters and attaches click listeners.
 * onResume re-reads the user values that loadData sends.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.Activity.ChildrensTrainingActivity;
import com.ixvitro.yldsports.Activity.ClassifyActivity;
import com.ixvitro.yldsports.Activity.CrowdFundedActivity;
import com.ixvitro.yldsports.Activity.CrowdFundedDeatilsActivity;
import com.ixvitro.yldsports.Activity.ExerciseDeatilActivity;
import com.ixvitro.yldsports.Activity.ExerciseThemeActivity;
import com.ixvitro.yldsports.Activity.MySpecialActivity;
import com.ixvitro.yldsports.Activity.ThemeDetailsActivity;
import com.ixvitro.yldsports.adapter.BoutiqueAdapter;
import com.ixvitro.yldsports.adapter.TrainImageAdapter;
import com.ixvitro.yldsports.library.LoadingLayout;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.library.PullToRefreshScrollView;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.util.Goods;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are package-private so the helper listener, task and handler classes that receive this
 * activity can read and change them.
 */
public class HomeActivity extends BaseActivity{

	/**
	 * Each of these layouts gets a fixed pixel size in onCreate, worked out from screenWidth, so
	 * any size set in the XML layout is overridden.
	 */
	LinearLayout trainingLayout, coachLayout, travelLayout, experienceLayout, matchLayout,
	swimmingLayout, basketballLayout, footballLayout, fencingLayout, tennisLayout, danceLayout,
	iconLayout1, iconLayout2, iconLayout3, iconLayout4,
	weekendLayout1, weekendLayout2, weekendLayout3,
	lifeLayout1, lifeLayout2,
	searchLayout;
	EditText searchInput;
	TextView lifeMoreView, weekendMoreView;
	ScrollView scrollView;
	GridView trainGrid;
	SlideShowView slideShowView;
	MyListView trainList;
	ImageView messageIcon , bigAdImage, smallAdImage , weekendImage1, weekendImage2, weekendImage3,
	lifeImage1, lifeImage2, swimmingImage1, swimmingImage2, swimmingImage3,
	swimmingImage4, swimmingImage5, swimmingImage6;
	private ImageView iconImage5, iconImage1, iconImage2, iconImage3 ,
	coachIcon , goingIcon;
	/**
	 * The r1–r4 URL fields each feed one image view in loadAdImages; for example, r3Image2Url goes
	 * to swimmingImage2. A field is left unchanged if no usable ad is found for its slot.
	 */
	String userId, userPhone, cityCode, r1Image1Url , r1Image2Url , r1Image3Url,
	r2Image1Url, r2Image2Url,
	r3Image1Url, r3Image2Url, r3Image3Url,
	r4Image1Url, r4Image2Url, r4Image3Url;
	private String bigAdUrl, smallAdUrl;
	/**
	 * gridItems backs gridAdapter. recommendList may be replaced in loadAdImages by the "RB" ad
	 * list before listAdapter is built around it.
	 */
	List gridItems,recommendList;
	/**
	 * Maps a slot key such as "bigads", "R1_1" or "RB" to the List of Goods that parseAds built
	 * for that slot.
	 */
	Map adsByPosition;
    /**
     * The list created in onCreate is replaced in loadAdImages by SplashScreen.cachedAds, which is
     * read by index 0 to 5.
     */
    private ArrayList iconUrls;
	Context context;
	SharedPreferences userPrefs;
	TrainImageAdapter gridAdapter;
	BoutiqueAdapter listAdapter;
	PullToRefreshScrollView refreshScrollView;
	DisplayImageOptions displayOptions;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Editor for the "userInfo" preferences. It is set in onCreate and is never committed in the
	 * code shown here.
	 */
	SharedPreferences.Editor userEditor = null;
	/**
	 * Created when the field is initialised, so it is bound to this instance before onCreate runs.
	 */
	Handler handler = new HomeHandler(this);
	/**
	 * Read in onCreate from the "ServerAddress" shared setting, falling back to
	 * R.string.defaultServerAddress.
	 */
	private String serverAddress;
	/**
	 * Static, so every instance shares it and the most recent onCreate sets its value. Other
	 * classes can read it as HomeActivity.screenWidth.
	 */
	public static int screenWidth;
	
	/**
	 * Returns the display name of a product type code, or "" for an unknown code.
	 * @return		"1" is Peixuen, "2" is LYou, "3" is TiYan
	 */
	public static String getTypeName(String code, Context context){
		// Compares code with each of "1" to "7" in turn and returns the localized string for the
		// first match. For example, "7" gives R.string.Summer_Camp and "8" gives "". code must not
		// be null because equals is called on it.
		String typeName = "";
		if (code.equals("1")){
			typeName = context.getString(R.string.peixuen);
		}else if (code.equals("2")){
			typeName = context.getString(R.string.lyou);
		}else if (code.equals("3")){
			typeName = context.getString(R.string.tiyan);
		}else if (code.equals("4")){
			typeName = context.getString(R.string.huodong);
		}else if (code.equals("5")){
			typeName = context.getString(R.string.shangcheng);
		}else if (code.equals("6")){
			typeName = context.getString(R.string.jiaolian); 
		}else if (code.equals("7")){
			typeName = context.getString(R.string.Summer_Camp); 
		}
		
		return typeName;
	}

    /**
     * Routes a tap on an ad to a screen, choosing by the target string that parseAds stored in
     * coverImage. Each branch reads only the Goods field that parseAds filled for that target. A
     * target that matches none of the branches does nothing.
     */
    public static void handleAdClick(List listInfo, int position, Context context){
        // A null list, or a position at or beyond the end of the list, is ignored, so taps on
        // slots with no ads loaded do nothing.
        if (listInfo == null || listInfo.size() <= position) {
            return;
        }
        // For "product" the product id stored in reserve1 is looked up by ProductDetailTask. A
        // null id, or the literal text "null" from JSON, skips the lookup; an empty id still
        // passes this check.
        if (((Goods) listInfo.get(position)).getCoverImage().equals("product")){
            if (((Goods) listInfo.get(position)).getReserve1() == null ||
                    ((Goods) listInfo.get(position)).getReserve1().equals("null")){
                //Do Nothing
            }else{
                // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run alongside other
                // AsyncTasks instead of waiting behind them in the default serial queue.
                ProductDetailTask productTask = new ProductDetailTask(listInfo, position, context);
                productTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {});
            }

        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("productlist")){
            // Passes on the product filter that parseAds stored under setter names that do not
            // match it: brand holds item, color holds location, size holds age, weight holds
            // vendor, unit holds pdestplace, description holds pitem, remark holds ptype, status
            // holds pvendor, createTime holds plocations and updateTime holds producttype.
            Intent intent = new Intent();
            intent.putExtra("item", ((Goods) listInfo.get(position)).getBrand());
            intent.putExtra("location", ((Goods) listInfo.get(position)).getColor());
            intent.putExtra("age", ((Goods) listInfo.get(position)).getSize());
            intent.putExtra("vendor", ((Goods) listInfo.get(position)).getWeight());
            intent.putExtra("pdestplace", ((Goods) listInfo.get(position)).getUnit());
            intent.putExtra("pitem", ((Goods) listInfo.get(position)).getDescription());
            intent.putExtra("ptype", ((Goods) listInfo.get(position)).getRemark());
            intent.putExtra("pvendor", ((Goods) listInfo.get(position)).getStatus());
            intent.putExtra("plocations", ((Goods) listInfo.get(position)).getCreateTime());
            intent.putExtra("producttype", ((Goods) listInfo.get(position)).getUpdateTime());
            intent.putExtra("Hometab", "Hometab");
            // A producttype of "1" opens ChildrensTrainingActivity. Any other value, including "",
            // opens ClassifyActivity.
            if ("1".equals(((Goods) listInfo.get(position)).getUpdateTime()))
                intent.setClass(context, ChildrensTrainingActivity.class);
            else
                intent.setClass(context, ClassifyActivity.class);
            // The title comes from getTypeName applied to the same producttype. For example, "3"
            // gives R.string.tiyan, and an unknown type gives an empty title.
            intent.putExtra("title", getTypeName(((Goods) listInfo.get(position)).getUpdateTime(), context));
            context.startActivity(intent);

        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("specialtopic")){
            // detailImage holds the specialtopicurl value from the ad JSON.
            Intent intent = new Intent(context, MySpecialActivity.class);
            intent.putExtra("ads_externalproductid", ((Goods) listInfo.get(position)).getDetailImage());
            context.startActivity(intent);
        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("topic")){
            if (((Goods) listInfo.get(position)).getCategory() == null ||
                    ((Goods) listInfo.get(position)).getCategory().equals("null")){
                //Do Nothing
            }else{
                // Runs only when the topic id in category is neither null nor the text "null".
                // Like the product task, it runs on the thread pool.
                TopicDetailTask topicTask = new TopicDetailTask(listInfo, position, context);
                topicTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {});
            }
        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("activity")){
            // reserve2 holds the activityid that parseAds read.
            Intent intent = new Intent(context, ExerciseDeatilActivity.class);
            intent.putExtra("activity_id", ((Goods) listInfo.get(position)).getReserve2());
            context.startActivity(intent);

        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("activitylist")){
            // For "activitylist" the filter is not sent as intent extras. It is written to the
            // "screenInfo" preferences under location, category_id and sort, and
            // ExerciseThemeActivity is started with no extras.
            SharedPreferences screenInfo = context.getSharedPreferences(
                    "screenInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = screenInfo.edit();
            editor.putString("location", ((Goods) listInfo.get(position)).getColor());
            editor.putString("category_id", ((Goods) listInfo.get(position)).getReserve3());
            editor.putString("sort", ((Goods) listInfo.get(position)).getReserve4());
            // commit writes the values synchronously, so they are already stored when the next
            // activity starts.
            editor.commit();
            Intent intent =new Intent(context, ExerciseThemeActivity.class);
            context.startActivity(intent);
        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("subject")){
            // reserve5 holds the subjectid from the ad JSON.
            Intent intent = new Intent(context, ThemeDetailsActivity.class);
            intent.putExtra("subject_id",  ((Goods) listInfo.get(position)).getReserve5());
            context.startActivity(intent);
        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("subjectlist")){
            // The "ThemeFragmentTab" extra is the only difference from the launch of the same
            // activity in the activitylist branch.
            Intent intent = new Intent(context, ExerciseThemeActivity.class);
            intent.putExtra("ThemeFragmentTab", "ThemeFragmentTab");
            context.startActivity(intent);
        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("zc")){
            // reserve6 holds the zcid read by parseAds.
            Intent intent = new Intent(context, CrowdFundedDeatilsActivity.class);
            intent.putExtra("zc_id", ((Goods) listInfo.get(position)).getReserve6());
            context.startActivity(intent);
        }else if (((Goods) listInfo.get(position)).getCoverImage().equals("zclist")){
            // Opens the list screen with no extras.
            Intent intent = new Intent(context, CrowdFundedActivity.class);
            context.startActivity(intent);

        } else if (((Goods) listInfo.get(position)).getCoverImage().equals("zcshare")){
            // Reuses MySpecialActivity as the specialtopic branch does, but passes the zcshareurl
            // kept in reserve7.
            Intent intent = new Intent(context, MySpecialActivity.class);
            intent.putExtra("ads_externalproductid", ((Goods) listInfo.get(position)).getReserve7());
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById call below, or those lookups return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main);
        // The image loader must be initialised before any displayImage call, including those made
        // in loadAdImages later in this method.
        imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
        context = this;
		// Falls back to R.string.defaultServerAddress when no "ServerAddress" setting is stored.
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		//通过此语句获得实例 设置图片未就绪前显示的图片
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
		.showImageOnFail(R.drawable.plugin_camera_no_pictures)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.cacheInMemory(false)
		.resetViewBeforeLoading(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		// Private preferences file "userInfo", opened for this activity's own use.
		userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		userEditor = userPrefs.edit();
		
		// Fresh containers for each create. adsByPosition stays empty until parseAds stores a
		// slot.
		gridItems = new ArrayList();
		recommendList = new ArrayList();
		adsByPosition = new HashMap();
        iconUrls = new ArrayList();
		
		// userId and cityCode are read here and again in onResume; loadData compares them against
		// "".
		UserPrefs userP = new UserPrefs(this.getApplicationContext());
		userId = userP.getUid();
		userPhone = userP.getPhoneNumber();
		// cityCode holds whatever PasswordEncryptor.encrypt returns for this context.
		cityCode = PasswordEncryptor.encrypt(this);

		messageIcon = (ImageView)findViewById(R.id.imgxinxi);
		searchLayout = (LinearLayout)findViewById(R.id.chaxue);
		trainingLayout = (LinearLayout)findViewById(R.id.peixuen);
		coachLayout = (LinearLayout)findViewById(R.id.jiaolian);
		travelLayout = (LinearLayout)findViewById(R.id.lyou);
		experienceLayout = (LinearLayout)findViewById(R.id.tiyan);
		matchLayout = (LinearLayout)findViewById(R.id.Match);
		
		slideShowView = (SlideShowView) findViewById(R.id.slideshowView);
		searchInput = (EditText)findViewById(R.id.chaxue_tv);
		// Hides the cursor in the search field.
		searchInput.setCursorVisible(false);
		// screenWidth must be set before the layout sizes below are worked out from it.
		screenWidth = UiUtils.getScreenWidth(context);
		// The slideshow is one third of the screen width tall. For example, a width of 1080 gives
		// (int)(1080 × 0.33333) = 359 pixels.
		int sildHeiht = (int)(screenWidth * 0.33333);
		slideShowView.getLayoutParams().height = sildHeiht;
		
		trainGrid = (GridView)findViewById(R.id.gridtrain);
		// Spacing is in pixels: 20 between columns and 20 between rows.
		trainGrid.setHorizontalSpacing(20);
		trainGrid.setVerticalSpacing(20);
		
		iconLayout1 = (LinearLayout)findViewById(R.id.linear_icon1);
		iconLayout2 = (LinearLayout)findViewById(R.id.linear_icon2);
		iconLayout3 = (LinearLayout)findViewById(R.id.linear_icon3);
		iconLayout4 = (LinearLayout)findViewById(R.id.linear_icon4);
		weekendLayout1 = (LinearLayout)findViewById(R.id.weekend_icon1);
		weekendLayout2 = (LinearLayout)findViewById(R.id.weekend_icon2);
		weekendLayout3 = (LinearLayout)findViewById(R.id.weekend_icon3);
		lifeLayout1 = (LinearLayout)findViewById(R.id.life_icon1);
		lifeLayout2 = (LinearLayout)findViewById(R.id.life_icon2);
		swimmingLayout = (LinearLayout)findViewById(R.id.life_Swimming);
		basketballLayout = (LinearLayout)findViewById(R.id.life_Basketball);
		footballLayout = (LinearLayout)findViewById(R.id.life_Football);
		fencingLayout = (LinearLayout)findViewById(R.id.life_Fencing);
		tennisLayout = (LinearLayout)findViewById(R.id.life_Tennis);
		danceLayout = (LinearLayout)findViewById(R.id.life_Dance);

		trainList = (MyListView)findViewById(R.id.listtrain);
		weekendImage1 = (ImageView)findViewById(R.id.weekend_img1);
		weekendImage2 = (ImageView)findViewById(R.id.weekend_img2);
		weekendImage3 = (ImageView)findViewById(R.id.weekend_img3);
		lifeImage1 = (ImageView)findViewById(R.id.life_img1);
		lifeImage2 = (ImageView)findViewById(R.id.life_img2);
		swimmingImage1 = (ImageView)findViewById(R.id.life_Swimming_img1);
		swimmingImage2 = (ImageView)findViewById(R.id.life_Swimming_img2);
		swimmingImage3 = (ImageView)findViewById(R.id.life_Swimming_img3);
		swimmingImage4 = (ImageView)findViewById(R.id.life_Swimming_img4);
		swimmingImage5 = (ImageView)findViewById(R.id.life_Swimming_img5);
		swimmingImage6 = (ImageView)findViewById(R.id.life_Swimming_img6);

		iconImage5 = (ImageView)findViewById(R.id.imageView5);
		iconImage1 = (ImageView)findViewById(R.id.imageView1);
		iconImage2 = (ImageView)findViewById(R.id.imageView2);
		iconImage3 = (ImageView)findViewById(R.id.imageView3);
		coachIcon = (ImageView)findViewById(R.id.coach_icon);
		goingIcon = (ImageView)findViewById(R.id.going_icon);
		 
		lifeMoreView =(TextView)findViewById(R.id.life_more);
		weekendMoreView =(TextView)findViewById(R.id.weekend_more);
		
		bigAdImage = (ImageView)findViewById(R.id.bigadsinfo_img);
		smallAdImage = (ImageView)findViewById(R.id.smalladsinfo_img);
		
		// With a width of 1080: iconLayout1 is 540×540, iconLayout2 is 540×270, and iconLayout3
		// and iconLayout4 are 270×270 each. Together they form a half-width square beside a
		// quarter-height strip.
		iconLayout1.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 2, screenWidth / 2));
		iconLayout2.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 2, screenWidth / 4));
		iconLayout3.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 4, screenWidth / 4));
		iconLayout4.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 4, screenWidth / 4));
		// Each weekend tile is a third of the width and about 1.12 times wider than tall. For a
		// width of 1080 that is 360 × (int)(360 / 1.12) = 360 × 321.
		weekendLayout1.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3, (int)((screenWidth / 3)/1.12)));
		weekendLayout2.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3, (int)((screenWidth / 3)/1.12)));
		weekendLayout3.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3, (int)((screenWidth / 3)/1.12)));
		// Two half-width tiles with one pixel taken off each. For a width of 1080 that is 539 ×
		// (int)(540 / 1.4) = 539 × 385.
		lifeLayout1.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 2 - 1, (int)((screenWidth/2)/1.4)));
		lifeLayout2.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 2 - 1, (int)((screenWidth/2)/1.4)));

		// Six third-width sport tiles, two pixels narrower than a third. For a width of 1080 each
		// is 358 × (int)(360 / 2.7) = 358 × 133.
		swimmingLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3 - 2, (int)((screenWidth/3)/2.7)));
		basketballLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3 - 2, (int)((screenWidth/3)/2.7)));
		footballLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3 - 2, (int)((screenWidth/3)/2.7)));
		fencingLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3 - 2, (int)((screenWidth/3)/2.7)));
		tennisLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3 - 2, (int)((screenWidth/3)/2.7)));
		danceLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 3 - 2, (int)((screenWidth/3)/2.7)));
		// Started with the arguments "all", "", "". Because execute runs it in the background, its
		// results are not ready during the rest of this method.
		AdsLoadTask adsLoadTask = new AdsLoadTask(this, context);
		adsLoadTask.execute(new String[] { "all", "", "" });
		
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
 		// Mode.BOTH allows refreshing by pulling from either the top or the bottom.
 		refreshScrollView.setMode(Mode.BOTH);
 		// Must come after refreshScrollView is found, because configureRefresh reads its loading
 		// layouts.
 		configureRefresh();
 		refreshScrollView
 		.setOnRefreshListener(new HomePullRefreshListener(this));
		// scrollView must be set here, before loadData, because loadData scrolls it.
		scrollView = (ScrollView)refreshScrollView.getRefreshableView();
        // Sends the user state request and scrolls to the top of the page.
        loadData();
		// Must run before listAdapter is built below, because it may swap recommendList for the
		// "RB" ad list.
		loadAdImages();
		
		// The adapter holds the list chosen by loadAdImages. Replacing recommendList later would
		// not reach this adapter.
		listAdapter = new BoutiqueAdapter(this, recommendList);
		trainList.setAdapter(listAdapter);
		// Click listeners are attached only after the adapters and images are set up. Each
		// listener gets this activity to reach the fields above.
		trainList.setOnItemClickListener(new HomeItemClickListener(this));
		
		gridAdapter = new TrainImageAdapter(this, gridItems);
		trainGrid.setAdapter(gridAdapter);
		trainGrid.setOnItemClickListener(new HomeProductItemClickListener(this));
		
		// Top-bar and section clicks are handled by separate listener classes, one per view.
		messageIcon.setOnClickListener(new HomeAccountClick(this));
		searchLayout.setOnClickListener(new HomeSearchClick(this));
		trainingLayout.setOnClickListener(new HomeChildrenTrainingClick(
				this));
		coachLayout.setOnClickListener(new HomeTrainingClick(this));
		lifeMoreView.setOnClickListener(new HomeChildrenTrainingEntryClick(
				this));
		weekendMoreView.setOnClickListener(new ActivityCategoryClickListener(this));
		experienceLayout.setOnClickListener(new SummerCampClickListener(this));
		matchLayout.setOnClickListener(new CrowdFundedClickListener(this));
		travelLayout.setOnClickListener(new NoOpClickListener(this));
		iconLayout1.setOnClickListener(new BigAdClickListener(this));
		iconLayout2.setOnClickListener(new SmallAdClickListener(this));
		weekendImage1.setOnClickListener(new RankOneAdClickListener(this));
		weekendImage2.setOnClickListener(new RankTwoAdClickListener(
				this));
		weekendImage3.setOnClickListener(new RankThreeAdClickListener(
				this));
		lifeImage1.setOnClickListener(new SecondRankOneAdClickListener(
				this));
		lifeImage2.setOnClickListener(new SecondRankTwoAdClickListener(
				this));
		swimmingImage1.setOnClickListener(new HomeSection31Click(this));
		swimmingImage2.setOnClickListener(new HomeSection32Click(this));
		swimmingImage3.setOnClickListener(new HomeSection33Click(this));
		swimmingImage4.setOnClickListener(new HomeSection41Click(this));
		swimmingImage5.setOnClickListener(new HomeSection42Click(this));
		swimmingImage6.setOnClickListener(new HomeSection43Click(this));
		iconLayout3.setOnClickListener(new HomeLyouClick(this));
		iconLayout4.setOnClickListener(new HomeActivityClick(this));
	}
	
	@Override
	protected void onDestroy() {
		// Memory cleanup happens before super.onDestroy. System.gc only asks for a collection,
		// while clearMemoryCache drops the loader's cached bitmaps.
		System.gc();
		imageLoader.clearMemoryCache();
		slideShowView.recycleImages();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
	       // Re-reads the user id, phone number and cityCode, so that a change made on another
	       // screen, such as logging in or out, is used by the next loadData call.
	       UserPrefs userP = new UserPrefs(this.getApplicationContext());
	       userId = userP.getUid();
		   userPhone = userP.getPhoneNumber();
		   cityCode = PasswordEncryptor.encrypt(this);

		super.onResume();
	}

	private void loadData() {
		// Sends the real user id and cityCode only when both are non-empty. Otherwise it sends "0"
		// for both, and in either case the device id from CryptoUtil. Both values must be non-null
		// because equals is called on them.
		if (!userId.equals("") && !cityCode.equals("")){
			UserStateTask userTask = new UserStateTask(this, context);
			userTask.execute(new String[] { userId, cityCode, CryptoUtil.getDeviceId(context) });
		}else{
			UserStateTask userTask = new UserStateTask(this, context);
			userTask.execute(new String[] { "0", "0", CryptoUtil.getDeviceId(context) });
		}
		
		// Returns the page to the top after the request is started.
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

    /**
     * Turns each JSON object in resultJason into a Goods and stores the whole list under position,
     * replacing any earlier list for that key. An empty array stores an empty list. If a
     * JSONException is thrown partway through, nothing is stored for that call.
     */
    void parseAds(JSONArray resultJason, String position) throws JSONException{
        List<Goods> adsList = new ArrayList<Goods>();
        for (int i=0; i<resultJason.length(); i++){
            // Every generic ad field defaults to "" when its key is absent, so the Goods setters
            // below never receive null from a missing key.
            String adsId = "", adsPublisher = "", adsPlatform = "" , adsAvatar = "",
                    adsExternalUrl = "" , adsExternalProductId = "" , adsBeginTime = "", adsEndTime = "",
                    adsTarget = "";
            if (resultJason.getJSONObject(i).has("ads_id"))
                adsId = resultJason.getJSONObject(i).getString("ads_id");
            if (resultJason.getJSONObject(i).has("ads_publisher"))
                adsPublisher = resultJason.getJSONObject(i).getString("ads_publisher");
            if (resultJason.getJSONObject(i).has("ads_platform"))
                adsPlatform = resultJason.getJSONObject(i).getString("ads_platform");
            if (resultJason.getJSONObject(i).has("ads_avatar"))
                adsAvatar = resultJason.getJSONObject(i).getString("ads_avatar");
            if (resultJason.getJSONObject(i).has("ads_externalurl"))
                adsExternalUrl = resultJason.getJSONObject(i).getString("ads_externalurl");
            if (resultJason.getJSONObject(i).has("ads_externalproductid"))
                adsExternalProductId = resultJason.getJSONObject(i).getString("ads_externalproductid");
            if (resultJason.getJSONObject(i).has("ads_begintime"))
                adsBeginTime = resultJason.getJSONObject(i).getString("ads_begintime");
            if (resultJason.getJSONObject(i).has("ads_endtime"))
                adsEndTime = resultJason.getJSONObject(i).getString("ads_endtime");
            if (resultJason.getJSONObject(i).has("adstarget"))
                adsTarget = resultJason.getJSONObject(i).getString("adstarget");

            // Goods is used as a generic holder, and its setter names do not match the ad fields.
            // shopId holds ads_id, goodsName holds ads_avatar (the image URL that loadAdImages
            // shows), and coverImage holds the adstarget that handleAdClick branches on.
            Goods adInfo = new Goods();
            adInfo.setShopId(adsId);
            adInfo.setShopName(adsPublisher);
            adInfo.setGoodsId(adsPlatform);
            adInfo.setGoodsName(adsAvatar);
            adInfo.setPrice(adsExternalUrl);
            adInfo.setOriginalPrice(adsExternalProductId);
            adInfo.setStock(adsBeginTime);
            adInfo.setSales(adsEndTime);
            adInfo.setCoverImage(adsTarget);

            // Only the fields for the matching target are filled. For example, a "zc" ad sets
            // reserve6 and leaves the product and activity fields unset.
            if (adsTarget.equals("product")){
                String productId = "";
                if (resultJason.getJSONObject(i).has("productid"))
                    productId = resultJason.getJSONObject(i).getString("productid");
                adInfo.setReserve1(productId);

            }else if (adsTarget.equals("productlist")){
                // "productfilter" is a string containing JSON, so it is parsed a second time. If
                // the key is missing, getString throws JSONException and parseAds stops.
                JSONObject productFilterList = new JSONObject(resultJason.getJSONObject(i).getString("productfilter"));
                String producttype = "", item = "", location = "", age = "", vendor = "", pdestplace,
                        pitem = "", ptype = "", pvendor = "", plocations = "";
                if (productFilterList.has("producttype"))
                    producttype = productFilterList.getString("producttype");
                // updateTime holds the producttype, which handleAdClick uses to choose the screen
                // and the title.
                adInfo.setUpdateTime(producttype);

                if (productFilterList.has("item"))
                    item = productFilterList.getString("item");
                if (productFilterList.has("location"))
                    location = productFilterList.getString("location");
                if (productFilterList.has("age"))
                    age = productFilterList.getString("age");
                if (productFilterList.has("vendor"))
                    vendor = productFilterList.getString("vendor");
                if (productFilterList.has("pdestplace"))
                    pdestplace = productFilterList.getString("pdestplace");
                else
                    pdestplace = "";
                if (productFilterList.has("pitem"))
                    pitem = productFilterList.getString("pitem");
                if (productFilterList.has("ptype"))
                    ptype = productFilterList.getString("ptype");
                else
                    ptype = "";
                if (productFilterList.has("pvendor"))
                    pvendor = productFilterList.getString("pvendor");
                else
                    pvendor = "";
                if (productFilterList.has("plocations"))
                    plocations = productFilterList.getString("plocations");
                else
                    plocations = "";

                // These setters must stay in step with the getters in handleAdClick's productlist
                // branch, which turn them back into intent extras.
                adInfo.setBrand(item);
                adInfo.setColor(location);
                adInfo.setSize(age);
                adInfo.setWeight(vendor);
                adInfo.setUnit(pdestplace);
                adInfo.setDescription(pitem);
                adInfo.setRemark(ptype);
                adInfo.setStatus(pvendor);
                adInfo.setCreateTime(plocations);

            }else if (adsTarget.equals("specialtopic")){
                String specialtopicurl = "";
                if (resultJason.getJSONObject(i).has("specialtopicurl"))
                    specialtopicurl = resultJason.getJSONObject(i).getString("specialtopicurl");
                adInfo.setDetailImage(specialtopicurl);

            }else if (adsTarget.equals("topic")){
                String topicId = "";
                if (resultJason.getJSONObject(i).has("topicid"))
                    topicId = resultJason.getJSONObject(i).getString("topicid");
                adInfo.setCategory(topicId);

            }else if (adsTarget.equals("activity")){
                String activityId = "";
                if (resultJason.getJSONObject(i).has("activityid"))
                    activityId = resultJason.getJSONObject(i).getString("activityid");
                adInfo.setReserve2(activityId);

            }else if (adsTarget.equals("activitylist")){
                // Parsed the same way as productfilter. A missing "activityfilter" key also throws
                // JSONException.
                JSONObject activityFilterList = new JSONObject(resultJason.getJSONObject(i).getString("activityfilter"));
                String category_id = "", location = "", sort = "";
                if (activityFilterList.has("category_id"))
                    category_id = activityFilterList.getString("category_id");
                if (activityFilterList.has("location"))
                    location = activityFilterList.getString("location");
                if (activityFilterList.has("sort"))
                    sort = activityFilterList.getString("sort");
                adInfo.setReserve3(category_id);
                // color holds the location here too, so both list targets share that field.
                adInfo.setColor(location);
                adInfo.setReserve4(sort);

            }else if (adsTarget.equals("subject")){
                String subjectId = "";
                if (resultJason.getJSONObject(i).has("subjectid"))
                    subjectId = resultJason.getJSONObject(i).getString("subjectid");
                adInfo.setReserve5(subjectId);

            }else if (adsTarget.equals("zc")){
                String zcId = "";
                if (resultJason.getJSONObject(i).has("zcid"))
                    zcId = resultJason.getJSONObject(i).getString("zcid");
                adInfo.setReserve6(zcId);

            }else if (adsTarget.equals("zcshare")){
                String zcshareurl = "";
                if (resultJason.getJSONObject(i).has("zcshareurl"))
                    zcshareurl = resultJason.getJSONObject(i).getString("zcshareurl");
                adInfo.setReserve7(zcshareurl);
            }
            // An ad with an unknown target is still added, with only the generic fields set.
            adsList.add(adInfo);
        }
        // position is the slot key that loadAdImages and the click listeners look up, such as
        // "R2_1".
        adsByPosition.put(position, adsList);
    }

    private void configureRefresh() {
		// The start (pull-down) and end (pull-up) loading layouts each get their own labels. Only
		// the pull label differs between them.
		LoadingLayout startLabels = refreshScrollView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(context
				.getString(R.string.pull_to_refresh_refreshing_label));
		startLabels.setRefreshingLabel(context
				.getString(R.string.pull_to_refresh_pull_label));
		startLabels.setReleaseLabel(context
				.getString(R.string.pull_to_refresh_release_label));
		LoadingLayout endLabels = refreshScrollView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(context
				.getString(R.string.pull_to_refresh_refreshing_label2));
		endLabels.setRefreshingLabel(context
				.getString(R.string.pull_to_refresh_pull_label));
		endLabels.setReleaseLabel(context
				.getString(R.string.pull_to_refresh_release_label));
	}

	/**
	 * For each slot, the first entry of SplashScreen.adsByPosition is tried, then the first entry
	 * of this activity's own map, and the chosen URL is shown in that slot's image view.
	 * SplashScreen.adsByPosition must hold a list under every key used here, and
	 * SplashScreen.cachedAds must have at least six entries.
	 */
	final void loadAdImages() {
		// When the splash list is not empty but its first image name is null, "" or the text
		// "null", the URL stays as it was and the local map is not tried.
		if (((List) SplashScreen.adsByPosition.get("bigads")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("bigads")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("bigads")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("bigads")).get(0)).getGoodsName().equals("null"))
				bigAdUrl = ((Goods) ((List) SplashScreen.adsByPosition.get("bigads")).get(0)).getGoodsName();	
		}else if (adsByPosition.get("bigads") != null && ((List) adsByPosition.get("bigads")).size() > 0){
			// The local fallback reads only what parseAds has stored so far. Its image name is
			// used without the checks applied to the splash entry.
			bigAdUrl = ((Goods) ((List) adsByPosition.get("bigads")).get(0)).getGoodsName();
		}
		// A URL that is still null here falls under the showImageForEmptyUri placeholder set in
		// displayOptions.
		ImageLoader.getInstance().displayImage(bigAdUrl,
				bigAdImage , displayOptions);
		// "smaads" is the slot key for the small ad, spelled as it is in the ad data.
		if (((List) SplashScreen.adsByPosition.get("smaads")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("smaads")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("smaads")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("smaads")).get(0)).getGoodsName().equals("null"))
				smallAdUrl = ((Goods) ((List) SplashScreen.adsByPosition.get("smaads")).get(0)).getGoodsName();
		}else if (adsByPosition.get("smaads") != null && ((List) adsByPosition.get("smaads")).size() > 0){
			smallAdUrl = ((Goods) ((List) adsByPosition.get("smaads")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(smallAdUrl, smallAdImage,
				displayOptions);
		
		// The R1 slots fill the three weekend images, R2 the two life images, and R3 and R4 the
		// six sport images, in row order.
		if (((List) SplashScreen.adsByPosition.get("R1_1")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R1_1")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R1_1")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R1_1")).get(0)).getGoodsName().equals("null"))
				r1Image1Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R1_1")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R1_1") != null && ((List) adsByPosition.get("R1_1")).size() > 0){
			r1Image1Url = ((Goods) ((List) adsByPosition.get("R1_1")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r1Image1Url,
				weekendImage1, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R1_2")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R1_2")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R1_2")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R1_2")).get(0)).getGoodsName().equals("null"))
				r1Image2Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R1_2")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R1_2") != null && ((List) adsByPosition.get("R1_2")).size() > 0){
			r1Image2Url = ((Goods) ((List) adsByPosition.get("R1_2")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r1Image2Url,
				weekendImage2, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R1_3")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R1_3")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R1_3")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R1_3")).get(0)).getGoodsName().equals("null"))
				r1Image3Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R1_3")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R1_3") != null && ((List) adsByPosition.get("R1_3")).size() > 0){
			r1Image3Url = ((Goods) ((List) adsByPosition.get("R1_3")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r1Image3Url,
				weekendImage3, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R2_1")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R2_1")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R2_1")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R2_1")).get(0)).getGoodsName().equals("null"))
				r2Image1Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R2_1")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R2_1") != null && ((List) adsByPosition.get("R2_1")).size() > 0){
			r2Image1Url = ((Goods) ((List) adsByPosition.get("R2_1")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r2Image1Url,
				lifeImage1, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R2_2")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R2_2")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R2_2")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R2_2")).get(0)).getGoodsName().equals("null"))
				r2Image2Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R2_2")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R2_2") != null && ((List) adsByPosition.get("R2_2")).size() > 0){
			r2Image2Url = ((Goods) ((List) adsByPosition.get("R2_2")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r2Image2Url,
				lifeImage2, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R3_1")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R3_1")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R3_1")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R3_1")).get(0)).getGoodsName().equals("null"))
				r3Image1Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R3_1")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R3_1") != null && ((List) adsByPosition.get("R3_1")).size() > 0){
			r3Image1Url = ((Goods) ((List) adsByPosition.get("R3_1")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r3Image1Url,
				swimmingImage1, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R3_2")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R3_2")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R3_2")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R3_2")).get(0)).getGoodsName().equals("null"))
				r3Image2Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R3_2")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R3_2") != null && ((List) adsByPosition.get("R3_2")).size() > 0){
			r3Image2Url = ((Goods) ((List) adsByPosition.get("R3_2")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r3Image2Url,
				swimmingImage2, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R3_3")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R3_3")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R3_3")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R3_3")).get(0)).getGoodsName().equals("null"))
				r3Image3Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R3_3")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R3_3") != null && ((List) adsByPosition.get("R3_3")).size() > 0){
			r3Image3Url = ((Goods) ((List) adsByPosition.get("R3_3")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r3Image3Url,
				swimmingImage3, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R4_1")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R4_1")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R4_1")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R4_1")).get(0)).getGoodsName().equals("null"))
				r4Image1Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R4_1")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R4_1") != null && ((List) adsByPosition.get("R4_1")).size() > 0){
			r4Image1Url = ((Goods) ((List) adsByPosition.get("R4_1")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r4Image1Url,
				swimmingImage4, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R4_2")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R4_2")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R4_2")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R4_2")).get(0)).getGoodsName().equals("null"))
				r4Image2Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R4_2")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R4_2") != null && ((List) adsByPosition.get("R4_2")).size() > 0){
			r4Image2Url = ((Goods) ((List) adsByPosition.get("R4_2")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r4Image2Url,
				swimmingImage5, displayOptions);
		
		if (((List) SplashScreen.adsByPosition.get("R4_3")).size() > 0){
			if (((Goods) ((List) SplashScreen.adsByPosition.get("R4_3")).get(0)).getGoodsName() != null &&
					!((Goods) ((List) SplashScreen.adsByPosition.get("R4_3")).get(0)).getGoodsName().equals("") &&
                    !((Goods) ((List) SplashScreen.adsByPosition.get("R4_3")).get(0)).getGoodsName().equals("null"))
				r4Image3Url = ((Goods) ((List) SplashScreen.adsByPosition.get("R4_3")).get(0)).getGoodsName();
		}else if (adsByPosition.get("R4_3") != null && ((List) adsByPosition.get("R4_3")).size() > 0){
			r4Image3Url = ((Goods) ((List) adsByPosition.get("R4_3")).get(0)).getGoodsName();
		}
		ImageLoader.getInstance().displayImage(r4Image3Url,
				swimmingImage6, displayOptions);

        // Replaces the list created in onCreate. From here on, iconUrls refers to the splash list
        // itself.
        iconUrls = SplashScreen.cachedAds;
        // Indices 0 to 5 map to iconImage5, iconImage1, iconImage2, iconImage3, coachIcon and
        // goingIcon, in that order.
        ImageLoader.getInstance().displayImage((String) iconUrls.get(0),
                iconImage5, displayOptions);
        ImageLoader.getInstance().displayImage((String) iconUrls.get(1),
                iconImage1, displayOptions);
        ImageLoader.getInstance().displayImage((String) iconUrls.get(2),
                iconImage2, displayOptions);
        ImageLoader.getInstance().displayImage((String) iconUrls.get(3),
                iconImage3, displayOptions);
        ImageLoader.getInstance().displayImage((String) iconUrls.get(4),
                coachIcon, displayOptions);
        ImageLoader.getInstance().displayImage((String) iconUrls.get(5),
                goingIcon, displayOptions);

		// A non-empty splash list is used directly as recommendList. Otherwise the local "RB" list
		// is used if present, even when it is empty, and when neither exists the list created in
		// onCreate is kept.
		if (((List) SplashScreen.adsByPosition.get("RB")).size() > 0){
			recommendList = (List) SplashScreen.adsByPosition.get("RB");
		}else if (adsByPosition.get("RB") != null){
			recommendList = (List) adsByPosition.get("RB");
		}
	}

}
