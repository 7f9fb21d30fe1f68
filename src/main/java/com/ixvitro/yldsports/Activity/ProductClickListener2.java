/*
 * Opens ProductDetailsActivity for a tapped row, passing only the product id read from the
 * fragment's productList.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ActivityItem;

class ProductClickListener2
        implements AdapterView.OnItemClickListener
{
    final ProductListFragment fragment;

    ProductClickListener2(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(this.fragment.getActivity(), ProductDetailsActivity.class);
        // Adapter position 1 maps to productList index 0, because the adapter position runs one
        // ahead of the list index.
        intent.putExtra("product_id", ((ActivityItem)this.fragment.productList.get(position - 1)).getValue());
        this.fragment.startActivity(intent);
    }
}
