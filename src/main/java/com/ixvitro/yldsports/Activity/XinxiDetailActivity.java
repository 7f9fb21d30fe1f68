/*
 * Detail screen for one message. It reads the title, type code, time and content from intent
 * extras, reformats the time, and fills in the header, body and type icon.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.TextFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XinxiDetailActivity extends BaseActivity {
	ImageView iconView;
	TextView nameView;
	TextView typeView;
	TextView timeView;
	TextView contentView;
	Button backButton;
	String title;
	String type;
	String time;
	String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinxixiang);
		// Both formats use the default locale. The incoming time must match the input pattern
		// exactly, or parsing fails.
		inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		outputFormat = new SimpleDateFormat("MM/dd  HH:mm", Locale.getDefault());
		title = getIntent().getStringExtra("XinName");
		type = getIntent().getStringExtra("xileixing");
		time = getIntent().getStringExtra("xidata");

		try {
			Date date = inputFormat.parse(time);
			// Reformatting drops the year and seconds and keeps month/day and hour:minute,
			// separated by two spaces.
			time = outputFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			// If parsing fails, the time view is left blank instead of showing the raw string.
			time = "";
		}

		content = getIntent().getStringExtra("messagecontent");
		iconView = (ImageView) findViewById(R.id.xinimg);
		nameView = (TextView) findViewById(R.id.xxiname);
		typeView = (TextView) findViewById(R.id.xileixing);
		contentView = (TextView) findViewById(R.id.message_content);
		timeView = (TextView) findViewById(R.id.xidata);
		backButton = (Button) findViewById(R.id.backBtn);
		nameView.setText(title);
		timeView.setText(time);
		String formattedContent = TextFormatter.format(content);

		if (TextUtils.isEmpty(formattedContent)) {
			// Null or empty formatted content is shown as "无".
			formattedContent = "无";
		}

		contentView.setText(formattedContent);
		// Type codes "1", "2" and "3" choose the label and icon. Any other value, including null,
		// leaves both as the layout sets them.
		if ("1".equals(type)) {
			typeView.setText("推荐");
			iconView.setImageResource(R.drawable.notif_recommend);
		} else if ("2".equals(type)) {
			typeView.setText("通知");
			iconView.setImageResource(R.drawable.notif_system);
		} else if ("3".equals(type)) {
			typeView.setText("联赛");
			iconView.setImageResource(R.drawable.notif_siysl);
		}
		backButton.setOnClickListener(new BackClickListener4(this));
	}

	/**
	 * Both formats are assigned at the start of onCreate, before their only use.
	 */
	private SimpleDateFormat inputFormat;
	private SimpleDateFormat outputFormat;

}
