/*
 * Handles a tap on an order row. It records the row as the selected order and wires that row's
 * details, refund and delete views to their handlers, which read the activity's pageIndex when
 * they fire.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class OrderItemClickListener implements OnItemClickListener {
	final MyOrderActivity activity;
	
	OrderItemClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.emptyView = view;
		// Positions are offset by one, so position 1 selects orders index 0.
		activity.pageIndex = position - 1;
		LinearLayout orderitem = (LinearLayout) view.findViewById(R.id.orderitem);
		TextView refund = (TextView) view.findViewById(R.id.order_refund);
		TextView delete = (TextView) view.findViewById(R.id.order_delete);
		
		orderitem.setOnClickListener(new OrderDetailsClickListener(this));
		refund.setOnClickListener(new RefundClickListener(this));
		delete.setOnClickListener(new DeleteClickListener(this));
	}
}
