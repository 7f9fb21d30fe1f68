package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ActivityItem;

class ProductClickListener2
        implements AdapterView.OnItemClickListener
{
    final ProductListFragment fragment;

    ProductClickListener2(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Intent localIntent = new Intent(this.fragment.getActivity(), ProductDetailsActivity.class);
        localIntent.putExtra("product_id", ((ActivityItem)this.fragment.productList.get(paramInt - 1)).getValue());
        this.fragment.startActivity(localIntent);
    }
}
