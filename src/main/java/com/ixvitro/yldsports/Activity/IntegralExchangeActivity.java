/*
 * Order form for exchanging a product for points. The product name, price and id come from intent
 * extras, user details come from UserPrefs, and the IntegralEditText quantity control receives the
 * numeric price. Tapping the buy layout runs submitExchange, which checks the contact name length
 * and phone format and then asks for confirmation through an AlertDialog. The dialog's positive
 * button goes to IntegralExchangeDialogConfirmListener.
 */
package com.ixvitro.yldsports.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.IntegralEditText;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

public class IntegralExchangeActivity extends BaseActivity {
	private String serverAddress;
	RelativeLayout loadingProgress;
	ProgressWheel loadingSpinner;
	TextView productNameText, productPriceText;
	EditText contactEdit, phoneEdit;
	IntegralEditText quantityEdit;
	Context context;
	LinearLayout buyLayout;
	/**
	 * Static, so it is reachable without an instance and refers to the view of the most recently
	 * created screen.
	 */
	public static TextView priceText;
	Button backButton;
	String productName = "", productPrice = "", userId = "", userPhone = "";
	String userToken = "", userAddress = "", productId = "", contactName = "", contactPhone = "";
	float priceValue = 0, pointsValue = 0;
	/**
	 * Supplies isMobileNumber for the phone check in submitExchange; it is created in onCreate
	 * before any click can arrive.
	 */
	NetworkUtils phoneValidator;

	private void initViews() {
		UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		userPhone = userPrefs.getPhoneNumber();
		userToken = PasswordEncryptor.encrypt(this);
		userAddress = userPrefs.getPoints();
		productNameText = (TextView) findViewById(R.id.ordername);
		productPriceText = (TextView) findViewById(R.id.orderprice);
		priceText = (TextView) findViewById(R.id.cpjiage);
		contactEdit = (EditText) findViewById(R.id.lianxi);
		phoneEdit = (EditText) findViewById(R.id.phoneet);
		quantityEdit = (IntegralEditText) findViewById(R.id.addandsub);
		buyLayout = (LinearLayout) findViewById(R.id.buyd);
		loadingProgress = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
	}

	/**
	 * Only the first failing check shows a toast. An empty name passes, and only a non-empty name
	 * longer than 16 characters is rejected, so 17 characters shows the length toast. The phone is
	 * checked only when it is non-empty, and the literal text "null" skips either check. If both
	 * checks pass, the confirmation dialog opens.
	 */
	final void submitExchange() {
		contactName = contactEdit.getText().toString();
		contactPhone = phoneEdit.getText().toString();
		if (contactName != null && !contactName.equals("null") && !contactName.equals("") && contactName.length() > 16) {
			Toast.makeText(IntegralExchangeActivity.this, "联系人不能大于16位", Toast.LENGTH_SHORT).show();
		} else if (contactPhone != null && !contactPhone.equals("null") && !contactPhone.equals("")
				&& !phoneValidator.isMobileNumber(contactPhone)) {
			Toast.makeText(IntegralExchangeActivity.this, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
		} else {
			showConfirmDialog();
		}
	}

	public void showConfirmDialog() {
		// A null negative listener means "取消" simply dismisses the dialog.
		new AlertDialog.Builder(this).setTitle("确认").setMessage("确认兑换商品吗？")
				.setPositiveButton("确定", new IntegralExchangeDialogConfirmListener(this)).setNegativeButton("取消", null)
				.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_exchange);
		context = this;
		// Falls back to the defaultServerAddress string resource when no "ServerAddress"
		// preference is saved.
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));
		phoneValidator = new NetworkUtils();
		initViews();
		productName = getIntent().getStringExtra("product_name");
		productPrice = getIntent().getStringExtra("product_price");
		productId = getIntent().getStringExtra("products_id");
		backButton = (Button) findViewById(R.id.backBtn);
		// 截取价格的数字
		String finalPrice = productPrice.replaceAll("分", "");
		quantityEdit.setPrice(finalPrice);
		productNameText.setText(productName);
		productPriceText.setText(productPrice);
		// The total starts as the unit price text, unit character included.
		priceText.setText(productPrice);
		buyLayout.setOnClickListener(new IntegralExchangeSubmitClickListener(this));
		backButton.setOnClickListener(new IntegralExchangeBackClickListener(this));
	}
}
