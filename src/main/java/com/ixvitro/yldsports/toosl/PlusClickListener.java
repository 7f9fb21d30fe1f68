package com.ixvitro.yldsports.toosl;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.IntegralExchangeActivity;

// 数量加一, 重新计算所需积分
class PlusClickListener implements View.OnClickListener {
	final IntegralEditText editText;

	PlusClickListener(IntegralEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		editText.minNum = Integer.valueOf(editText.numberEditText.getText().toString());
		editText.minNum++;
		if (editText.minNum > 99) {
			Toast.makeText(editText.context, "商品数量不能大于99", Toast.LENGTH_SHORT).show();
			editText.minNum = 99;
		}
		editText.numberEditText.setText(Integer.toString(editText.minNum));
		editText.mtext = editText.numberEditText.getText().toString();
		editText.zprice = Double.valueOf(editText.mtext) * Double.valueOf(editText.price) + "";
		IntegralExchangeActivity.priceText.setText(editText.zprice + "分");
	}
}
