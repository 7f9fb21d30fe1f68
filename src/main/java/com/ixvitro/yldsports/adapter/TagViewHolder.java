/*
 * Caches the title, tag flow layout and root view of one row that holds selectable tags.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvitro.yldsports.toosl.TagFlowLayout;

class TagViewHolder {
    TextView title;
    TagFlowLayout tagLayout;
    View root;

    TagViewHolder() {
    }
}
