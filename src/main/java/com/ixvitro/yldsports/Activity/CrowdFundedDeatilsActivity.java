/*
 * Shows the details of one crowd-funded item, picked by the "zc_id" intent extra. onCreate reads
 * the server address and the stored user id, builds the image display options and sizes the
 * slideshow to a 3:2 box based on the screen width. It then runs initViews, which wires click
 * listeners that each take this activity, and starts two tasks keyed by the same id: one for the
 * item's details and one for its scene list. sceneList is created in initViews before either task
 * starts. showScenePopup and showSharePopup are package-visible, so the listener classes in this
 * package can open the bottom scene dialog and the share popup.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.CrowdFundedSceneAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.MySlideShowview;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;

public class CrowdFundedDeatilsActivity extends BaseActivity{
	/**
	 * Shared Universal Image Loader singleton, fetched once when the activity is constructed.
	 */
	public ImageLoader imageLoader=ImageLoader.getInstance();
	Context context;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	private LinearLayout crowdFundedView;
	MySlideShowview slideShow ;
	String userId;
	TextView nameText,dateText,numberText,priceText,limitLowText,priceHighText,priceStatusText;//动态赋值
	private Button backButton;//返回按钮
	private int imageWidth;
	private int imageHeight;
	int screenWidth, screenHeight;
	private ImageView gameplayImage;//玩法大图;
	 
	LinearLayout aloneLayout;//单独包场  控件;
	LinearLayout numerousLayout;//多人报名  控件;
	DisplayImageOptions displayOptions;
	WebView introWebView;
	private TextView projectOther;//别担心，其它控件;
	private LinearLayout circleFriendsLayout;//wx 朋友圈;
	private LinearLayout friendsLayout;//wx 好友;
	private RelativeLayout discoveryLayout;	
	Dialog sceneDialog;
	private NetworkUtils networkUtils=new NetworkUtils();	
	private String serverAddress;
	/**
	 * Raw list of scenes; its size sets the scene dialog's height and it backs the dialog's
	 * adapter.
	 */
	ArrayList sceneList;
	String zcId,zcName,zcDate,zcNumber,zcPrice,zcLowPrice,zcHighPrice,zcStatus,zcIntro;
	String productId,productName,lowPriceSceneId,highPriceSceneId,maxDeductiblePoints;
	private PopupWindow	sharePopup; 
	UserPrefs userPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crowd_funded_deatils_view);
		context=this;
		serverAddress=MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));	
		// Shows a stub while loading and a placeholder for an empty or failed URI. Images are
		// cached on disk but not in memory, fade in over 100 ms and are decoded as RGB_565, which
		// takes 2 bytes per pixel instead of 4.
		displayOptions = new Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		screenWidth=UiUtils.getScreenWidth(this);
		screenHeight=UiUtils.getScreenHeight(this);
		imageWidth=screenWidth;
		// Gives the slideshow a 3:2 box: a 1080 px wide screen gives 1080 × 0.66667 = 720.0036,
		// truncated to 720 px high.
		imageHeight=(int)(screenWidth*0.66667);
		userPrefs=new UserPrefs(getApplicationContext());
		userId=userPrefs.getUid();
		zcId=getIntent().getStringExtra("zc_id");
		// A missing or empty extra becomes "0", so both tasks always get a non-null id.
		if(zcId==null || zcId.equals("")){zcId="0";}
		initViews();
		new ZcDetailTask(this,context,true).execute(new String[]{zcId});	
		new SceneListTask(this,context).execute(new String[]{zcId});
	}	
	private void initViews() {
		// Created here so the list exists before SceneListTask is started in onCreate.
		sceneList=new ArrayList<>();
		backButton=(Button)findViewById(R.id.backBtn);
		loadingLayout=(RelativeLayout)findViewById(R.id.loadingProgress);
		loadingSpinner=(ProgressWheel)findViewById(R.id.loadingSpinner);
		introWebView=(WebView)findViewById(R.id.zc_details_introduces);
		gameplayImage=(ImageView)findViewById(R.id.zc_details_gameplay);
		numerousLayout=(LinearLayout)findViewById(R.id.crowd_funded_Numerous);
		aloneLayout=(LinearLayout)findViewById(R.id.crowd_funded_Alone);
		crowdFundedView=(LinearLayout)findViewById(R.id.crowdfunded_view);
		discoveryLayout=(RelativeLayout)findViewById(R.id.Discovery);//别担心   wx sharePopup 参照View;
		nameText=(TextView)findViewById(R.id.zc_details_name);
		dateText=(TextView)findViewById(R.id.zc_details_date);
		numberText=(TextView)findViewById(R.id.zc_details_xnum);
		priceText=(TextView)findViewById(R.id.zc_details_price);
		limitLowText=(TextView)findViewById(R.id.zc_details_limitlow);
		priceHighText=(TextView)findViewById(R.id.zc_details_price_high);
		priceStatusText=(TextView)findViewById(R.id.zc_details_price_status);
		projectOther=(TextView)findViewById(R.id.project_other);//其它;
		slideShow=(MySlideShowview) findViewById(R.id.slideshowimg);
		// Overrides the size from the layout XML with the computed full-width 3:2 box.
		ViewGroup.LayoutParams	layoutParams = slideShow.getLayoutParams();
				layoutParams.width = imageWidth;
				layoutParams.height= imageHeight;
				slideShow.setLayoutParams(layoutParams);
				
		numerousLayout.setOnClickListener(new DetailsActionClickListener(this));
		backButton.setOnClickListener(new DetailsBackListener(this));
		// The share entry shows only when the WeChat app is installed; the listener is still
		// attached, but a GONE view gets no clicks.
		if(IncoolApplication.getWxApi().isWXAppInstalled()){
			projectOther.setVisibility(View.VISIBLE);
		}else{
			projectOther.setVisibility(View.GONE);
		}
		projectOther.setOnClickListener(new DetailsLoadClickListener(this));
		aloneLayout.setOnClickListener(new DetailsOrderClickListener(this));
	}
	
	 void showScenePopup(int screenWidth,int screenHeight) {
			LayoutInflater inflater = LayoutInflater.from(this);
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.crowd_funded_scene_view, null);
			ListView scenpoplistview=(ListView)layout.findViewById(R.id.childcategory);
			TextView cancel_cha=(TextView)layout.findViewById(R.id.zc_cha);//场景弹出窗口  控件赋值;
			// Built again on each call and stored in sceneDialog, replacing any earlier reference.
			sceneDialog = new  Dialog(this,R.style.myDialogTheme);
			sceneDialog.setContentView(layout);
			// The back key will not close the dialog; the close view's listener is the way out.
			sceneDialog.setCancelable(false); 
			Window dialogWindow = sceneDialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setGravity(Gravity.BOTTOM);
			// Gives 70 dp per scene row plus 40 dp for the header, so 3 scenes give 250 dp and an
			// empty list gives 40 dp.
			int dialogHeight=sceneList.size()*NetworkUtils.dipToPx(this, 70.0F)+NetworkUtils.dipToPx(this, 40.0F);	
			// Width comes from the screenWidth field, while the height cap below uses the
			// screenHeight argument.
			lp.width =this.screenWidth; // 宽度
			// Caps the height at three quarters of the screen, for example 1440 px on a 1920 px
			// screen, so long lists scroll instead of growing the dialog.
			if(dialogHeight<(screenHeight*3/4)){
				lp.height=dialogHeight;
			}
			else{
				lp.height = screenHeight*3/4;// 高度
			}
			dialogWindow.setAttributes(lp);
			// A transparent window background lets the inflated layout's own background and shape
			// show.
			dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
			sceneDialog.show();
			scenpoplistview.setAdapter(new CrowdFundedSceneAdapter(context, sceneList));
			scenpoplistview.setOnItemClickListener(new DetailsSceneItemClickListener(this));
			cancel_cha.setOnClickListener(new DetailsDismissClickListener(this));	
	 }	 
	 final void showSharePopup(int screenWidth,int screenHeight) {
			View view;
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.share_it, null);
			LinearLayout share_view=(LinearLayout)view.findViewById(R.id.share_ppw_view);
			circleFriendsLayout = (LinearLayout) view.findViewById(R.id.Circle_friends); 
			friendsLayout = (LinearLayout) view.findViewById(R.id.Friends); 	
			// Sizes the popup from the screen height: 1920 gives a height of 384 and a width of
			// 384 × 1.5 = 576.
			int height=(int)(screenHeight/5);
			int width=(int)(height*1.5);
			sharePopup = new PopupWindow(view,width,height,true);
			// PopupWindow needs a background drawable set to dismiss on outside touches and the
			// back key.
			sharePopup.setBackgroundDrawable(new BitmapDrawable());
			share_view.setBackgroundDrawable(getResources().getDrawable(R.drawable.share_bg2));
			// Draws the root view's background at alpha 100 of 255, so it is partly see-through.
			view.getBackground().setAlpha(100);		
			// Shifts the popup right by screenWidth − screenWidth/1.8 (1080 − 600 = 480 px) and 20
			// px up from the bottom of discoveryLayout.
			sharePopup.showAsDropDown(discoveryLayout, screenWidth-(int)(screenWidth/1.8),-20);
			sharePopup.update();
			circleFriendsLayout.setOnClickListener(new DetailsInviteClickListener(this));   //朋友圈;
			friendsLayout.setOnClickListener(new DetailsShareClickListener(this));   //微信好友;
		}
	@Override
	protected void onResume() {
		// Re-read on each resume, so userId matches the uid stored at that moment.
		userId=userPrefs.getUid();
		super.onResume();
	}	
}
