/*
 * Opens ProductDetailsActivity for the tapped row. It passes the product id, prices, coupon and
 * promotion flags, points and category from that productList item, plus the fragment's title text.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ActivityItem;

class ProductDetailsIntentListener
        implements AdapterView.OnItemClickListener
{
    final ProductListFragment fragment;

    ProductDetailsIntentListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(this.fragment.getActivity(), ProductDetailsActivity.class);
        // The position indexes productList directly, with no offset, unlike ProductClickListener2,
        // which subtracts one.
        intent.putExtra("product_id", ((ActivityItem)this.fragment.productList.get(position)).getValue());
        // Extra names differ from the getter names because ActivityItem's generic fields carry
        // product data. In items built by ProductSearchTask, title holds "￥" plus the market
        // price, subtitle "￥" plus the 17dong price, content the coupon flag, image the promotion
        // flag and link the points.
        intent.putExtra("productmarketprice", ((ActivityItem)this.fragment.productList.get(position)).getTitle());
        intent.putExtra("product17dongprice", ((ActivityItem)this.fragment.productList.get(position)).getSubtitle());
        intent.putExtra("producthascoupon", ((ActivityItem)this.fragment.productList.get(position)).getContent());
        intent.putExtra("producthaspromotion", ((ActivityItem)this.fragment.productList.get(position)).getImage());
        intent.putExtra("productpoints", ((ActivityItem)this.fragment.productList.get(position)).getLink());
        intent.putExtra("type",((ActivityItem)this.fragment.productList.get(position)).getCategory());
        // The header text is trimmed and sent as "title".
        intent.putExtra("title", this.fragment.titleText.getText().toString().trim());
        this.fragment.startActivity(intent);
    }
}
