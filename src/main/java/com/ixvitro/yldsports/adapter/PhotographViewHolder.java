/*
 * Caches a photo cell's ImageView so rebinding skips findViewById.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;

class PhotographViewHolder {
    ImageView imageView;
}
