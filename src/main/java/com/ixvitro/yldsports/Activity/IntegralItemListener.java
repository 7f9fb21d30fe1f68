/*
 * Opens OrderDetailsActivity for a tapped row of MyIntegralActivity's list, with make set to "5".
 * The row's UserAddress2 goes in whole under ORDER_DETAIL and also as separate string extras.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class IntegralItemListener implements AdapterView.OnItemClickListener {

	final MyIntegralActivity activity;

	IntegralItemListener(MyIntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, OrderDetailsActivity.class);
		// Row positions are offset by one from integralList, so tapping position 1 reads element
		// 0. The extras read back fields that OrderListTask filled: latitude holds avatarurl,
		// longitude the product name, detailAddress the out trade number, city the buy date, alias
		// the used points, district the payment status, createdAt the contacts, updatedAt the
		// contact phone, and gender the invoice text.
		intent.putExtra("Avatarurl", activity.integralList.get(position - 1).getLatitude());
		intent.putExtra("Productname", activity.integralList.get(position - 1).getLongitude());
		intent.putExtra("OutTradeNo", activity.integralList.get(position - 1).getDetailAddress());
		intent.putExtra("Preorder_buytime", activity.integralList.get(position - 1).getCity());
		intent.putExtra("Preorder_fullprice", activity.integralList.get(position - 1).getAlias());
		intent.putExtra("Preorder_paymentstatus", activity.integralList.get(position - 1).getDistrict());
		intent.putExtra("Preorder_contacts", activity.integralList.get(position - 1).getCreatedAt());
		intent.putExtra("Preorder_contactsphonenumber", activity.integralList.get(position - 1).getUpdatedAt());
		intent.putExtra("make", "5");
		intent.putExtra("ORDER_DETAIL", activity.integralList.get(position - 1));
		intent.putExtra("Preorder_invoiceheader", activity.integralList.get(position - 1).getGender());
		activity.startActivity(intent);
	}
}
