/*
 * Shows either the user's visitor list or the delivery address list on one screen, chosen by the
 * "tab" intent extra. onCreate reads the server address and the user id, takes the tab, choice,
 * user name and phone extras, and binds the views. For the chosen mode it then sets the title, the
 * empty-list hint and the label of the add link, and starts the matching background list task with
 * the user id. The add link and the back button get listener objects that receive this activity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.AddressAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserAddress;
import com.ixvitro.yldsports.util.UserPrefs;
import com.ixvitro.yldsports.util.UserTraveller;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity {
	private Context context;
	/**
	 * Filled in onCreate from the "ServerAddress" shared preference, falling back to the
	 * defaultServerAddress string resource.
	 */
	private String serverAddress = "";
	SharedPreferences sharedPrefs;
	String birthday;
	String userName = "";
	String userPhone = "";
	String sex;
	String homeAddress;
	String userId = "";
	String choice = "";
	String tabName = "";
	String dealer;
	TextView addAddressView, titleView, emptyView;
	Button backButton;
	ListView addressListView;
	List addresses, visitors;
	String district;
	AddressAdapter addressAdapter;
	ArrayList<UserAddress> addressList;
	ArrayList<UserTraveller> selectedList;
	String travellerId, travellerName, travellerType, idCardNo, selectedPosition;

	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address);
		context = this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		sharedPrefs = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		addresses = new ArrayList();
		visitors = new ArrayList();
	
		

		final UserPrefs userPrefs = new UserPrefs(getApplicationContext());
		userId = userPrefs.getUid();
		addressList = new ArrayList();
		selectedList = new ArrayList();
		// This is null when the launching intent has no "tab" extra; the null check below sends
		// that case to the address branch.
		tabName = getIntent().getStringExtra("tab");
		choice = getIntent().getStringExtra("Choice");
		userName = getIntent().getStringExtra("user_name");
		userPhone = getIntent().getStringExtra("user_phonenumber");
		addAddressView = (TextView) findViewById(R.id.xinaddress);
		titleView = (TextView) findViewById(R.id.titlepname);
		emptyView = (TextView) findViewById(R.id.emptyView);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		backButton = (Button) findViewById(R.id.backBtn);
		addressListView = (ListView) findViewById(R.id.addresslist);
		// Only the exact value "y" selects visitor mode. Any other value, including null, shows
		// delivery addresses.
		if (tabName != null && tabName.equals("y")){

			emptyView.setText(context.getString(R.string.youvisitor));
			// With an empty view set, the list shows the hint text whenever its adapter has no
			// rows.
			addressListView.setEmptyView(emptyView);
			titleView.setText(context.getString(R.string.youke));
			addAddressView.setText(R.string.xinyouke);
			TravellerListTask TravTask = new TravellerListTask(this, context,
					true);
			// The task's only argument is the user id, which is read from UserPrefs above, so this
			// call must stay after that read.
			TravTask.execute(new String[] { userId });
			addAddressView.setOnClickListener(new AddressToVisitorListener(this));
		}else {

			emptyView.setText(context.getString(R.string.shuoaddress));
			addressListView.setEmptyView(emptyView);
			titleView.setText(context.getString(R.string.shouh));
			addAddressView.setText(R.string.xinaddress);
			AddressListTask addTask = new AddressListTask(this, context,
					true);
			addTask.execute(new String[] { userId });
			// The add link's listener depends on the mode: visitors and delivery addresses each
			// get their own listener class.
			addAddressView.setOnClickListener(new DeliveryAddressClickListener(this));

		}

		backButton.setOnClickListener(new AddressBackListener(this));

	}
}
