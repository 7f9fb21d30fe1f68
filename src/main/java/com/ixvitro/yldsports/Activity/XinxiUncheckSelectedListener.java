/*
 * Walks indices 0 to messages.size() - 1 in MessageAdapter's map, sets each true entry to false
 * and lowers selectedCount by one for every entry it changes. Indices with no entry stay absent,
 * and the list is redrawn at the end.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.adapter.MessageAdapter;

class XinxiUncheckSelectedListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiUncheckSelectedListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        while (i < activity.messages.size()) {
            if (Boolean.TRUE.equals(MessageAdapter.getCheckedStates().get(i))) {
                MessageAdapter.getCheckedStates().put(i, Boolean.valueOf(false));
                activity.selectedCount--;
            }
            i++;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
