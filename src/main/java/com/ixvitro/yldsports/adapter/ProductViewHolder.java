/*
 * Holds one product row's views. ProductAdapter.getView creates it once per inflated row and keeps
 * it as the row's tag, and owner records the adapter that made it.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {

    final ProductAdapter owner;
    TextView title;
    TextView price1;
    TextView price2;
    TextView subtitle1;
    TextView subtitle2;
    TextView location;
    ImageView icon;

    TextView coupons;
    TextView discount;
    TextView all;

    View discountMsgLabel;

    ProductViewHolder(ProductAdapter adapter) {
        this.owner = adapter;
    }

}
