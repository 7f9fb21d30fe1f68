/*
 * A compound quantity stepper that inflates its own layout: an edit field between a minus button
 * and a plus button. After inflation it sets the quantity to "1", blocks keyboard input, and hands
 * both buttons to listener classes that receive this view. The remaining members are plain getters
 * and setters for the text, price and limit strings.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyEditText extends LinearLayout {
	int minCount;
	int stepCount;
	EditText quantityEdit;
	private Button minusButton;
	private Button plusButton;
	String mtext = "0";
	String price = "0";
	String zprice = "";
	public static String lastText;
	Context context;


	public MyEditText(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
	}

	public void bindViews() {
		// Called from onFinishInflate after the layout has been inflated into this view; before
		// that, these lookups return null.
		this.quantityEdit = ((EditText) this.findViewById(R.id.et01));
		this.minusButton = ((Button) this.findViewById(R.id.bt01));
		this.plusButton = ((Button) this.findViewById(R.id.bt02));
		this.quantityEdit.setText("1");
		this.mtext = this.quantityEdit
				.getText().toString();
		// lastText is static, so it holds the value of whichever instance was bound last.
		lastText = this.mtext;
		// A null key listener stops typing, so the quantity changes only through the buttons or
		// setText.
		this.quantityEdit.setKeyListener(null);
	}

	public void bindListeners() {
		this.minusButton
				.setOnClickListener(new DecreaseQuantityListener(
						this));
		this.plusButton
				.setOnClickListener(new IncreaseQuantityListener(
						this));
	}

	public String getMax() {
		return this.max;
	}

	public String getMtext() {
		return this.mtext;
	}

	public String getPrice() {
		return this.price;
	}

	public String getZprice() {
		return this.zprice;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflating with this as the root adds the layout's views to this LinearLayout. The views
		// must exist before bindViews and bindListeners run, so the order here is required.
		LayoutInflater.from(this.getContext()).inflate(R.layout.myedittext,
				this);
		this.bindViews();
		this.bindListeners();
	}

	public void setMax(String max) {
		this.max = max;
	}

	String max = "0";

	public void setMtext(String mText) {
		this.mtext = mText;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	String titlep = "";
	public static String defaultPrice = "0";

	public void setTitlep(String title) {
		this.titlep = title;
	}

	public void setZprice(String zprice) {
		this.zprice = zprice;
	}

}
