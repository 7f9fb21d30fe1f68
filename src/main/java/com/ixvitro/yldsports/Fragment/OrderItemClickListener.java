/*
 * Opens the order details screen for the tapped row, passing the order along with a make value of
 * "2".
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.Activity.OrderDetailsActivity;
import com.ixvitro.yldsports.util.bean.OrderBean;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment owner;

    OrderItemClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is one ahead of the orderList index, so position 1 is the first
        // order.
        OrderBean orderBean = (OrderBean) owner.orderList.get(position - 1);
        Intent intent = new Intent(owner.getActivity(), OrderDetailsActivity.class);
        intent.putExtra("make", "2");
        intent.putExtra("ORDER_DETAIL", orderBean);
        owner.startActivity(intent);
    }

}
