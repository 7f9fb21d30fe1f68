/*
 * Lists coupon entries passed in as "listy" through a FilterAdapter. It records the screen size in
 * static fields and re-reads a stored coupon value on each resume. Back and confirm buttons and
 * row taps are handled by their own listener objects.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.FilterAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;

public class UseCouponActivity extends BaseActivity {
	String userId;
	/**
	 * Starts as an empty list, so the adapter gets a list even when the "listy" extra is missing.
	 */
	ArrayList couponItems = new ArrayList();
	private Context context;
	ListView couponList;
	Button backButton;
	Button confirmButton;
	EditText couponEdit;
	/**
	 * Static and public, so other classes can read the latest size; each onCreate overwrites it.
	 */
	public static int screenWidth, screenHeight;

	/**
	 * Stores the value from getUseCoupon in userId; onResume calls this each time the screen comes
	 * back.
	 */
	private void loadUserId() {
		ScreenInfoPrefs user = new ScreenInfoPrefs(getApplicationContext());
		userId = user.getUseCoupon();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usecoupon);
		context = this;
		screenWidth = UiUtils.getScreenWidth(this);
		screenHeight = UiUtils.getScreenHeight(this);
		ArrayList<String> listExtra = getIntent().getStringArrayListExtra("listy");
		if (listExtra != null) {
			couponItems = listExtra;
		}
		backButton = (Button) this.findViewById(R.id.backBtn);
		confirmButton = (Button) this.findViewById(R.id.backbutton);
		couponList = (ListView) this.findViewById(R.id.usecoupon_list);
		couponEdit = (EditText) this.findViewById(R.id.coupon_et);

		backButton.setOnClickListener(new UseCouponBackClickListener(this));

		confirmButton.setOnClickListener(new UseCouponCancelClickListener(this));

		couponList.setAdapter(new FilterAdapter(this,couponItems));

		couponList.setOnItemClickListener(new CouponItemClickListener2(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
		loadUserId();
	}
}
