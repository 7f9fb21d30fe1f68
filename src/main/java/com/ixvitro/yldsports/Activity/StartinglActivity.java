/*
 * Takes a registration order for one product. onCreate reads the product name, id, price and scene
 * id from the intent and starts a CompetitionDetailTask with the product id plus a
 * ProductDetailTask. `selectedItems` holds one HashMap per entrant: the number input grows or
 * shrinks it through onNumberChanged, and results returned with code 2001 fill slots through
 * updateItem. pay() builds an order string with OrderActivity helpers, signs it, URL-encodes the
 * signature and runs PayRunnable on a new thread. `priceView`, `listView`, `cachedPrice` and
 * `cachedId` are static, so every new instance overwrites them.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.StartinglEditText;
import com.ixvitro.yldsports.toosl.TextNumberChangeListener;
import com.ixvitro.yldsports.util.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class StartinglActivity extends BaseActivity implements TextNumberChangeListener {

	Context context;
	Button backButton;
	String productName;
	String productId;
	String productPrice;
	ArrayList items;
	private String serverAddress;
	ArrayList checkedItems;
	HashMap itemMap;
	EditText contactNumInput;
	EditText urgentContactInput;
	CheckBox agreeCheck;
	TextView agreementView;
	public static TextView priceView;
	public static ListView listView;
	ArrayList selectedList = new ArrayList();
	NetworkUtils inputHelper;
	ArrayList selectedItems;
	LinearLayout nextStepLayout;
	StartinglEditText numberInput;
	String userToken;
	String sceneId;
	String orderId;
	JSONObject orderJson ;
	
	public static String cachedPrice;
	public static String cachedId;
	
	/**信息json每一项对应的数据*/
	public void updateItem(int position,HashMap data){
		selectedItems.set(position, data);
	}

	@Override
	public void onNumberChanged(int num, boolean isAdd) {
		if (isAdd) {
			HashMap sceneMap = new HashMap();
			selectedItems.add(sceneMap);
		} else {
			selectedItems.remove(selectedItems.size() - 1);
		}

	}
	
	public void showPayConfirm(){
		// The positive button runs ConfirmDialogListener; the negative button has no listener and
		// only dismisses the dialog.
		new AlertDialog.Builder(this)
				.setTitle("确认支付吗？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定",new ConfirmDialogListener(this))
				.setNegativeButton("取消",null)
				.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2001:
			// Both the request code and the result code must be 2001. "s_id" is parsed as an
			// integer index into `selectedItems`, so "0" replaces the first slot and a non-numeric
			// value throws NumberFormatException.
			if(resultCode==2001) {
				Bundle bundle = data.getExtras();
				String s_id = bundle.getString("s_id");
				HashMap hashMap = (HashMap) bundle.getSerializable("hashMap");
				
				updateItem(Integer.valueOf(s_id), hashMap);
				
				
				Log.d("17DONG", "data: " + selectedItems);
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starting);
		
		context = this;
		// Created first, because onNumberChanged and updateItem both use this list.
		selectedItems=new ArrayList();
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));

		inputHelper = new NetworkUtils();
		UserPrefs mUserPrefs =  new UserPrefs(context.getApplicationContext());
		// The user's uid from UserPrefs is kept as the token.
		userToken = mUserPrefs.getUid();
		
		productName = getIntent().getStringExtra("product_name");
		productId = getIntent().getStringExtra("products_id");
		productPrice = getIntent().getStringExtra("product_price");
		sceneId = getIntent().getStringExtra("scene_id");

		backButton = (Button) findViewById(R.id.backBtn);
		listView = (ListView) findViewById(R.id.starting);

		agreeCheck = (CheckBox) findViewById(R.id.check);
		urgentContactInput = (EditText) findViewById(R.id.Urgent_tv);
		contactNumInput = (EditText) findViewById(R.id.Contactnum_tv);
		agreementView = (TextView) findViewById(R.id.cansaxieyi);
		priceView = (TextView) findViewById(R.id.cpjiage);
		
		agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		nextStepLayout = (LinearLayout) findViewById(R.id.xiayibu);

		CompetitionDetailTask task = new CompetitionDetailTask(this, context);
		task.execute(new String[] { productId });

		numberInput = (StartinglEditText) findViewById(R.id.startingsub);
		// Registers this activity so that changes in the number field call onNumberChanged.
		numberInput.setTextNumberChangeListener(this);

		items = new ArrayList();
		itemMap = new HashMap();
		checkedItems = new ArrayList();

		AdapterView.OnItemClickListener listener = new RegistrationItemClickListener2(
				this);
		listView.setOnItemClickListener(listener);

		backButton.setOnClickListener(new StartingFinishListener(this));
		nextStepLayout.setOnClickListener(new SubmitClickListener3(this));
		
		ProductDetailTask productTask = new ProductDetailTask(this, context, false);
		productTask.execute();
	}
	
	/**
	 * The `handler` field wraps PayResultHandler3 and `payHandler` wraps CompetitionDetailHandler;
	 * go by the class, not the field name.
	 */
	@SuppressLint("HandlerLeak") 
    Handler handler = new PayResultHandler3(this); 
	
	@SuppressLint("HandlerLeak") 
    Handler payHandler = new CompetitionDetailHandler(this); 
	
	public void pay( ){
		// `payAmount` and `orderId` are not set in this method, so they must be set before pay()
		// is called. The product name is passed as both of the first two text arguments.
		String orderInfo = OrderActivity.buildPayParams(payAmount, productName, productName, orderId);
		String sign = OrderActivity.rsaSign(orderInfo);
		try {
			// If encoding fails, the raw signature is kept; in practice UTF-8 is always available
			// on the JVM.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The result has the form orderInfo&sign="<encoded sign>"&<sign type param>.
		String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ OrderActivity.getSignTypeParam();
		
		Runnable payRunnable = new PayRunnable(this,payInfo);
		// The payment call runs on its own thread rather than the UI thread.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	String payTitle;
	String payAmount;
}
