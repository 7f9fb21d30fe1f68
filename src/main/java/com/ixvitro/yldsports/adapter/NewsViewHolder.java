/*
 * Caches a news row's title, snippet and image views for reuse.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
    TextView titleView;
    TextView descView;
    ImageView imageView;
}
