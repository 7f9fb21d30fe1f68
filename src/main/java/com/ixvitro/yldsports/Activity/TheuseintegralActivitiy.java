/*
 * Lets the user type how many points to deduct. It shows the deductible maximum passed in by the
 * caller and the user's stored point balance. Text edits are handled by IntegralTextWatcher. The
 * two buttons close the screen or confirm the entry.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UserPrefs;

public class TheuseintegralActivitiy extends BaseActivity {
	String maxDeductiblePoints = "";
	Button backButton;
	Context context;
	Button altBackButton;
	TextView couponText;
	TextView moneyText;
	float deductMoney;
	EditText integralEdit;
	String integralInput = "";
	String userIntegral = "";
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theuseintegral);
		context = this;
		prefs = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		maxDeductiblePoints = this.getIntent().getStringExtra("product_maxdeductiblepoints");

		// A point balance that is null, empty or the literal text "null" becomes "0", so later
		// code always gets a string to work with.
		UserPrefs user = new UserPrefs(getApplicationContext());
		userIntegral = user.getPoints();

		if (userIntegral == null || userIntegral.equals("") || userIntegral.equals("null")) {
			userIntegral = "0";
		}
		backButton = (Button) findViewById(R.id.backBtn);
		altBackButton = (Button) findViewById(R.id.backbutton);
		couponText = (TextView) findViewById(R.id.mycoupon);
		moneyText = (TextView) findViewById(R.id.money_tv);
		integralEdit = (EditText) findViewById(R.id.integral_et);
		// Shows the caller's "product_maxdeductiblepoints" extra followed by the 积分 suffix; a
		// missing extra shows as "null".
		couponText.setText(maxDeductiblePoints + "积分");
		integralEdit.addTextChangedListener(new IntegralTextWatcher(this));

		backButton.setOnClickListener(new IntegralCloseClickListener(this));

		altBackButton.setOnClickListener(new IntegralConfirmClickListener(this));

	}

	@Override
	protected void onResume() {
		UserPrefs user = new UserPrefs(getApplicationContext());
		integralInput = user.getIntegralNum();
		integralEdit.setText(integralInput);
		// Puts the cursor after the restored text instead of at the start.
		integralEdit.setSelection(integralEdit.getText().length());
		super.onResume();
	}

}
