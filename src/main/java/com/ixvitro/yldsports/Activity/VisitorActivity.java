/*
 * Shows a form for a traveller: a name, a certificate number and two spinners filled from array
 * resources. When the caller passes a traveller name, the form shows that traveller's stored
 * values and hides the submit button. Otherwise it starts empty, for new entry through
 * VisitorSubmitListener. The server address is read from shared preferences, with a string
 * resource as the default.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.toosl.ProgressWheel;

public class VisitorActivity extends BaseActivity {
	Context context;
	private String serverAddress;
	NetworkUtils helper;
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;
	private ArrayAdapter adultAdapter;
	private ArrayAdapter certificateAdapter;
	EditText nameEdit;
	EditText idEdit;
	Spinner adultSpinner;
	Spinner certificateSpinner;
	Button submitButton;
	Button backButton;
	int selectedIndex;
	String uid = "";
	String remark = "";
	String extra = "";
	String extraText = "";
	String travellerName;
	String travellerType;
	String idCardNo;
	String userTravellerId;
	String userTravellerUserId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visitor);
		context = this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		helper = new NetworkUtils();
		// All of these extras are read as strings and may be null when the screen opens for a new
		// traveller.
		uid = getIntent().getStringExtra("UID");
		userTravellerId = getIntent().getStringExtra("usertraveller_id");
		userTravellerUserId = getIntent().getStringExtra("usertraveller_userid");
		travellerName = getIntent().getStringExtra("usertraveller_name");
		travellerType = getIntent().getStringExtra("usertraveller_type");
		idCardNo = getIntent().getStringExtra("usertraveller_idcardno");
		
		nameEdit = (EditText) findViewById(R.id.nameyou);
		idEdit = (EditText) findViewById(R.id.Certificates);
		adultSpinner = (Spinner) findViewById(R.id.adult);
		certificateSpinner = (Spinner) findViewById(R.id.certificatesl);
		backButton = (Button) findViewById(R.id.backBtn);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		submitButton = (Button) findViewById(R.id.baocuend);
		adultAdapter = ArrayAdapter.createFromResource(this, R.array.adulty,
				android.R.layout.simple_spinner_item);
		certificateAdapter = ArrayAdapter.createFromResource(this,
				R.array.certificatesy, android.R.layout.simple_spinner_item);
		adultAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		certificateAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adultSpinner.setAdapter(adultAdapter);
		certificateSpinner.setAdapter(certificateAdapter);
		adultSpinner.setVisibility(View.VISIBLE);
		certificateSpinner.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(new VisitorSubmitListener(this));
		backButton.setOnClickListener(new VisitorAddressClickListener(this));
		// Only the name decides between view and new-entry mode; in view mode the type must then
		// parse as an integer.
		if (travellerName != null ) {
			submitButton.setVisibility(View.GONE);
			int type =  Integer.parseInt(travellerType);
			nameEdit.setText(travellerName);
			idEdit.setText(idCardNo);
			// Types start at 1 and spinner positions at 0, so type "2" selects the second entry.
			adultSpinner.setSelection(type-1);
			
		}

	}
}
