/*
 * On the order-update broadcast, reloads the order list from the first page using the fragment's
 * user id, order type and dialog setting.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderListUpdateReceiver extends BroadcastReceiver {
    final OrderListFragment owner;

    OrderListUpdateReceiver(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.ixvitro.yldsports.Fragment.update_receiver".equals(action)) {
            // Resetting the offset first makes the new task fetch the first page again.
            owner.startPosition = 0;
            owner.loadTask = new OrderListTask(owner,
                    "loading", owner.showDialog, owner.getActivity(), owner.parentView);
            owner.loadTask.execute(new String[]{owner.userId, owner.orderType});
        }
    }
}
