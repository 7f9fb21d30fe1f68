/*
 * Caches a curriculum row's name TextView so rebinding skips findViewById.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

class CurriculumViewHolder {
    TextView nameView;
}
