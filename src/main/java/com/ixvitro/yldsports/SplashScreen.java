/*
 * Launch screen that fetches advertisement data and publishes it through static fields read
 * elsewhere. SlideShowView consumes slideList and slideImages, and the home ad click listeners
 * look up adsByPosition by keys such as "bigads" or "R1_1". onCreate resets these collections and,
 * when the network is available, starts AdvertisedProductTask. parseAds turns one JSON array into
 * Goods objects and stores them under its type key; for "LaunchAD" it also downloads the first
 * ad's image.
 */
package com.ixvitro.yldsports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvitro.yldsports.toosl.NetworkUtils2;
import com.ixvitro.yldsports.util.Goods;

public class SplashScreen extends InstrumentedActivity {

    /**
     * These fields are null until onCreate runs. SlideShowView.loadData treats a null slideList or
     * slideImages as no splash data, and sets both back to null after taking them.
     */
    public static List adList;
    public static List slideList;
    public static List slideImages;
    public static HashMap adsByPosition;
    public static ArrayList cachedAds;
    TextView versionText;
    ImageView launchImage;
    Button dismissButton;
    SplashDelayTask adHelper;
    Context context;
    /**
     * Read from first_pref key isFirstIn, defaulting to true; StartMainClickListener writes it as
     * false.
     */
    boolean isFirstLaunch = false;
    @SuppressLint("NewApi")
    Handler handler = new SplashHandler(this);

