/*
 * Shows the payment-success screen and decides where the user goes next. onCreate reads the order
 * extras and, when the title is "zc_scene" and WeChat is installed, shows a share row instead of
 * the back button. The back key returns to CrowdFundedActivity for the "zc" titles, to
 * ClassifyActivity when both type and title are present, and to MainActivity otherwise.
 * showSharePopup builds a share popup sized from its arguments. onDestroy sets the
 * application-wide mode to 2, and onResume undoes the share layout when that mode is 1.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UiUtils;

public class PaymentSuccessfulActivity extends BaseActivity {

	RelativeLayout wxButtonLayout;
	RelativeLayout discoveryLayout;
	Button backButton;
	Button returnButton;
	ImageView couponImage;

	TextView myCouponText;
	TextView huoCouponText;

	private PopupWindow popupWindow;

	private Context context;

	String typeValue;
	String titleValue;
	String orderNameValue;
	String productIdValue;

	String preorderZcSceneId = "";
	String zcIdValue = "";
	/**
	 * Static, so every onCreate overwrites it for all instances.
	 */
	static int screenWidth, screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.successful);

		context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);

		typeValue = getIntent().getStringExtra("typeo");
		titleValue = getIntent().getStringExtra("titlep");


		preorderZcSceneId = getIntent().getStringExtra("preorder_zcsceneid");
		zcIdValue = getIntent().getStringExtra("zc_id");

		orderNameValue = getIntent().getStringExtra("orderName");
		productIdValue = getIntent().getStringExtra("product_id");
		couponImage = (ImageView) findViewById(R.id.coupon);

		huoCouponText = (TextView) findViewById(R.id.huocoupon);
		myCouponText = (TextView) findViewById(R.id.mycoupon);

		myCouponText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		backButton = (Button) findViewById(R.id.backbutton);

		returnButton = (Button) findViewById(R.id.backBtn);
		wxButtonLayout = (RelativeLayout) findViewById(R.id.Wxbutton);

		discoveryLayout = (RelativeLayout) findViewById(R.id.Discovery);

		// The share row is offered only for "zc_scene" orders on devices with WeChat installed;
		// every other case shows the plain back button.
		if(("zc_scene").equals(titleValue)&& IncoolApplication.getWxApi().isWXAppInstalled()){

			wxButtonLayout.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.GONE);
		}else{

			wxButtonLayout.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		}


		//分享到朋友圈
		wxButtonLayout.setOnClickListener(new PaymentActionClickListener(this));
		// 返回提交
		backButton.setOnClickListener(new HomeClickListener(this));

		returnButton.setOnClickListener(new ReturnHomeClickListener(this));

		// 跳转到我的优惠券
		myCouponText.setOnClickListener(new OrdersClickListener(this));

	}


	@Override
	protected void onDestroy() {

		IncoolApplication.setDefaultMode(2);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Both extras must be non-null and non-empty to return to a category screen; otherwise
			// the user lands on the main screen.
			if (typeValue != null && !typeValue.equals("")
					&& titleValue != null && !titleValue.equals("")) {

				// Both crowdfunding titles, "zc" and "zc_scene", lead back to the crowdfunding
				// list without extras.
				if(("zc").equals(titleValue)||("zc_scene").equals(titleValue)){

					Intent intent = new Intent(PaymentSuccessfulActivity.this,
							CrowdFundedActivity.class);

					startActivity(intent);
					finish();

				} else {

					Intent intent = new Intent(
							PaymentSuccessfulActivity.this,
							ClassifyActivity.class);
					intent.putExtra("type", typeValue);
					intent.putExtra("mark", "");

					intent.putExtra("title", titleValue);

					startActivity(intent);
					finish();

				}
			}
			else {

				Intent intent = new Intent(PaymentSuccessfulActivity.this,
						MainActivity.class);
				// Tab "0" is passed so MainActivity opens on its first tab.
				intent.putExtra("tab", "0");
				startActivity(intent);

			}

			finish();

		}

		return super.onKeyDown(keyCode, event);
	}


	void showSharePopup(int itemsLength, int yDelta) {

		View ppw = LayoutInflater.from(context).inflate(
				R.layout.share_it, null);

		LinearLayout pll_popup = (LinearLayout) ppw
				.findViewById(R.id.share_ppw_view);

		LinearLayout CircleFriends = (LinearLayout) ppw
				.findViewById(R.id.Circle_friends);
		LinearLayout Friends = (LinearLayout) ppw.findViewById(R.id.Friends);
		// Popup size derives from yDelta alone: yDelta 1000 gives height 200 and width 300.
		int height = yDelta / 5;
		int width = (int) (height * 1.5);
		popupWindow = new PopupWindow(ppw, width, height, true);

		// A non-null background lets the focusable popup close on an outside touch or the back
		// key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		pll_popup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.share_bg2));

		// Alpha 100 out of 255 leaves the popup background mostly transparent.
		ppw.getBackground().setAlpha(100);

		// Horizontal offset keeps about 44% of itemsLength: 360 minus 200 (360 / 1.8) gives 160,
		// and the popup is lifted 20 px above discoveryLayout.
		popupWindow.showAsDropDown(discoveryLayout,
				(int) (itemsLength - (int) (itemsLength / 1.8)), -20);
		popupWindow.update();

		CircleFriends.setOnClickListener(new ShareClickListener(this));
		Friends.setOnClickListener(new ShareAltClickListener(this));

				}


	@Override
	protected void onResume() {
		// Mode 1 combined with a "zc_scene" order swaps back to the plain back button and closes
		// any open share popup.
		if (IncoolApplication.getDefaultMode() == 1&&("zc_scene").equals(titleValue)) {
			wxButtonLayout.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);

			if (popupWindow != null) {
				popupWindow.dismiss();
			}

		}

		super.onResume();
	}
}
