/*
 * Shows the sign-up success screen and wires the close button, the back button and the underlined
 * "my coupon" text to listeners. It also catches the back key, so leaving this screen opens
 * VoteActivity with the "Competition" extra instead of returning to the previous page.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

/**
 * 
	类注释：报名成功
 */
public class EntryActivity extends BaseActivity {
	ImageView couponImage;
	TextView huoCouponText,myCouponText;
	Button closeButton,backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);
		couponImage=(ImageView)findViewById(R.id.coupon);
		huoCouponText=(TextView)findViewById(R.id.huocoupon);     //优惠券
		myCouponText=(TextView)findViewById(R.id.mycoupon);        //我的订单
		// setFlags replaces every paint flag, so only the underline stays set and flags such as
		// anti-alias are cleared.
		myCouponText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		closeButton=(Button)findViewById(R.id.backbutton);
		backButton=(Button)findViewById(R.id.backBtn);
		closeButton.setOnClickListener(new EntryVoteListener(this));
		backButton.setOnClickListener(new EntryCompetitionListener(this));
		myCouponText.setOnClickListener(new EntryOrderListener(this));
	}
	
	@Override  //退出赛事页面    返回键     
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The back key opens VoteActivity, and finish removes this screen so it is not returned
	    // to.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	Intent intent=new Intent(this,VoteActivity.class);
	    	intent.putExtra("Competition", "Competition");
			startActivity(intent);
			finish();
	    }
	    return super.onKeyDown(keyCode, event);  
	}
	
}
