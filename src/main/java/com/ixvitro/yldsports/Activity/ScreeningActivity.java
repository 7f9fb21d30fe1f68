package com.ixvitro.yldsports.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选: 列出某个筛选条件(mark)的选项和全部商家, 选中后存入 screenInfo 并返回
 */
public class ScreeningActivity extends BaseActivity {
	Button backButton;
	TextView titleView;
	ListView filterList, vendorListView;
	String type, filterType, title;
	ArrayList items;
	ArrayList vendorNames;
	List vendorIds;

	// 年龄代码转成显示的文字
	final String toDisplayAge(String age) {
		String label = "";
		if (age.equals("0")) {
			label = getString(R.string.buxian);
		} else if (age.equals("1")) {
			label = getString(R.string.xqian);
		} else if (age.equals("2")) {
			label = getString(R.string.xiaox);
		} else if (age.equals("3")) {
			label = getString(R.string.czhong);
		} else if (age.equals("4")) {
			label = getString(R.string.gzhong);
		} else if (age.equals("5")) {
			label = getString(R.string.cher);
		}
		return label;
	}

	// 旅游类型代码转成显示的文字
	final String toDisplayPtype(String ptype) {
		String label = "";
		if (ptype.equals("0")) {
			label = getString(R.string.tocan);
		} else if (ptype.equals("1")) {
			label = getString(R.string.zyxin);
		} else if (ptype.equals("2")) {
			label = getString(R.string.gtyou);
		} else if (ptype.equals("3")) {
			label = getString(R.string.zzuyou);
		}
		return label;
	}

	// 显示的年龄文字转成保存的代码
	final String toStoredAge(String label) {
		String age = "";
		if (label.equals(getString(R.string.buxian))) {
			age = "0";
		} else if (label.equals(getString(R.string.xqian))) {
			age = "1";
		} else if (label.equals(getString(R.string.xiaox))) {
			age = "2";
		} else if (label.equals(getString(R.string.czhong))) {
			age = "3";
		} else if (label.equals(getString(R.string.gzhong))) {
			age = "4";
		} else if (label.equals(getString(R.string.cher))) {
			age = "5";
		}
		return age;
	}

	// 显示的旅游类型文字转成保存的代码
	final String toStoredPtype(String label) {
		String ptype = "";
		if (label.equals(getString(R.string.tocan))) {
			ptype = "0";
		} else if (label.equals(getString(R.string.zyxin))) {
			ptype = "1";
		} else if (label.equals(getString(R.string.gtyou))) {
			ptype = "2";
		} else if (label.equals(getString(R.string.zzuyou))) {
			ptype = "3";
		}
		return ptype;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screening);
		type = getIntent().getStringExtra("type");
		filterType = getIntent().getStringExtra("mark");
		title = getIntent().getStringExtra("title");
		items = new ArrayList();
		vendorNames = new ArrayList();
		vendorIds = new ArrayList();
		backButton = (Button) findViewById(R.id.backBtn);
		titleView = (TextView) findViewById(R.id.project_title);
		filterList = (ListView) findViewById(R.id.filter_list);
		vendorListView = (ListView) findViewById(R.id.vendor_list);
		titleView.setText(title);
		backButton.setOnClickListener(new ScreeningCloseListener(this));
		new ScreeningFilterTask(this, this).execute(new String[] { type, filterType });
		// 全部商家
		new LoadVendorsTask(this, this).execute();
	}
}
