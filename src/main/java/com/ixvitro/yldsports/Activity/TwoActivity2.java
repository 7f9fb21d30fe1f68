/*
 * Shows a full-screen pager of images whose list arrives in the "imagesRes" extra. Without a
 * "mark" extra, the pager opens at the page given by "Indexes". With a "mark", that text becomes
 * the title and the top bar gets another background. onCreate reads the extras before building
 * views, since setupViews uses them.
 */
package com.ixvitro.yldsports.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.zoom.ViewPagerFixed;

import java.util.ArrayList;

public class TwoActivity2 extends Activity {
	ViewPager imagePager;
	ArrayList imageList;
	SharePopupWindow imageAdapter;
	private RelativeLayout topView;
	private TextView titleText;
	protected String subtitle;
	Button backButton;
	private String mark;
	String indexes;

	/**
	 * Built with the activity at field-initialisation time, before onCreate has run.
	 */
	View.OnClickListener backClickListener = new SharePopupClickListener(this);

	private void readIntentExtras() {
		imageList = new ArrayList();
		imageList = this.getIntent().getStringArrayListExtra("imagesRes");
		indexes = this.getIntent().getStringExtra("Indexes");
		mark = getIntent().getStringExtra("mark");
	}

	private void setupViews() {
		imagePager = new ViewPagerFixed(this);
		topView = (RelativeLayout) this.findViewById(R.id.top_view);
		// The pager used is the one from the layout, so the adapter is attached to that view.
		imagePager = (ViewPager) this.findViewById(R.id.viewPagerha);
		titleText = (TextView) this.findViewById(R.id.Details_title);
		backButton = (Button) this.findViewById(R.id.backBtn);
		backButton.setOnClickListener(new TwoActivityCloseClickListener(this));
		imagePager.setFocusable(true);
		imagePager.setAdapter(new AlbumPagerAdapter(this, this, imageList)); // 添加适配器
		// When no mark is given, "Indexes" must hold an integer page number, or Integer.valueOf
		// throws.
		if (!hasMark()) {
			imagePager.setCurrentItem(Integer.valueOf(this.indexes));
		}
	}

	/**
	 * Null and empty both count as no mark.
	 */
	final boolean hasMark() {
		return !TextUtils.isEmpty(mark);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.ixvitro.yldsports.R.layout.two);
		readIntentExtras();
		setupViews();

		if (hasMark()) {
			titleText.setText(mark);
			topView.setBackgroundResource(R.color.siysl_tab_baground2);
		}
	}
}
