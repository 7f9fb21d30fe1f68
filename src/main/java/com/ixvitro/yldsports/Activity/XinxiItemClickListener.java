/*
 * Remembers which row was tapped and wires that row's delete button and body to their handlers. It
 * stores the position, the row view and the message id (read from messages at position minus 1) on
 * the activity, where XinxiDeleteConfirmListener and XinxiDetailClickListener read them. The row's
 * buttons only respond after a first tap on that row.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.OrderInfo2;

class XinxiItemClickListener implements AdapterView.OnItemClickListener {
    final XinxiActivity activity;

    XinxiItemClickListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.pageIndex = position;
        activity.placeholderView = view;
        LinearLayout deleteButton = (LinearLayout) view.findViewById(R.id.coupon_delete);
        LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.xinxi_item);
        activity.userId = ((OrderInfo2) activity.messages.get(position - 1)).getId();
        deleteButton.setOnClickListener(new XinxiDeleteClickListener(this));
        itemLayout.setOnClickListener(new XinxiDetailClickListener(this));
    }
}
