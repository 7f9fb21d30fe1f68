/*
 * Opens ProductDetailsActivity for a tapped grid cell. The listener copies the fields of the
 * ActivityItem at that position in activity.gridItems into the extras that the detail screen
 * reads.
 */
package com.ixvitro.yldsports;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.ProductDetailsActivity;
import com.ixvitro.yldsports.util.ActivityItem;

class HomeProductItemClickListener implements AdapterView.OnItemClickListener {

    HomeProductItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        // The extra names and the getters differ. getValue fills product_id, getStatus fills
        // product_vendorid, getTitle and getSubtitle fill the two prices, getContent fills the
        // coupon flag, getImage fills the promotion flag, and getLink fills the points. Every
        // element at a tapped position must be an ActivityItem, or the cast throws.
        intent.putExtra("product_id", ((ActivityItem) activity.gridItems.get(position)).getValue());
        intent.putExtra("product_vendorid", ((ActivityItem) activity.gridItems.get(position)).getStatus());
        intent.putExtra("productmarketprice", ((ActivityItem) activity.gridItems.get(position)).getTitle());
        intent.putExtra("product17dongprice", ((ActivityItem) activity.gridItems.get(position)).getSubtitle());
        intent.putExtra("producthascoupon", ((ActivityItem) activity.gridItems.get(position)).getContent());
        intent.putExtra("producthaspromotion", ((ActivityItem) activity.gridItems.get(position)).getImage());
        intent.putExtra("productpoints", ((ActivityItem) activity.gridItems.get(position)).getLink());
        // The category is sent twice: once translated by HomeActivity.getTypeName as the screen
        // title, and once unchanged as type.
        intent.putExtra("title", HomeActivity.getTypeName(((ActivityItem) activity.gridItems.get(position)).getCategory(), activity.context));
        intent.putExtra("type", ((ActivityItem) activity.gridItems.get(position)).getCategory());
        activity.startActivity(intent);
    }
}
