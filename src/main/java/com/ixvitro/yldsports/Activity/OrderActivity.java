package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.toosl.SwitchView;
import com.ixvitro.yldsports.util.ScreenInfoPrefs;
import com.ixvitro.yldsports.util.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写订单：游客、联系人、积分抵扣、优惠券、抵扣券、备注，提交后用支付宝付款（免费订单直接完成）
 */
public class OrderActivity extends BaseActivity {
	// 支付宝商户 PID、收款账号、商户私钥（pkcs8）、服务器异步通知地址（未随应用提供）
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER";
	public static final String SELLER = "YOUR_ALIPAY_SELLER";
	public static final String RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE_KEY";
	public static final String NOTIFY_URL = "YOUR_ALIPAY_NOTIFY_URL";

	Context context;
	SharedPreferences userPrefs;
	String userId;
	String productId, productName, sceneId, zPrice, maxDeductible, titleType, orderType;
	String preorderZcSceneId;
	// 成人数、儿童数
	String memoText, memoTextExtra;
	String contactInput, phoneNumber;
	String finalPrice, floatType, reserveNum, extraCount2, outTradeNo;
	String integralNum = "0", pointsUsed = "0";
	String couponCode = "", couponCount, couponText2;
	String deductibleText = "";
	String invoiceType = "0", invoiceHeader = "";
	String addressId, defaultAddressId, preorderNotes = "";
	// 当前游客：姓名、类型、证件号
	String extraText2, extraInfo, extraNote;
	ArrayList<String> itemList = new ArrayList<String>();
	List pendingList = new ArrayList();

	TextView productNameText, priceText, touristName, consumeText, pointsText, couponText, rebateText;
	EditText contactEdit, phoneEdit;
	EditText deductibleEdit1, deductibleEdit2, deductibleEdit3, deductibleEdit4;
	SwitchView switchView;
	View discountLayout;
	LinearLayout touristLayout, rebateLayout, remarksLayout;
	Button backButton, submitButton;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	Dialog rebateDialog;
	Dialog paymentProgress;

	Handler handler = new Handler();

