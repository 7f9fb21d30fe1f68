/*
 * Handles the order form's submit click according to the activity's titleType, compared against
 * several string resources. For most types it calls goToOrder when the quantity text from
 * quantityEdit is non-null and not "0", and otherwise shows the baonum toast. For the Competition
 * type it opens StartinglActivity with the product name, price, scene id and product id. A
 * titleType matching none of the resources makes the click do nothing.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class SubmitClickListener2 implements View.OnClickListener {
    final OrderFormActivity2 activity;


    SubmitClickListener2(OrderFormActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Only the exact text "0" and null are rejected below, so "" or "00" still reach
        // goToOrder.
        String count = activity.quantityEdit.getMtext();

        // peixuen, jiaolian and Summer_Camp share one branch; the later lyou, tiyan and huodong
        // branches repeat the same quantity check.
        if (activity.titleType.equals(activity.context.getString(R.string.peixuen)) || activity.titleType.equals(activity.context.getString(R.string.jiaolian)) || activity.titleType.equals(activity.context.getString(R.string.Summer_Camp))) {
            if (count != null && !count.equals("0")) {
                activity.goToOrder();
            } else {
                Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
            }
        } else if (activity.titleType.equals(activity.context.getString(R.string.Competition))) {
            Intent intent = new Intent(activity, StartinglActivity.class);
            intent.putExtra("product_name", activity.productName);
            // The price comes from the static cpPriceView text with every ￥ removed, e.g. "￥128"
            // becomes "128".
            intent.putExtra("product_price", OrderFormActivity2.cpPriceView.getText().toString().trim().replaceAll("￥", ""));
            intent.putExtra("scene_id", activity.sceneId);
            intent.putExtra("products_id", activity.productId);
            activity.startActivity(intent);
            return;
        } else if (activity.titleType.equals(activity.context.getString(R.string.lyou))) {
            if (count != null && !count.equals("0")) {
                activity.goToOrder();
            } else {
                Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
            }
        } else if (activity.titleType.equals(activity.context.getString(R.string.tiyan))) {
            if (count != null && !count.equals("0")) {
                activity.goToOrder();
            } else {
                Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
            }
        } else if (activity.titleType.equals(activity.context.getString(R.string.huodong))) {
            if (count != null && !count.equals("0")) {
                activity.goToOrder();
            } else {
                Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
