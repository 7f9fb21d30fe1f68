/*
 * Sets every message's remark to "true" and switches the screen into selection mode: it hides the
 * edit view, shows the bottom layout and done view, then redraws. XinxiDeselectAllListener
 * reverses each of these steps.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.util.OrderInfo2;

class XinxiSelectAllListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiSelectAllListener(XinxiActivity xinxiActivity) {
        this.activity = xinxiActivity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.messages.size(); i++) {
            ((OrderInfo2) activity.messages.get(i)).setRemark("true");
        }
        activity.editView.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.doneView.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
    }
}
