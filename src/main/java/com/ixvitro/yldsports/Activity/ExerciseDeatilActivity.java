/*
 * Shows one event's details, picked by the "activity_id" intent extra. The server address comes
 * straight from the string resource, not from the ServerAddress preference. initViews binds the
 * views, replaces a missing uid with "0" and starts the detail load task with the activity id and
 * the uid. It then sizes the slideshow to a full-width 3:2 box and hooks up the back, share and
 * follow listeners, each of which takes this activity. showSharePopup opens the sharing choices
 * under discoveryLayout with the same sizing as the crowd-funded screen.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.MySlideShowview;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;

public class ExerciseDeatilActivity extends BaseActivity {
	private String serverAddress;
	/**
	 * Created empty in initViews.
	 */
	ArrayList dataList;
	Context context;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	MySlideShowview slideShow;
	private int imageWidth, imageHeight;
	int screenWidth, screenHeight;
	private Button backButton;
	String activityId,activityName,activityNote,productId;
	private String userId;
	TextView idMatchTitle,dateText,priceText,followText;
	WebView introWebView;
	TextView explainText;   										//报名须知~~!~!~!
	LinearLayout followLayout;
	private TextView projectOther;									//别担心
	
	private LinearLayout friendsLayout;//wx好友列表
	private LinearLayout circleFriendsLayout;   //wx指定朋友圈;
	private RelativeLayout discoveryLayout;
	private PopupWindow sharePopup;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_deatil_view);
		context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);
		imageWidth = screenWidth;
		// 3:2 box: a width of 1080 gives a height of 720.
		imageHeight = (int) (screenWidth * 0.66667);

		initViews();
	}
	private void initViews() {
		// Always the built-in default; a saved ServerAddress preference is not read here.
		serverAddress = getResources().getString(R.string.defaultServerAddress);
		loadingLayout=(RelativeLayout)findViewById(R.id.loadingProgress);
		loadingSpinner=(ProgressWheel)findViewById(R.id.loadingSpinner);
		projectOther=(TextView)findViewById(R.id.project_other);       //别担心
		discoveryLayout=(RelativeLayout)findViewById(R.id.Discovery);
		followLayout=(LinearLayout)findViewById(R.id.follow_product);    //收藏布局
		followText=(TextView)findViewById(R.id.follow_product_tv);       //收藏
		dateText=(TextView)findViewById(R.id.exercise_deatil_date);      //日期文本
		priceText=(TextView)findViewById(R.id.exercise_deatil_price);    //价格       金额  金额
		introWebView=(WebView)findViewById(R.id.exercise_deatil_Introduction);//详情Web
		explainText=(TextView)findViewById(R.id.exercise_deatil_Explain);
		UserPrefs userPrefs=new UserPrefs(getApplicationContext()); 
		userId=userPrefs.getUid();
		// A missing or empty uid is sent to the task as "0".
		if(userId==null || userId.equals("")){
			userId="0";
		}
		
		dataList = new ArrayList();
		// Not normalised, so this may be null when the extra is absent.
		activityId=getIntent().getStringExtra("activity_id");
		// The task gets this activity together with the activity id and the uid, in that order.
		new ExerciseDetailLoadTask(this,context, true).execute(
                new String[]{activityId, userId});
		slideShow=(MySlideShowview) findViewById(R.id.slideshowimg);
		idMatchTitle=(TextView) findViewById(R.id.id_match_title); //赛事详情标题
		// Replaces the XML size with the width and height computed in onCreate.
		ViewGroup.LayoutParams	layoutParams = slideShow.getLayoutParams();
		layoutParams.width = imageWidth;
		layoutParams.height= imageHeight;
		slideShow.setLayoutParams(layoutParams);
		backButton = (Button) findViewById(R.id.backBtn);
		
		backButton.setOnClickListener(new ExerciseBackListener(this));
		
		// The share entry is visible only when the WeChat app is installed.
		if(IncoolApplication.getWxApi().isWXAppInstalled()){				
			projectOther.setVisibility(View.VISIBLE);							
		}else{														
			projectOther.setVisibility(View.GONE);
		}
	projectOther.setOnClickListener(new ExerciseActionListener(this));  				//别担心
		// The follow row and its text are handled by ExerciseFollowListener.
		followLayout.setOnClickListener(new ExerciseFollowListener(this));

	}
	/* 赛事分享*/
	void showSharePopup(int screenWidth,int screenHeight) {
	// Built again on each call and stored in sharePopup, replacing any earlier popup.
	LayoutInflater inflater = LayoutInflater.from(context);
	View view = inflater.inflate(R.layout.share_it, null);
	LinearLayout	share_view=(LinearLayout)view.findViewById(R.id.share_ppw_view);
	circleFriendsLayout = (LinearLayout) view.findViewById(R.id.Circle_friends); 
	friendsLayout = (LinearLayout) view.findViewById(R.id.Friends); 	
	// A screen height of 1920 gives a 384 px tall and 576 px wide popup.
	int height=(int)(screenHeight/5);
	int width=(int)(height*1.5);
	sharePopup = new PopupWindow(view,width,height,true);
	// The background drawable lets the popup close on outside touches.
	sharePopup.setBackgroundDrawable(new BitmapDrawable());
	share_view.setBackgroundDrawable(getResources().getDrawable(R.drawable.share_bg2));
	view.getBackground().setAlpha(100);		
	// Shifts the popup right by screenWidth − screenWidth/1.8, which is 480 px on a 1080 px
	// screen, and 20 px up from the anchor's bottom edge.
	sharePopup.showAsDropDown(discoveryLayout, screenWidth-(int)(screenWidth/1.8),-20);
	sharePopup.update();
	// The two rows share to the WeChat timeline and to a single friend, through separate
	// listeners.
	circleFriendsLayout.setOnClickListener(new ExerciseDetailShareTimelineClick(this));   //朋友圈;
	friendsLayout.setOnClickListener(new ExerciseDetailShareFriendClick(this));   //微信好友;
}
}
