/*
 * Lets the user build a list of hobbies from a fixed set, shown in two grids. onCreate reads the
 * user id, gender, birthday, address and the current "Avocation" list from the intent, and fills
 * allHobbies from hobbyNames. Each grid gets an AvocationAdapter, flagged "n" for the full set and
 * "y" for the selected list. Clicks in the full grid go to an add listener and clicks in the
 * selected grid go to a remove listener. The save and back buttons get their own listeners, each
 * holding this activity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;

import java.util.ArrayList;

public class AvocationActivity extends BaseActivity {
	Context context;
	private String serverAddress = "";
	String uid = "";
	String gender = "";
	String birthday = "";
	String address = "";
	/**
	 * Five built-in hobby labels that make up the choices in the full grid.
	 */
	String[] hobbyNames = { "足球", "篮球", "网球", "游泳","太极" };
	ArrayList allHobbies, selectedInterests;
	GridView allGrid, selectedGrid;
	Button saveButton, backButton;
	String joinedInterests = "", interestText = "";
	RelativeLayout loadingLayout;
	ProgressWheel loadingSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avocation);
		context = this;
		serverAddress = MainActivity.getSharedPref(context, "ServerAddress",
				getString(R.string.defaultServerAddress));
		uid = getIntent().getStringExtra("UID");
		gender = getIntent().getStringExtra("UserGender");
		birthday = getIntent().getStringExtra("UserBirthday");
		address = getIntent().getStringExtra("UserAddress");
		selectedInterests = new ArrayList();
		// Replaces the empty list made on the line above with the intent's list, which is null if
		// the extra is missing.
		selectedInterests = getIntent().getStringArrayListExtra("Avocation");
		allHobbies = new ArrayList();
		// Copies each name, in order, into allHobbies.
		for(int i=0;i<hobbyNames.length;i++)
		allHobbies.add(hobbyNames[i]);
		selectedGrid = (GridView) findViewById(R.id.avocationy);
		allGrid = (GridView) findViewById(R.id.avocation);
		backButton = (Button) findViewById(R.id.backBtn);
		saveButton = (Button) findViewById(R.id.baocuen);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);

		AvocationAdapter Mylike = new AvocationAdapter(this, allHobbies, "n");
		AvocationAdapter Noset = new AvocationAdapter(this, selectedInterests,
				"y");

		allGrid.setAdapter(Mylike);
		selectedGrid.setAdapter(Noset);
		allGrid.setOnItemClickListener(new AvocationAddListener(this));

		selectedGrid.setOnItemClickListener(new AvocationRemoveListener(this));
		saveButton.setOnClickListener(new AvocationSubmitListener(this));
		backButton.setOnClickListener(new AvocationCloseListener(this));

	}

}
