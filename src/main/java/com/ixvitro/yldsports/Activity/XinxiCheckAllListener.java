/*
 * Marks every message as checked in MessageAdapter's shared checked-state map, keyed by list index
 * from 0. It then sets selectedCount to the message count and redraws the list.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.adapter.MessageAdapter;

class XinxiCheckAllListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiCheckAllListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        while (i < activity.messages.size()) {
            MessageAdapter.getCheckedStates().put(i, Boolean.valueOf(true));
            i++;
        }
        activity.selectedCount = activity.messages.size();
        activity.adapter.notifyDataSetChanged();
    }
}
