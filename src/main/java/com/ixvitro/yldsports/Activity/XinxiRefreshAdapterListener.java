/*
 * Deletes every message whose index is checked in MessageAdapter's map, starting one
 * MessageDeleteTask per message, then clears the map and redraws.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

import com.ixvitro.yldsports.adapter.MessageAdapter;
import com.ixvitro.yldsports.util.OrderInfo2;

class XinxiRefreshAdapterListener implements View.OnClickListener {
    final XinxiActivity activity;

    XinxiRefreshAdapterListener(XinxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 删除选中的消息
        for (int i = 0; i < activity.messages.size(); i++) {
            // Boolean.TRUE.equals treats a missing entry as unchecked. Each task reloads the list
            // itself on success, so several checked items start several reloads.
            if (Boolean.TRUE.equals(MessageAdapter.getCheckedStates().get(i))) {
                new MessageDeleteTask(activity, activity.context, true)
                        .execute(new String[]{activity.userToken, ((OrderInfo2) activity.messages.get(i)).getId()});
            }
        }
        MessageAdapter.getCheckedStates().clear();
        activity.adapter.notifyDataSetChanged();
    }
}
