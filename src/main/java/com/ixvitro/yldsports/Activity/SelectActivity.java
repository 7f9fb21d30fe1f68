package com.ixvitro.yldsports.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.SelectAdapter;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 赛事筛选:按类目选择,按日期范围选择(勾选"全部"时不限日期)
 */
public class SelectActivity extends BaseActivity {

	ListView selectListView;
	SelectAdapter selectAdapter;
	List orderList = new ArrayList();
	ArrayList categoryList;
	TextView startDateView;
	TextView endDateView;
	String checkBoxState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_view);

		Button backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(new SelectBackListener(this));
		Button saveButton = (Button) findViewById(R.id.select_save);
		saveButton.setOnClickListener(new SaveSelectionListener(this));

		selectListView = (ListView) findViewById(R.id.select_listview);
		startDateView = (TextView) findViewById(R.id.select_start_date);
		endDateView = (TextView) findViewById(R.id.select_end_date);
		CheckBox checkBox = (CheckBox) findViewById(R.id.select_checkbox);

		// 上次保存的筛选条件
		SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		startDateView.setText(sp.getString("startdate", ""));
		endDateView.setText(sp.getString("enddate", ""));
		checkBoxState = sp.getString("checkBox_state", "true");

		startDateView.setOnClickListener(new OpenFirstDialogListener(this));
		endDateView.setOnClickListener(new OpenSecondDialogListener(this));
		checkBox.setOnCheckedChangeListener(new SelectCheckListener(this));
		checkBox.setChecked(!"false".equals(checkBoxState));

		new LoadCategoriesTask(this, "", true, this, (ViewGroup) findViewById(R.id.id_parent))
				.execute(getString(R.string.siyslchina_default_url));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// 0 开始日期, 1 结束日期
		TextView dateView = id == 0 ? startDateView : endDateView;
		Calendar calendar = Calendar.getInstance();
		return new DatePickerDialog(this, new SelectDateSetListener(dateView),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}
}
