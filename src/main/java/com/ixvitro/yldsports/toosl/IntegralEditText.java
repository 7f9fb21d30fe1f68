/*
 * Quantity stepper made of a text field between minus and plus buttons. After XML inflation it
 * inflates R.layout.myedittext into itself, looks up the three children, shows 1 in a field that
 * takes no keyboard input, and hands this view to the two click listeners. The price, total and
 * max strings are kept only through getters and setters.
 */
package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvitro.yldsports.R;

// 商品数量增减控件
public class IntegralEditText extends LinearLayout {

	EditText numberEditText;
	int minNum;
	int stepNum;
	// 数量
	String mtext = "0";
	// 金额
	String price = "0";
	String zprice = "";
	String max = "0";

	private Button minusButton, plusButton;
	
	
	Context context;

	public IntegralEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void initViews() {
		
		
		numberEditText = (EditText) findViewById(R.id.et01);
		minusButton = (Button) findViewById(R.id.bt01);
		plusButton = (Button) findViewById(R.id.bt02);
     
		numberEditText.setText("1");
		// mtext is read back from the field, so it starts as 1 instead of its initial 0.
		mtext = numberEditText.getText().toString();
		// 默认不能编辑
		numberEditText.setKeyListener(null);

	}

	public void bindListeners() {
		minusButton.setOnClickListener(new MinusClickListener(this));
		plusButton.setOnClickListener(new PlusClickListener(this));
	}
	

	public String getMax() {
		return max;
	}

	public String getMtext() {
		return mtext;
	}

	public String getPrice() {
		return price;
	}

	public String getZprice() {

		return zprice;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.myedittext, this);
		// initViews must run after inflate, because the lookups find only the inflated children.
		// bindListeners must run after initViews, once the buttons are set.
		initViews();
		bindListeners();
	}

	public void setMax(String max) {
		this.max = max;
	}

	public void setMtext(String mtext) {
		// Only the stored string changes; the visible field is not updated.
		this.mtext = mtext;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setZprice(String zprice) {
		this.zprice = zprice;
	}

}
