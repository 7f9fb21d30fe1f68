package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.Md5Helper;
import com.ixvitro.yldsports.toosl.PayResultChecker;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 在线支付：选择支付宝、微信或连连支付
 */
public class OnlineActivity extends BaseActivity {
	// 连连支付商户号（未随应用提供）
	private static final String LLPAY_PARTNER = "YOUR_LLPAY_PARTNER";

	Context context;
	String userId;
	String orderId, orderName, finalPrice, title, payType;
	String productId, sceneId, quantity, integral, lianxiItem, phoneetItem, couponId;
	String invoiceType, invoiceHeader, addressId, deductibleText, preorderNotes;
	String zcId, preorderZcSceneId;
	String competition, orderDetails;
	// 支付方式：Alipay / WeChat
	String preorderSceneId;
	Dialog progressDialog;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	Button backButton;
	TextView orderNameText, priceText;
	LinearLayout alipayLayout, wechatLayout, llpayLayout;

	@SuppressLint("HandlerLeak")
	Handler resultHandler = new PayResultHandler2(this);

	@SuppressLint("HandlerLeak")
	Handler serverHandler = new PayQueryHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online);
		context = this;
		userId = new UserPrefs(getApplicationContext()).getUid();
		orderName = getIntent().getStringExtra("orderName");
		orderId = getIntent().getStringExtra("order_id");
		finalPrice = getIntent().getStringExtra("final_price");
		competition = getIntent().getStringExtra("Competition");
		orderDetails = getIntent().getStringExtra("OederDetails");
		productId = getIntent().getStringExtra("product_id");
		quantity = getIntent().getStringExtra("rnum");
		sceneId = getIntent().getStringExtra("scene_id");
		integral = getIntent().getStringExtra("zintegral");
		lianxiItem = getIntent().getStringExtra("lianxi_item");
		deductibleText = getIntent().getStringExtra("deductibleTv");
		phoneetItem = getIntent().getStringExtra("phoneet_item");
		couponId = getIntent().getStringExtra("CouponId");
		invoiceType = getIntent().getStringExtra("invoicetype");
		addressId = getIntent().getStringExtra("address_id");
		invoiceHeader = getIntent().getStringExtra("invoiceheader");
		title = getIntent().getStringExtra("titlep");
		payType = getIntent().getStringExtra("typeo");
		preorderNotes = getIntent().getStringExtra("preorder_notes");
		zcId = getIntent().getStringExtra("zc_id");
		preorderZcSceneId = getIntent().getStringExtra("preorder_zcsceneid");

		backButton = (Button) findViewById(R.id.backBtn);
		orderNameText = (TextView) findViewById(R.id.online_order_name);
		priceText = (TextView) findViewById(R.id.online_final_price);
		alipayLayout = (LinearLayout) findViewById(R.id.online_alipay);
		wechatLayout = (LinearLayout) findViewById(R.id.online_wechat);
		llpayLayout = (LinearLayout) findViewById(R.id.online_llpay);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		progressDialog = new ProgressDialog(this);
		orderNameText.setText(orderName);
		priceText.setText("￥" + finalPrice);

		backButton.setOnClickListener(new CloseClickListener2(this));
		alipayLayout.setOnClickListener(new AlipayOptionClickListener(this));
		wechatLayout.setOnClickListener(new WeChatOptionClickListener(this));
		llpayLayout.setOnClickListener(new PayClickListener(this));
	}

	/** 确认付款：确定后（需要时先生成订单）按所选方式支付 */
	void confirmAlipayPay() {
		new AlertDialog.Builder(this).setTitle("确认").setMessage("确认支付￥" + finalPrice + "吗？")
				.setPositiveButton("确定", new ConfirmOrderDialogListener(this))
				.setNegativeButton("取消", null).show();
	}

	/** 支付宝支付：向服务端取支付参数（tool=alipay），结果交给 resultHandler */
	void pay() {
		new WechatPaymentTask(this).execute(orderName, finalPrice, orderId, "alipay");
	}

	/** 微信支付：向服务端取预支付参数（tool=wechat），结果交给 resultHandler */
	void startWeChatPay() {
		new WechatPaymentTask(this).execute(orderName, finalPrice, orderId, "wechat");
	}

	/** 显示支付出错信息，确定后关闭界面 */
	void showPayResult(String message) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
				.setPositiveButton("确定", new FinishDialogListener(this)).show();
	}

	/** 连连支付订单，按参数名排序后用 MD5 签名 */
	Map<String, String> buildPayOrder() {
		Map<String, String> order = new TreeMap<String, String>();
		order.put("oid_partner", LLPAY_PARTNER);
		order.put("busi_partner", "101001");
		order.put("no_order", orderId);
		order.put("dt_order", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		order.put("name_goods", orderName);
		order.put("money_order", finalPrice);
		order.put("user_id", userId);
		order.put("sign_type", "MD5");
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> entry : order.entrySet()) {
			if (content.length() > 0) {
				content.append("&");
			}
			content.append(entry.getKey()).append("=").append(entry.getValue());
		}
		order.put("sign", Md5Helper.getInstance().sign(content.toString(), PayResultChecker.MD5_KEY));
		return order;
	}
}
