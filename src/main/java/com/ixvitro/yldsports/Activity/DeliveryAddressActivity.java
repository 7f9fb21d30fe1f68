/*
 * Shows the delivery-address form. onCreate loads the server address, the user id and the user
 * name from preferences, and the fields of an existing address from intent extras, then calls
 * initViews. When an address extra is present, the screen shows it read-only: the region row and
 * the save button are hidden, and the detail and zip fields are filled in. A user-info task is
 * started with the uid in both cases. start has the public void (View) form that android:onClick
 * in a layout requires, and it opens the region picker, which writes into selectAddressEdit.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.wheel.AreaPickerPopup;

public class DeliveryAddressActivity extends BaseActivity {
	Button backButton,submitButton;
	String userId, userName;		///获取本地用户信息
	private String serverAddress;	//获取服务器地址
	Context context;	
	String recipients,address,zipCode,phoneNumber,addressUserId,addressId, userPhone;   //传递信息
	RelativeLayout loadingLayout;	//进度条
	ProgressWheel loadingSpinner;
	EditText selectAddressEdit,detailAddressEdit,zipEdit;  	//选择地区 详细地区id  邮政编码
	/**
	 * Both start empty rather than null.
	 */
	String addressHint="",nameHint="";  //选择地区初始值为空
	LinearLayout mainLayout,selectAddressLayout;//主布局 选择地区布局
	CheckBox defaultCheck;									//默认地址
	/**
	 * Holds the checked state of defaultCheck.
	 */
	boolean isDefault;  									//默认地址 选中状态
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delivery_address);
		context=this;		
        serverAddress=MainActivity.getSharedPref(context, "ServerAddress", getString(R.string.defaultServerAddress));		//获取服务器地址
		UserPrefs userPrefs = new UserPrefs(getApplicationContext()); 	//获取本地存储id
		userId=userPrefs.getUid();
		userName=userPrefs.getUserName();
		// Each of these extras is null when the caller did not put it.
		addressId=getIntent().getStringExtra("useraddress_id");			//传递地址id
		addressUserId=getIntent().getStringExtra("useraddress_userid"); //用户id
		recipients=getIntent().getStringExtra("useraddress_recipients"); //收件人
		address=getIntent().getStringExtra("useraddress_address");  //地址
		phoneNumber=getIntent().getStringExtra("useraddress_phonenumber"); //手机号码
		zipCode=getIntent().getStringExtra("useraddress_zipcode");   //邮编
		userPhone=getIntent().getStringExtra("user_phonenumber"); //用户手机号码		
		initViews();	
	}
	private void initViews() {
		selectAddressEdit=(EditText)findViewById(R.id.xuanaddress);		//选择地址编辑框控件赋值~~!		选择地址编辑框  调用AreaPicker 选择地区控件
		// TYPE_NULL keeps the soft keyboard from opening; this field is filled by the region
		// picker.
		selectAddressEdit.setInputType(InputType.TYPE_NULL);
		backButton=(Button)findViewById(R.id.backBtn);					
		detailAddressEdit=(EditText)findViewById(R.id.xiangaddress);	//详细地址   
		zipEdit=(EditText)findViewById(R.id.ems);    //邮政编码
		mainLayout=(LinearLayout)findViewById(R.id.mainlayout);
		selectAddressLayout=(LinearLayout)findViewById(R.id.xuanaddressl); //选择地址所以布局
		loadingLayout=(RelativeLayout)findViewById(R.id.loadingProgress); //添加地址信息显示赋值控件~~!
		loadingSpinner=(ProgressWheel)findViewById(R.id.loadingSpinner);
		defaultCheck=(CheckBox)findViewById(R.id.sdefault);
		submitButton=(Button)findViewById(R.id.baocuend);		    //保存按钮
		// Only null is checked, so an empty address string still switches the screen to display
		// mode.
		if(address!=null){
			selectAddressLayout.setVisibility(View.GONE);			//选择地址区域隐藏
			submitButton.setVisibility(View.GONE);
			detailAddressEdit.setText(address);						//修改地址填充
			// zipCode may be null here if only the address extra was passed.
			zipEdit.setText(zipCode);
		}
		// Runs whether the screen is in add mode or display mode.
		new UserInfoTask(this,context).execute(new String[]{userId});						//获取用户所以信息
		submitButton.setOnClickListener(new AddressSubmitListener(this));		//添加地址信息  保存监听
		backButton.setOnClickListener(new AddressManageListener(this));
	}
	private void showAreaPicker(View parent) {																	// 选择地区 控件嵌入~!
		// The window is full width and sized to its content; it is given the main layout as its
		// initial content view.
		PopupWindow window = new PopupWindow(findViewById(R.id.mainlayout), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is what lets the popup close on outside touches.
		window.setBackgroundDrawable(new BitmapDrawable(getResources()));
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_area, null);
		// A new picker is made on each call and replaces the one held in areaPicker.
		areaPicker = new AreaPickerPopup(getApplicationContext(), window, layout);
		areaPicker.show(selectAddressEdit);
	}
	public void start(View view) {showAreaPicker(view);}// 选择地区start
	/**
	 * Holds the most recently opened picker.
	 */
	private AreaPickerPopup areaPicker;
}
