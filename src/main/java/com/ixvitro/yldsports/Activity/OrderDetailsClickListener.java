/*
 * Opens OrderDetailsActivity for the order at the activity's pageIndex and passes its values as
 * intent extras. Each getter returns the field LoadOrdersTask stored under it, so the extra names,
 * not the getter names, tell what is sent: the avatar URL from latitude, the product name from
 * longitude, the trade number from detailAddress, the buy date from city, the price from postcode,
 * the payment status from district, the contact from createdAt and the phone from updatedAt.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OrderDetailsClickListener implements OnClickListener {
	final OrderItemClickListener parent;
	
	OrderDetailsClickListener(OrderItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, OrderDetailsActivity.class);
		
		intent.putExtra("Avatarurl", parent.activity.orders.get(parent.activity.pageIndex).getLatitude());
		intent.putExtra("Productname", parent.activity.orders.get(parent.activity.pageIndex).getLongitude());
		intent.putExtra("OutTradeNo", parent.activity.orders.get(parent.activity.pageIndex).getDetailAddress());
		intent.putExtra("Preorder_buytime", parent.activity.orders.get(parent.activity.pageIndex).getCity());
		intent.putExtra("Preorder_fullprice", parent.activity.orders.get(parent.activity.pageIndex).getPostcode());
		intent.putExtra("Preorder_paymentstatus", parent.activity.orders.get(parent.activity.pageIndex).getDistrict());
		intent.putExtra("Preorder_contacts", parent.activity.orders.get(parent.activity.pageIndex).getCreatedAt());
		intent.putExtra("Preorder_contactsphonenumber", parent.activity.orders.get(parent.activity.pageIndex).getUpdatedAt());
		intent.putExtra("make", "2");
		// The whole order object is sent as well, under ORDER_DETAIL, beside a make flag of "2".
		intent.putExtra("ORDER_DETAIL", parent.activity.orders.get(parent.activity.pageIndex));
		
		intent.putExtra("preorder_deliveryaddressid", parent.activity.orders.get(parent.activity.pageIndex).getBirthday());
		
		intent.putExtra("Preorder_invoiceheader", parent.activity.orders.get(parent.activity.pageIndex).getGender());
		intent.putExtra("preorder_notes", parent.activity.orders.get(parent.activity.pageIndex).getNickname());
		
		parent.activity.startActivity(intent);
	}
}
