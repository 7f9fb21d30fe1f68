package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

/**
 * 订单确认：查询最终价格，免费订单直接提交，其余转到在线支付
 */
public class ConfirmationActivity extends BaseActivity {
	Context context;
	String userId;
	String productId, productName, sceneId, personCount, quantity;
	String titleType, orderType, contactItem, phoneItem;
	String integral = "0", integralNum = "0", couponNo = "", deductibleText = "";
	String invoiceType = "0", invoiceHeader = "", addressId, preorderNotes, total;
	String payFee, fareType, orderNo;
	TextView cpPriceText, productNameText;
	Button backButton, submitButton;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	Dialog progressDialog;

	@SuppressLint("HandlerLeak")
	Handler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirmation);
		context = this;
		userId = new UserPrefs(getApplicationContext()).getUid();
		productId = getIntent().getStringExtra("product_id");
		productName = getIntent().getStringExtra("product_name");
		sceneId = getIntent().getStringExtra("scene_id");
		personCount = getIntent().getStringExtra("Mtext");
		quantity = getIntent().getStringExtra("Mtexter");
		titleType = getIntent().getStringExtra("titlep");
		orderType = getIntent().getStringExtra("type");
		contactItem = getIntent().getStringExtra("lianxi_item");
		phoneItem = getIntent().getStringExtra("phoneet_item");
		preorderNotes = getIntent().getStringExtra("preorder_notes");
		total = getIntent().getStringExtra("total");

		backButton = (Button) findViewById(R.id.backBtn);
		productNameText = (TextView) findViewById(R.id.confirmation_product_name);
		cpPriceText = (TextView) findViewById(R.id.confirmation_price);
		submitButton = (Button) findViewById(R.id.confirmation_submit);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		progressDialog = new ProgressDialog(this);
		productNameText.setText(productName);

		backButton.setOnClickListener(new ConfirmationCloseListener(this));
		submitButton.setOnClickListener(new PriceQueryClickListener(this));
	}

	/** 免费订单：确认后直接生成订单 */
	void showConfirmDialog() {
		new AlertDialog.Builder(this).setTitle("确认").setMessage("确认提交订单吗？")
				.setPositiveButton("确定", new OrderSubmitDialogListener(this))
				.setNegativeButton("取消", null).show();
	}
}
