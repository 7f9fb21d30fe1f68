/*
 * Caches an order row's views; payView also holds that row's OrderBean as its tag.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder2 {
    TextView titleView;
    TextView countView;
    TextView dateView;
    TextView priceView;

    TextView payView;

    ImageView iconView;

}
