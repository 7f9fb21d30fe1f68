/*
 * Opens the product detail screen for the tapped grid item. It copies that item's fields from
 * IntegralActivity.items into intent extras, together with the mall title string. The position
 * must index items, so the list and the grid's adapter must stay in step.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.ProductDetailsActivity;
import com.ixvitro.yldsports.util.ActivityItem;

class ProductClickListener implements AdapterView.OnItemClickListener {
    final IntegralActivity activity;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        // ActivityItem slots are read back under product keys, matching how ProductListTask filled
        // them. Value holds the product id and status the vendor id. Title holds the market price
        // and subtitle the ￥-prefixed 17dong price. Content, image and link hold the coupon,
        // promotion and points values.
        intent.putExtra("product_id", ((ActivityItem) activity.items.get(position)).getValue());
        intent.putExtra("product_vendorid", ((ActivityItem) activity.items.get(position)).getStatus());
        intent.putExtra("productmarketprice",((ActivityItem) activity.items.get(position)).getTitle());
        intent.putExtra("product17dongprice",((ActivityItem) activity.items.get(position)).getSubtitle());
        intent.putExtra("producthascoupon",((ActivityItem) activity.items.get(position)).getContent());
        intent.putExtra("producthaspromotion",((ActivityItem) activity.items.get(position)).getImage());
        intent.putExtra("productpoints",((ActivityItem) activity.items.get(position)).getLink());
        intent.putExtra("title", activity.context.getString(R.string.shangcheng));
        activity.startActivity(intent);
    }
    ProductClickListener(IntegralActivity productActivity) {
        this.activity = productActivity;
    }
}
