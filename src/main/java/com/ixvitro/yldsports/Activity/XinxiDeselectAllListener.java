/*
 * Sets every message's remark to "false", shows the edit view, hides the bottom layout and done
 * view, and redraws. XinxiSelectAllListener does the reverse. The remark string toggled here is
 * separate from MessageAdapter's checked-state map.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.util.OrderInfo2;

class XinxiDeselectAllListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiDeselectAllListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.messages.size(); i++) {
            ((OrderInfo2) activity.messages.get(i)).setRemark("false");
        }
        activity.editView.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.doneView.setVisibility(View.GONE);
        activity.adapter.notifyDataSetChanged();
    }
}
