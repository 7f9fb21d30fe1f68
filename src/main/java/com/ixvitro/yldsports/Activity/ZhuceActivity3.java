/*
 * Screen built from the zhuce3 layout that shows a coupon image and wires three listeners: one on
 * the button with id backbutton, one on the back button, and one on the underlined my-coupon text.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

public class ZhuceActivity3 extends BaseActivity {
	ImageView couponImage;
	TextView unusedCouponView;
	TextView myCouponView;
	Button nextButton;
	Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce3);
		couponImage = (ImageView) findViewById(R.id.coupon);
		unusedCouponView = (TextView) findViewById(R.id.huocoupon);
		myCouponView = (TextView) findViewById(R.id.mycoupon);
		// Setting the paint's flags to the underline flag makes this text draw underlined.
		myCouponView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		nextButton = (Button) findViewById(R.id.backbutton);
		backButton = (Button) findViewById(R.id.backBtn);
		nextButton.setOnClickListener(new Home3ClickListener(this));
		backButton.setOnClickListener(new Close3ClickListener(this));
		myCouponView.setOnClickListener(new Coupon3ClickListener(this));
	}
}
