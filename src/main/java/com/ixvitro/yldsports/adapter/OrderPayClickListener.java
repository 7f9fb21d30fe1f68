/*
 * Starts OnlineActivity for an unpaid order, taking the order from the tapped view's tag, which
 * OrderAdapter.getView sets to an OrderBean.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvitro.yldsports.Activity.OnlineActivity;
import com.ixvitro.yldsports.util.bean.OrderBean;

/**
 * 立即付款点击事件：
 */
class OrderPayClickListener implements View.OnClickListener {

    final OrderAdapter adapter;

    OrderPayClickListener(OrderAdapter orderAdapter) {
        adapter = orderAdapter;
    }

    @Override
    public void onClick(View view) {

        // The tag must be an OrderBean, or the cast throws ClassCastException.
        OrderBean order = (OrderBean) view.getTag();

        Intent intent = new Intent(adapter.context, OnlineActivity.class);
        intent.putExtra("orderName", order.getProductname());
        intent.putExtra("order_id", order.getPreorder_outtradeno());
        // Concatenating with an empty string sends the price as a String extra; the last extra
        // carries its own key as its value.
        intent.putExtra("final_price", order.getPreorder_fullprice() + "");
        intent.putExtra("OederDetails", "OederDetails");

        adapter.context.startActivity(intent);

    }
}
