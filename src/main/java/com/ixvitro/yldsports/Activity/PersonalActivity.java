package com.ixvitro.yldsports.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.ProgressWheel;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.ArrayList;

/**
 * 个人资料：头像、昵称、手机、邮箱、性别、生日、地址、兴趣爱好
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {
	String userId;
	String avatarUrl;
	String phoneNumber;
	String interests = "";
	ArrayList<String> interestList = new ArrayList<String>();
	String birthYearText, birthMonthText, birthDayText;
	int birthYear = 1990, birthMonth = 7, birthDay = 20;
	View loadingView;
	ProgressWheel loadingSpinner;
	ImageView avatarView;
	DisplayImageOptions defaultAvatar;
	TextView nicknameView, phoneView, emailView, birthdayView;
	EditText addressView;
	Spinner genderSpinner;
	ListView interestListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal);
		userId = new UserPrefs(getApplicationContext()).getUid();
		defaultAvatar = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.unlogin_avatar)
				.showImageForEmptyUri(R.drawable.unlogin_avatar).showImageOnFail(R.drawable.unlogin_avatar).build();
		loadingView = findViewById(R.id.loadingProgress);
		loadingSpinner = (ProgressWheel) findViewById(R.id.loadingSpinner);
		avatarView = (ImageView) findViewById(R.id.personal_avatar);
		nicknameView = (TextView) findViewById(R.id.personal_nickname);
		phoneView = (TextView) findViewById(R.id.personal_phone);
		emailView = (TextView) findViewById(R.id.personal_email);
		birthdayView = (TextView) findViewById(R.id.personal_birthday);
		addressView = (EditText) findViewById(R.id.personal_address);
		genderSpinner = (Spinner) findViewById(R.id.personal_gender);
		interestListView = (ListView) findViewById(R.id.personal_interests);
		genderSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				new String[] { "男", "女" }));
		findViewById(R.id.backBtn).setOnClickListener(this);
		findViewById(R.id.personal_save).setOnClickListener(this);
		findViewById(R.id.personal_interest_edit).setOnClickListener(this);
		avatarView.setOnClickListener(this);
		nicknameView.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		emailView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new UserInfoQueryTask(this, this, true).execute(userId);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.backBtn:
				finish();
				break;
			case R.id.personal_save:
				new UserInfoUpdateTask(this, this).execute(userId,
						genderSpinner.getSelectedItemPosition() == 0 ? "M" : "F",
						birthdayView.getText().toString(), addressView.getText().toString().trim(), interests);
				break;
			case R.id.personal_avatar:
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
				break;
			case R.id.personal_nickname:
				startActivity(new Intent(this, ModifyNameActivity.class));
				break;
			case R.id.personal_phone:
				intent = new Intent(this, PhonenumberActivity.class);
				intent.putExtra("user_phonenumber", phoneNumber);
				startActivity(intent);
				break;
			case R.id.personal_email:
				intent = new Intent(this, EmailActivity.class);
				intent.putExtra("UID", userId);
				startActivity(intent);
				break;
			case R.id.personal_interest_edit:
				intent = new Intent(this, AvocationActivity.class);
				intent.putExtra("UID", userId);
				intent.putExtra("UserGender", genderSpinner.getSelectedItemPosition() == 0 ? "M" : "F");
				intent.putExtra("UserBirthday", birthdayView.getText().toString());
				intent.putExtra("UserAddress", addressView.getText().toString().trim());
				intent.putStringArrayListExtra("Avocation", interestList);
				startActivity(intent);
				break;
			case R.id.personal_birthday:
				if (birthYearText != null) {
					birthYear = Integer.parseInt(birthYearText);
					birthMonth = Integer.parseInt(birthMonthText) - 1;
					birthDay = Integer.parseInt(birthDayText);
				}
				new DatePickerDialog(this, new PersonalDateSetListener(this), birthYear, birthMonth, birthDay).show();
				break;
			default:
				break;
		}
	}

	/** 显示选择的生日 */
	void updateBirthdayView() {
		birthYearText = String.valueOf(birthYear);
		birthMonthText = String.valueOf(birthMonth + 1);
		birthDayText = String.valueOf(birthDay);
		birthdayView.setText(birthYearText + "-" + birthMonthText + "-" + birthDayText);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			try {
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
				avatarView.setImageBitmap(bitmap);
				new AvatarUploadTask(this).execute(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
