/*
 * Caches the single text view of a label row so it is looked up only once.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.TextView;

/**
 * 标签
 */
class LabelHolder{
    TextView nameView;
}
