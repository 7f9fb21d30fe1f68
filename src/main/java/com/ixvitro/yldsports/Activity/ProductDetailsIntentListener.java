package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ActivityItem;

class ProductDetailsIntentListener
        implements AdapterView.OnItemClickListener
{
    final ProductListFragment fragment;

    ProductDetailsIntentListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Intent localIntent = new Intent(this.fragment.getActivity(), ProductDetailsActivity.class);
        localIntent.putExtra("product_id", ((ActivityItem)this.fragment.productList.get(paramInt)).getValue());
        localIntent.putExtra("productmarketprice", ((ActivityItem)this.fragment.productList.get(paramInt)).getTitle());
        localIntent.putExtra("product17dongprice", ((ActivityItem)this.fragment.productList.get(paramInt)).getSubtitle());
        localIntent.putExtra("producthascoupon", ((ActivityItem)this.fragment.productList.get(paramInt)).getContent());
        localIntent.putExtra("producthaspromotion", ((ActivityItem)this.fragment.productList.get(paramInt)).getImage());
        localIntent.putExtra("productpoints", ((ActivityItem)this.fragment.productList.get(paramInt)).getLink());
        localIntent.putExtra("type",((ActivityItem)this.fragment.productList.get(paramInt)).getCategory());
        localIntent.putExtra("title", this.fragment.titleText.getText().toString().trim());
        this.fragment.startActivity(localIntent);
    }
}
