/*
 * Starts a delete task for the chosen order when the delete dialog's confirm button is pressed.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.DialogInterface;

import com.ixvitro.yldsports.util.bean.OrderBean;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final OrderItemLongClickListener owner;
    private final OrderBean order;

    DeleteConfirmListener(OrderItemLongClickListener owner, OrderBean orderBean) {
        this.owner = owner;
        this.order = orderBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // owner.owner is the order list fragment, which supplies the user id and order type;
        // appending an empty string turns the order id into text.
        new DeleteOrderTask(owner.owner, "loading...", false,
                owner.owner.getActivity(), owner.owner.orderType).execute(new String[]{
                owner.owner.userId, order.getPreorder_id() + ""});
    }
}
