package com.ixvitro.yldsports.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 选择地区弹出框：列出省份，选中后填入地区编辑框
 */
public class AreaPickerPopup implements AdapterView.OnItemClickListener {
	private static final String[] AREAS = { "北京市", "天津市", "上海市", "重庆市", "河北省", "山西省", "辽宁省", "吉林省",
			"黑龙江省", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省", "海南省",
			"四川省", "贵州省", "云南省", "陕西省", "甘肃省", "青海省", "台湾省", "内蒙古自治区", "广西壮族自治区", "西藏自治区",
			"宁夏回族自治区", "新疆维吾尔自治区", "香港特别行政区", "澳门特别行政区" };
	private Context context;
	private PopupWindow window;
	private View layout;
	private EditText areaEdit;

	public AreaPickerPopup(Context context, PopupWindow window, View layout) {
		this.context = context;
		this.window = window;
		this.layout = layout;
	}

	public void show(EditText editText) {
		areaEdit = editText;
		ListView areaList = new ListView(context);
		areaList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, AREAS));
		areaList.setOnItemClickListener(this);
		((ViewGroup) layout).addView(areaList);
		window.setContentView(layout);
		window.setFocusable(true);
		window.showAtLocation(editText, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		areaEdit.setText(AREAS[position]);
		window.dismiss();
	}
}
