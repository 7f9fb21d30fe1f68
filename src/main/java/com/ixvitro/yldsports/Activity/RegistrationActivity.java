package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.FormFieldAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.util.RegistrationForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 报名表：填写一名参赛者的资料
 */
public class RegistrationActivity extends BaseActivity {
	Context context;
	TextView titleText;
	Button cancelButton;
	View submitButton;
	ListView listView;
	ImageView imageView;
	int selectedIndex;
	String serverId;
	String productId;
	HashMap formValues;
	List formFields = new ArrayList();
	FormFieldAdapter formAdapter;
	NetworkUtils validator;

	@SuppressLint("HandlerLeak")
	Handler handler = new RegistrationHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration);
		context = this;
		validator = new NetworkUtils();

		Bundle bundle = getIntent().getExtras();
		serverId = bundle.getString("s_id");
		productId = bundle.getString("products_id");
		formValues = (HashMap) bundle.getSerializable("HashMap");

		titleText = (TextView) findViewById(R.id.project_title);
		cancelButton = (Button) findViewById(R.id.backBtn);
		submitButton = findViewById(R.id.submit);
		listView = (ListView) findViewById(R.id.registration_list);
		titleText.setText(bundle.getString("staName"));

		cancelButton.setOnClickListener(new RegistrationCancelListener(this));
		listView.setOnItemClickListener(new RegistrationItemClickListener(this));

		new RegistrationFormTask(this, context).execute(new String[] { productId });
	}

	// 从相册选一张图片
	void chooseImage() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				imageView.setImageBitmap(bitmap);
				formAdapter.getAnswers().put(((RegistrationForm) formFields.get(selectedIndex)).getName(), bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
