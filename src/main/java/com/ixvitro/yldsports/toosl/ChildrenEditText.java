package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvitro.yldsports.R;

// 儿童数量增减控件
public class ChildrenEditText extends LinearLayout {

	EditText numberEditText;
	// 数量
	String mtext = "0";
	// 儿童价
	String cprice = "0";
	String max = "0";

	public ChildrenEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.myedittext, this);
		numberEditText = (EditText) findViewById(R.id.et01);
		numberEditText.setText(mtext);
		// 默认不能编辑
		numberEditText.setKeyListener(null);
		((Button) findViewById(R.id.bt01)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = Integer.valueOf(mtext);
				if (num > 0) {
					mtext = Integer.toString(num - 1);
					numberEditText.setText(mtext);
				}
			}
		});
		((Button) findViewById(R.id.bt02)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = Integer.valueOf(mtext);
				if (num < Integer.valueOf(max)) {
					mtext = Integer.toString(num + 1);
					numberEditText.setText(mtext);
				}
			}
		});
	}

	public String getMtext() {
		return mtext;
	}

	public void setCprice(String cprice) {
		this.cprice = cprice;
	}

	public void setMax(String max) {
		this.max = max;
	}
}
