/*
 * Caches the name and price text views of one related row for reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class RelatedViewHolder {
    TextView nameView;
    TextView priceView;
}
