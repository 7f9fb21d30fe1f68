package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.StartinglActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.RelatedNameAdapter;

import java.util.ArrayList;

// 报名人数增减控件
public class StartinglEditText extends LinearLayout implements View.OnClickListener {

	public TextView countText;
	String price = "0";
	private Button minusButton, plusButton;
	private TextNumberChangeListener listener;
	Context context;

	public StartinglEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.myedittext, this);
		countText = (EditText) findViewById(R.id.et01);
		minusButton = (Button) findViewById(R.id.bt01);
		plusButton = (Button) findViewById(R.id.bt02);
		countText.setText("1");
		// 默认不能编辑
		((EditText) countText).setKeyListener(null);
		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTextNumberChangeListener(TextNumberChangeListener listener) {
		this.listener = listener;
	}

	// 人数在报名人数下限(cachedId)和上限(cachedPrice)之间增减，并刷新参赛者列表
	@Override
	public void onClick(View v) {
		boolean isAdd = v == plusButton;
		int num = Integer.valueOf(countText.getText().toString().trim()) + (isAdd ? 1 : -1);
		String lower = StartinglActivity.cachedId == null ? "1" : StartinglActivity.cachedId;
		String upper = StartinglActivity.cachedPrice == null ? "99" : StartinglActivity.cachedPrice;
		if (isAdd && num > Integer.valueOf(upper)) {
			Toast.makeText(context, "报名人数不能大于" + upper, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!isAdd && num < Integer.valueOf(lower)) {
			Toast.makeText(context, "报名人数不能少于" + lower, Toast.LENGTH_SHORT).show();
			return;
		}
		countText.setText(String.valueOf(num));
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < num; i++) {
			names.add("用户" + (i + 1));
		}
		StartinglActivity.listView.setAdapter(new RelatedNameAdapter(context, names));
		if (listener != null) {
			listener.onNumberChanged(num, isAdd);
		}
	}
}
