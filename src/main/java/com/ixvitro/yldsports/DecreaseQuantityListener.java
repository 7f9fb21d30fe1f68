/*
 * Click handler for a quantity minus button. It reads the current quantity from the MyEditText's
 * input, lowers it by one and resets it to 1 if it drops below 1. It then writes the quantity,
 * last text, unit price and total into MyEditText's instance and static fields and into
 * OrderFormActivity2's static views. The total is quantity times price, and an empty, null or
 * "null" price counts as 0.
 */
package com.ixvitro.yldsports;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.OrderFormActivity2;

class DecreaseQuantityListener implements View.OnClickListener {
    /**
     * The MyEditText whose fields this listener reads and updates on every click.
     */
    final MyEditText editText;
    @Override
    public void onClick(View v) {
        // The input must hold an integer. An empty or non-numeric field throws
        // NumberFormatException here.
        editText.minCount = Integer.valueOf(editText.quantityEdit.getText().toString());
        editText.minCount--;
        // Written before the bound check. The below-1 branch overwrites it with the reset value.
        OrderFormActivity2.commodityNumView.setText("共"+ editText.minCount +"件商品");
        // Example: quantity 1 becomes 0, so the field is reset to 1 and the total is 1 × price.
        if (editText.minCount < 1) {
            Toast.makeText(editText.context, "商品数量不能少于1", Toast.LENGTH_SHORT).show();
            editText.quantityEdit.setText(Integer.toString(1));

            editText.mtext = editText.quantityEdit.getText().toString();
            OrderFormActivity2.commodityNumView.setText("共"+ editText.mtext +"件商品");
            MyEditText.lastText = editText.mtext; //记录最后后一次的text值
            if (editText.price == null || editText.price.equals("") || editText.price.equals("null")) {
                MyEditText.defaultPrice = "0";
                editText.price = "0";
            } else {
                MyEditText.defaultPrice = editText.price;
            }
            // Example: mtext "1" and price "25" give zprice "25.0", because the double is
            // concatenated into a string.
            editText.zprice = Double.valueOf(editText.mtext) * Double.valueOf(editText.price) + "";//最后计算的总价
            OrderFormActivity2.cpPriceView.setText("￥"+ editText.zprice);
            OrderFormActivity2.totalView.setText("￥"+ editText.zprice);

        } else {
            // Example: 3 becomes 2, and with price "12.5" the total shown is ￥25.0.
            editText.quantityEdit.setText(Integer.toString(editText.minCount));
            editText.mtext = editText.quantityEdit.getText().toString();
            MyEditText.lastText = editText.mtext; //记录最后后一次的text值
            //价格为空时按0计算，避免解析异常
            if (editText.price == null || editText.price.equals("") || editText.price.equals("null")) {
                MyEditText.defaultPrice = "0";
                editText.price = "0";
            } else {
                MyEditText.defaultPrice = editText.price;
            }
            editText.zprice = Double.valueOf(editText.mtext) * Double.valueOf(editText.price) + "";//最后计算的总价
            OrderFormActivity2.cpPriceView.setText("￥"+ editText.zprice);
            OrderFormActivity2.totalView.setText("￥"+ editText.zprice);

        }
    }
    DecreaseQuantityListener(MyEditText homeActivity) {

        this.editText = homeActivity;
    }
}