    /**
     * Builds one Goods per array element and stores the list in adsByPosition under type,
     * replacing any earlier list for that type. adsByPosition must already exist, which onCreate
     * ensures.
     */
    final void parseAds(JSONArray jsonArray, String type) throws JSONException
    {
        List adsList = new ArrayList();

        for (int i = 0; i < jsonArray.length(); i++)
        {
            // Every top-level field defaults to "" when its key is absent, so a missing key never
            // throws at this step.
            String id = jsonArray.getJSONObject(i).has("ads_id") ? jsonArray.getJSONObject(i).getString("ads_id") : "";
            String name = jsonArray.getJSONObject(i).has("ads_publisher") ? jsonArray.getJSONObject(i).getString("ads_publisher") : "";
            String platform = jsonArray.getJSONObject(i).has("ads_platform") ? jsonArray.getJSONObject(i).getString("ads_platform") : "";
            String imageUrl = jsonArray.getJSONObject(i).has("ads_avatar") ? jsonArray.getJSONObject(i).getString("ads_avatar") : "";
            String externalURL = jsonArray.getJSONObject(i).has("ads_externalurl") ? jsonArray.getJSONObject(i).getString("ads_externalurl") : "";
            String externalProductId = jsonArray.getJSONObject(i).has("ads_externalproductid") ? jsonArray.getJSONObject(i).getString("ads_externalproductid") : "";
            String beginTime = jsonArray.getJSONObject(i).has("ads_begintime") ? jsonArray.getJSONObject(i).getString("ads_begintime") : "";
            String endTime = jsonArray.getJSONObject(i).has("ads_endtime") ? jsonArray.getJSONObject(i).getString("ads_endtime") : "";
            String target = jsonArray.getJSONObject(i).has("adstarget") ? jsonArray.getJSONObject(i).getString("adstarget") : "";

            Goods ad = new Goods();
            // The Goods setters serve as generic slots: ads_avatar goes into goodsName,
            // ads_externalurl into price and adstarget into coverImage. Later readers must use the
            // same getters.
            ad.setShopId(id);
            ad.setShopName(name);
            ad.setGoodsId(platform);
            ad.setGoodsName(imageUrl);
            ad.setPrice(externalURL);
            ad.setOriginalPrice(externalProductId);
            ad.setStock(beginTime);
            ad.setSales(endTime);
            ad.setCoverImage(target);

            // adstarget selects which extra keys are read and which Goods slots hold them; an
            // unknown target adds the ad with only the common fields.
            if (target.equals("product")) {
            	String productId = jsonArray.getJSONObject(i).has("productid") ? jsonArray.getJSONObject(i).getString("productid") : "";
            	ad.setReserve1(productId);
            } else if (target.equals("productlist")) {
            	// productfilter is read with getString and parsed as a nested JSON object string,
            	// with no has check. If it is absent, the JSONException leaves parseAds and no
            	// list is stored for this type.
            	JSONObject filter = new JSONObject(jsonArray.getJSONObject(i).getString("productfilter"));
            	String productType = filter.has("producttype") ? filter.getString("producttype") : "";
            	String destPlace = filter.has("item") ? filter.getString("item") : "";
            	String departPlace = filter.has("location") ? filter.getString("location") : "";
            	String educationLevel = filter.has("age") ? filter.getString("age") : "";
            	String department = filter.has("vendor") ? filter.getString("vendor") : "";
            	String pDestPlace = filter.has("pdestplace") ? filter.getString("pdestplace") : "";
            	String pDescription = filter.has("pitem") ? filter.getString("pitem") : "";
            	String pRemark = filter.has("ptype") ? filter.getString("ptype") : "";
            	String pReserve1 = filter.has("pvendor") ? filter.getString("pvendor") : "";
            	String pLocations = filter.has("plocations") ? filter.getString("plocations") : "";

            	ad.setUpdateTime(productType);
            	ad.setBrand(destPlace);
            	// The location goes into setColor here, the same slot that activitylist uses for
            	// area.
            	ad.setColor(departPlace);
            	ad.setSize(educationLevel);
            	ad.setWeight(department);
            	ad.setUnit(pDestPlace);
            	ad.setDescription(pDescription);
            	ad.setRemark(pRemark);
            	ad.setStatus(pReserve1);
            	ad.setCreateTime(pLocations);
            } else if (target.equals("specialtopic")) {
            	String topicURL = jsonArray.getJSONObject(i).has("specialtopicurl") ? jsonArray.getJSONObject(i).getString("specialtopicurl") : "";
            	ad.setDetailImage(topicURL);
            } else if (target.equals("topic")) {
            	String cid = jsonArray.getJSONObject(i).has("topicid") ? jsonArray.getJSONObject(i).getString("topicid") : "";
            	ad.setCategory(cid);
            } else if (target.equals("activity")) {
            	String sid = jsonArray.getJSONObject(i).has("activityid") ? jsonArray.getJSONObject(i).getString("activityid") : "";
            	ad.setReserve2(sid);
            } else if (target.equals("activitylist")) {
            	// activityfilter follows the same rule: an absent or unparsable value throws out
            	// of parseAds.
            	JSONObject filter = new JSONObject(jsonArray.getJSONObject(i).getString("activityfilter"));
            	// 分类
            	String cid = filter.has("category_id") ? filter.getString("category_id") : "";
            	// 地区
            	String area = filter.has("location") ? filter.getString("location") : "";
            	String subType = filter.has("sort") ? filter.getString("sort") : "";

            	ad.setReserve3(cid);
            	ad.setColor(area);
            	ad.setReserve4(subType);
            } else if (target.equals("subject")) {
            	String subjectId = jsonArray.getJSONObject(i).has("subjectid") ? jsonArray.getJSONObject(i).getString("subjectid") : "";
            	ad.setReserve5(subjectId);
            } else if (target.equals("zc")) {
            	String zcId = jsonArray.getJSONObject(i).has("zcid") ? jsonArray.getJSONObject(i).getString("zcid") : "";
            	ad.setReserve6(zcId);
            } else if (target.equals("zcshare")) {
            	String zcShareURL = jsonArray.getJSONObject(i).has("zcshareurl") ? jsonArray.getJSONObject(i).getString("zcshareurl") : "";
            	ad.setReserve7(zcShareURL);
            }

            adsList.add(ad);
        }

        // Only the first LaunchAD entry is used: its image URL, kept in goodsName, is passed to
        // AdImageLoader.download, and SplashAdImageCallback receives the ad.
        if (type.equals("LaunchAD") && adsList.size() > 0) {
        	Goods ad = (Goods) adsList.get(0);
            AdImageLoader loader = new AdImageLoader(new SplashAdImageCallback(this, ad));
            loader.download(ad.getGoodsName(), false);
        }

        adsByPosition.put(type, adsList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		context = this;

		SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        isFirstLaunch = preferences.getBoolean("isFirstIn", true);

        // JPush is initialized with the application context before any view setup; onPause and
        // onResume below forward to it.
        JPushInterface.init(getApplicationContext());

        try {
			// The version name goes into MainActivity's static field; a lookup failure only prints
			// the stack trace and leaves that field unchanged.
			MainActivity.appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		}
        catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

	    MainActivity.getSharedPref(context, "ServerAddress", this.getString(R.string.defaultServerAddress));
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(4096);
        if (Build.VERSION.SDK_INT < 16)
            getWindow().setFlags(1024, 1024);
        setContentView(R.layout.splashscreen);
        versionText = ((TextView)findViewById(R.id.versionNumber));
        launchImage = ((ImageView)findViewById(R.id.launchADImage));
        dismissButton = ((Button)findViewById(R.id.dismissBtn));
        // The shared collections are recreated before the ad task starts, so parseAds and
        // SlideShowView see empty ones rather than data from a previous launch.
        adList = new ArrayList();
        adsByPosition = new HashMap();
        cachedAds = new ArrayList();
        slideList = new ArrayList();
        slideImages = new ArrayList();

        // When offline, the version label shows the failure text in white at 12sp, a toast repeats
        // it, and no ad task is started.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
        	versionText.setVisibility(View.VISIBLE);
        	versionText.setText("连接服务器失败");
        	versionText.setTextColor(Color.WHITE);
        	versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        	Toast.makeText(context, "连接服务器失败，请检查网络连接", Toast.LENGTH_LONG).show();
        }
        else {
        	AdvertisedProductTask adTask = new AdvertisedProductTask(this, context);
            // The arguments take the same "all", "", "" form used by SlideShowView's fallback
            // AdvertisementLoadTask.
            adTask.execute(new String[] { "all", "", "" });
        }
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }
}
