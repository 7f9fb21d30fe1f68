/*
 * Caches the six views of one crowdfunding order row, so RaiseListAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RaiseViewHolder {
    ImageView icon;
    TextView title;
    TextView status;

    TextView count;

    TextView date;
    TextView prize;
    final RaiseListAdapter adapter;

     RaiseViewHolder(RaiseListAdapter adapter) {
        this.adapter = adapter;
    }
}
