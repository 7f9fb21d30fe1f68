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
    boolean isFirstLaunch = false;
    @SuppressLint("NewApi")
    Handler handler = new SplashHandler(this);

    final void parseAds(JSONArray paramJSONArray, String type) throws JSONException
    {
        List localArrayList = new ArrayList();

        for (int i = 0; i < paramJSONArray.length(); i++)
        {
            String id = paramJSONArray.getJSONObject(i).has("ads_id") ? paramJSONArray.getJSONObject(i).getString("ads_id") : "";
            String name = paramJSONArray.getJSONObject(i).has("ads_publisher") ? paramJSONArray.getJSONObject(i).getString("ads_publisher") : "";
            String platform = paramJSONArray.getJSONObject(i).has("ads_platform") ? paramJSONArray.getJSONObject(i).getString("ads_platform") : "";
            String imageUrl = paramJSONArray.getJSONObject(i).has("ads_avatar") ? paramJSONArray.getJSONObject(i).getString("ads_avatar") : "";
            String externalURL = paramJSONArray.getJSONObject(i).has("ads_externalurl") ? paramJSONArray.getJSONObject(i).getString("ads_externalurl") : "";
            String externalProductId = paramJSONArray.getJSONObject(i).has("ads_externalproductid") ? paramJSONArray.getJSONObject(i).getString("ads_externalproductid") : "";
            String beginTime = paramJSONArray.getJSONObject(i).has("ads_begintime") ? paramJSONArray.getJSONObject(i).getString("ads_begintime") : "";
            String endTime = paramJSONArray.getJSONObject(i).has("ads_endtime") ? paramJSONArray.getJSONObject(i).getString("ads_endtime") : "";
            String target = paramJSONArray.getJSONObject(i).has("adstarget") ? paramJSONArray.getJSONObject(i).getString("adstarget") : "";

            Goods ad = new Goods();
            ad.setShopId(id);
            ad.setShopName(name);
            ad.setGoodsId(platform);
            ad.setGoodsName(imageUrl);
            ad.setPrice(externalURL);
            ad.setOriginalPrice(externalProductId);
            ad.setStock(beginTime);
            ad.setSales(endTime);
            ad.setCoverImage(target);

            if (target.equals("product")) {
            	String productId = paramJSONArray.getJSONObject(i).has("productid") ? paramJSONArray.getJSONObject(i).getString("productid") : "";
            	ad.setReserve1(productId);
            } else if (target.equals("productlist")) {
            	JSONObject filter = new JSONObject(paramJSONArray.getJSONObject(i).getString("productfilter"));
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
            	ad.setColor(departPlace);
            	ad.setSize(educationLevel);
            	ad.setWeight(department);
            	ad.setUnit(pDestPlace);
            	ad.setDescription(pDescription);
            	ad.setRemark(pRemark);
            	ad.setStatus(pReserve1);
            	ad.setCreateTime(pLocations);
            } else if (target.equals("specialtopic")) {
            	String topicURL = paramJSONArray.getJSONObject(i).has("specialtopicurl") ? paramJSONArray.getJSONObject(i).getString("specialtopicurl") : "";
            	ad.setDetailImage(topicURL);
            } else if (target.equals("topic")) {
            	String cid = paramJSONArray.getJSONObject(i).has("topicid") ? paramJSONArray.getJSONObject(i).getString("topicid") : "";
            	ad.setCategory(cid);
            } else if (target.equals("activity")) {
            	String sid = paramJSONArray.getJSONObject(i).has("activityid") ? paramJSONArray.getJSONObject(i).getString("activityid") : "";
            	ad.setReserve2(sid);
            } else if (target.equals("activitylist")) {
            	JSONObject filter = new JSONObject(paramJSONArray.getJSONObject(i).getString("activityfilter"));
            	// 分类
            	String cid = filter.has("category_id") ? filter.getString("category_id") : "";
            	// 地区
            	String area = filter.has("location") ? filter.getString("location") : "";
            	String subType = filter.has("sort") ? filter.getString("sort") : "";

            	ad.setReserve3(cid);
            	ad.setColor(area);
            	ad.setReserve4(subType);
            } else if (target.equals("subject")) {
            	String subjectId = paramJSONArray.getJSONObject(i).has("subjectid") ? paramJSONArray.getJSONObject(i).getString("subjectid") : "";
            	ad.setReserve5(subjectId);
            } else if (target.equals("zc")) {
            	String zcId = paramJSONArray.getJSONObject(i).has("zcid") ? paramJSONArray.getJSONObject(i).getString("zcid") : "";
            	ad.setReserve6(zcId);
            } else if (target.equals("zcshare")) {
            	String zcShareURL = paramJSONArray.getJSONObject(i).has("zcshareurl") ? paramJSONArray.getJSONObject(i).getString("zcshareurl") : "";
            	ad.setReserve7(zcShareURL);
            }

            localArrayList.add(ad);
        }

        if (type.equals("LaunchAD") && localArrayList.size() > 0) {
        	Goods ad = (Goods) localArrayList.get(0);
            AdImageLoader loader = new AdImageLoader(new SplashAdImageCallback(this, ad));
            loader.download(ad.getGoodsName(), false);
        }

        adsByPosition.put(type, localArrayList);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

		context = this;

		SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        isFirstLaunch = preferences.getBoolean("isFirstIn", true);

        JPushInterface.init(getApplicationContext());

        try {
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
        adList = new ArrayList();
        adsByPosition = new HashMap();
        cachedAds = new ArrayList();
        slideList = new ArrayList();
        slideImages = new ArrayList();

        if (!NetworkUtils2.isNetworkAvailable(context)) {
        	versionText.setVisibility(View.VISIBLE);
        	versionText.setText("连接服务器失败");
        	versionText.setTextColor(Color.WHITE);
        	versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        	Toast.makeText(context, "连接服务器失败，请检查网络连接", Toast.LENGTH_LONG).show();
        }
        else {
        	AdvertisedProductTask adTask = new AdvertisedProductTask(this, context);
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
