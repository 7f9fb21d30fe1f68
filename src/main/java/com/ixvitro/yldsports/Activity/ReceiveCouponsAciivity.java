/*
 * Shows one coupon offer built from intent extras (amount, valid days, status and product id) and
 * sets the receive button from the status. A status of "1" greys the button out and makes it
 * unclickable, while "0" gives it CouponDrawClickListener. The user id is taken first from
 * UserPrefs, then from the intent, and again from UserPrefs on every resume.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

public class ReceiveCouponsAciivity extends BaseActivity {
	Context context;
	String couponAmount;
	String validDays;
	String userId;
	String productId;
	String couponStatus;
	TextView moneyText;
	TextView timeText;
	TextView time2Text;
	Button receiveButton;
	Button backButton;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;	
	private String serverAddress;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receivecoupons);
		context = this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		userId = new UserPrefs(getApplicationContext()).getUid();
		couponAmount = getIntent().getStringExtra("product_couponwhenorder");
		validDays = getIntent().getStringExtra("product_couponwhenactivate");
		// Overwrites the UserPrefs value read above. A missing extra leaves userId null until
		// onResume, which runs after onCreate and reads UserPrefs again.
		userId = getIntent().getStringExtra("Uid");
		couponStatus = getIntent().getStringExtra("Status");
		productId = getIntent().getStringExtra("products_id");
		receiveButton = (Button) findViewById(R.id.receive);
		backButton = (Button) findViewById(R.id.backBtn);
		moneyText = (TextView) findViewById(R.id.Money_tv);
		timeText = (TextView) findViewById(R.id.Time_tv);
		time2Text = (TextView) findViewById(R.id.Time2_tv);	
		loadingLayout = (RelativeLayout)findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel)findViewById(R.id.loadingSpinner);

		// Extras are inserted as given, so an absent extra appears as the text "null".
		moneyText.setText("优惠金额：" + couponAmount + "元");
		timeText.setText("有效日期：" + validDays + "天");
		time2Text.setText("*自领取后的" + validDays + "天内使用");

		backButton.setOnClickListener(new CloseClickListener5(this));

		// couponStatus must be non-null here. A value other than "1" or "0" leaves the button with
		// its layout defaults and no click listener.
		if (couponStatus.equals("1")) {
			receiveButton.setClickable(false);
			receiveButton.setBackgroundResource(R.drawable.shape_hue);
			receiveButton.setText(context.getString(R.string.yijlqu));
		} else if (couponStatus.equals("0")) {
			receiveButton.setBackgroundResource(R.drawable.shape_lonin);
			receiveButton.setText(context.getString(R.string.dianji));
			receiveButton
					.setOnClickListener(new CouponDrawClickListener(this));
		}

	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so each return to the foreground replaces userId with the
		// UserPrefs value, even if the intent's Uid differed.
		userId = new UserPrefs(getApplicationContext()).getUid();
		super.onResume();
	}

}