	@SuppressLint("HandlerLeak")
	Handler resultHandler = new OrderPayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order);
		context = this;
		userPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		userId = new UserPrefs(getApplicationContext()).getUid();
		maxDeductible = getIntent().getStringExtra("product_maxdeductiblepoints");
		productId = getIntent().getStringExtra("product_id");
		sceneId = getIntent().getStringExtra("scene_id");
		memoText = getIntent().getStringExtra("Mtext");
		memoTextExtra = getIntent().getStringExtra("Mtexter");
		zPrice = getIntent().getStringExtra("zprice");
		productName = getIntent().getStringExtra("product_name");
		contactInput = getIntent().getStringExtra("lianxi_item");
		phoneNumber = getIntent().getStringExtra("phoneet_item");
		titleType = getIntent().getStringExtra("titlep");
		orderType = getIntent().getStringExtra("type");
		preorderZcSceneId = getIntent().getStringExtra("preorder_zcsceneid");

		backButton = (Button) findViewById(R.id.backBtn);
		productNameText = (TextView) findViewById(R.id.order_product_name);
		priceText = (TextView) findViewById(R.id.order_final_price);
		touristLayout = (LinearLayout) findViewById(R.id.order_tourist_layout);
		touristName = (TextView) findViewById(R.id.order_tourist_name);
		contactEdit = (EditText) findViewById(R.id.order_contact_et);
		phoneEdit = (EditText) findViewById(R.id.order_phone_et);
		consumeText = (TextView) findViewById(R.id.order_consume_points);
		switchView = (SwitchView) findViewById(R.id.order_points_switch);
		pointsText = (TextView) findViewById(R.id.order_points_money);
		discountLayout = findViewById(R.id.order_coupon_layout);
		couponText = (TextView) findViewById(R.id.order_coupon_count);
		rebateLayout = (LinearLayout) findViewById(R.id.order_rebate_layout);
		rebateText = (TextView) findViewById(R.id.order_rebate_money);
		remarksLayout = (LinearLayout) findViewById(R.id.order_remarks_layout);
		submitButton = (Button) findViewById(R.id.order_submit);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		paymentProgress = new ProgressDialog(this);

		productNameText.setText(productName);
		priceText.setText(zPrice);
		contactEdit.setText(contactInput);
		phoneEdit.setText(phoneNumber);
		consumeText.setText(TextUtils.isEmpty(maxDeductible) ? "0" : maxDeductible);
		pointsText.setText("-￥0.0");

		backButton.setOnClickListener(new FinishClickListener(this));
		touristLayout.setOnClickListener(new AddressClickListener(this));
		switchView.setOnStateChangedListener(new DiscountCallbackImpl(this));
		discountLayout.setOnClickListener(new UseCouponClickListener(this));
		rebateLayout.setOnClickListener(new RefreshPriceClickListener(this));
		remarksLayout.setOnClickListener(new RemarksClickListener(this));
		submitButton.setOnClickListener(new CouponConfirmClickListener(this));

		new AddressListTask2(this, context, false).execute(new String[] { userId });
		new CouponListTask2(this, context, false).execute(new String[] { userId, productId, "0", "20", "0" });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 备注、选中的游客、选中的优惠券（“券号-抵扣 x元”）由各自的界面保存
		preorderNotes = userPrefs.getString("remarkscontent", "");
		String coupon = new ScreenInfoPrefs(this).getUseCoupon();
		couponCode = coupon.contains("-抵扣") ? coupon.substring(0, coupon.indexOf("-抵扣")) : "";
		new LoadTravellersTask(this, context, false).execute(new String[] { userId });
		new FinalPriceTask2(this, context, false).execute(new String[] { productId, sceneId, memoText, memoTextExtra,
				pointsUsed, integralNum, couponCode, deductibleText });
	}

	/** 抵扣券密码输入框 */
	void showRebateDialog() {
		if (rebateDialog == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.order_rebate_dialog, null);
			deductibleEdit1 = (EditText) view.findViewById(R.id.rebate_password1);
			deductibleEdit2 = (EditText) view.findViewById(R.id.rebate_password2);
			deductibleEdit3 = (EditText) view.findViewById(R.id.rebate_password3);
			deductibleEdit4 = (EditText) view.findViewById(R.id.rebate_password4);
			view.findViewById(R.id.rebate_confirm).setOnClickListener(new CouponPasswordClickListener(this));
			view.findViewById(R.id.rebate_close).setOnClickListener(new DialogDismissClickListener(this));
			rebateDialog = new Dialog(this);
			rebateDialog.setContentView(view);
			rebateDialog.setOnDismissListener(new InputDismissListener(this));
		}
		rebateDialog.show();
	}

	/** 提交订单：确认后生成订单 */
	void submitOrder() {
		contactInput = contactEdit.getText().toString();
		phoneNumber = phoneEdit.getText().toString();
		new AlertDialog.Builder(this).setTitle("确认").setMessage("确认提交订单吗？")
				.setPositiveButton("确定", new OrderConfirmDialogListener(this))
				.setNegativeButton("取消", null).show();
	}

	/** 支付宝支付：订单信息签名后在子线程中调用支付 */
	void pay() {
		String orderInfo = buildPayParams(outTradeNo, productName, productName, finalPrice);
		String sign = rsaSign(orderInfo);
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignTypeParam();
		new Thread(new OrderAlipayRunnable(this, payInfo)).start();
		paymentProgress.show();
	}

	/** 支付宝订单信息 */
	public static String buildPayParams(String outTradeNo, String subject, String body, String price) {
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
		orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";
		orderInfo += "&subject=" + "\"" + subject + "\"";
		orderInfo += "&body=" + "\"" + body + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&notify_url=" + "\"" + NOTIFY_URL + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		return orderInfo;
	}

	/** 用商户私钥对订单信息做 RSA 签名；私钥无效（未配置）时签名失败，返回空串 */
	public static String rsaSign(String content) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT));
			PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(privateKey);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** 签名方式 */
	public static String getSignTypeParam() {
		return "sign_type=\"RSA\"";
	}
}
