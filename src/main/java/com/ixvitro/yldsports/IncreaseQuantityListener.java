/*
 * Click handler for a quantity plus button. It raises the quantity in a MyEditText by one, limited
 * by the stock value in max and by 99. It then recomputes the total as quantity times unit price
 * and shows it in OrderFormActivity2's static price views. State is shared through MyEditText's
 * instance fields and its static lastText and defaultPrice.
 */
package com.ixvitro.yldsports;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.OrderFormActivity2;

class IncreaseQuantityListener implements View.OnClickListener {
    /**
     * The MyEditText whose quantity, stock, title and price fields every click reads and updates.
     */
    final MyEditText editText;
    @Override
    public void onClick(View v) {
        editText.minCount = Integer.valueOf(editText.quantityEdit.getText().toString()); //点一次加按钮，则minCount加1
        // max holds the stock as a string. It must parse as an integer, or this line throws before
        // the quantity changes.
        editText.stepCount = Integer.valueOf(editText.max);
        editText.minCount++;
        OrderFormActivity2.commodityNumView.setText("共"+ editText.minCount +"件商品");
        // The stock check comes first. With stock 120, a quantity of 100 passes this test and is
        // then refused by the 99 limit. With stock 5, going from 5 to 6 resets the field to 5.
        if (editText.minCount > editText.stepCount ) {
            //当点击的数量大于库存的提示 (课程体验另有提示)
            if (editText.titlep.equals("课程体验")){
                Toast.makeText(editText.context, "课程体验，每人最多限报两个名额 " ,
                        Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(editText.context, "库存不足,库存量：" + editText.stepCount, Toast.LENGTH_SHORT).show();
            }
            //点击number大于库存设置为库存最大数量
            //当前的库存如果小于1  则恢复默认值为1
            if (editText.stepCount < 1) {//说明库存为0
                editText.quantityEdit.setText(Integer.toString(1));
            } else {
                editText.quantityEdit.setText(Integer.toString(editText.stepCount));//设置成库存最大个数
            }
            editText.mtext = editText.quantityEdit.getText().toString();
            MyEditText.lastText = editText.mtext; //记录最后后一次的text值
            //价格为空时按0计算，避免解析异常
            if (editText.price == null || editText.price.equals("") || editText.price.equals("null")) {
                MyEditText.defaultPrice = "0";
                editText.price = "0";
            } else {
                MyEditText.defaultPrice = editText.price;
            }
            // The total uses the clamped quantity. For example, stock 5 and price "8" give ￥40.0.
            editText.zprice = Double.valueOf(editText.mtext) * Double.valueOf(editText.price) + "";//最后计算的总价
            OrderFormActivity2.cpPriceView.setText("￥"+ editText.zprice);
            OrderFormActivity2.totalView.setText("￥"+ editText.zprice);

        } else if (editText.minCount > 99) {
            Toast.makeText(editText.context, "商品数量不能大于99", Toast.LENGTH_SHORT).show();
        } else {
            editText.quantityEdit.setText(Integer.toString(editText.minCount));
            editText.mtext = editText.quantityEdit.getText().toString();
            MyEditText.lastText = editText.mtext; //记录最后后一次的text值
            if (editText.price == null || editText.price.equals("") || editText.price.equals("null")) {
                MyEditText.defaultPrice = "0";
                editText.price = "0";
            } else {
                MyEditText.defaultPrice = editText.price;
            }
            // Example: quantity 2 becomes 3, and with price "10" the total is ￥30.0.
            editText.zprice = Double.valueOf(editText.mtext) * Double.valueOf(editText.price) + "";//最后计算的总价
            OrderFormActivity2.cpPriceView.setText("￥"+ editText.zprice);
            OrderFormActivity2.totalView.setText("￥"+ editText.zprice);

        }

    }
    IncreaseQuantityListener(MyEditText homeActivity) {

        this.editText = homeActivity;
    }
}
