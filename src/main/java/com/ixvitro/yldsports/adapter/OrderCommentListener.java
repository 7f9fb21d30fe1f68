/*
 * Handles a click on an order row's comment button. When userId and userName are both empty, it
 * shows a toast and sends the user to the login screen. Otherwise it opens the comment screen for
 * the order at the stored position.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.Activity.CommentActivity;
import com.ixvitro.yldsports.Activity.LoginActivity;
import com.ixvitro.yldsports.R;

class OrderCommentListener implements View.OnClickListener {
	private final int position;
	final OrderAdapter2 adapter;

	OrderCommentListener(OrderAdapter2 adapterr, int pos) {
		adapter = adapterr;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		// not logged in: go to the login screen first
		if (adapter.userId.equals("") && adapter.userName.equals("")) {
			Intent intent = new Intent(adapter.context, LoginActivity.class);
			intent.putExtra("identifier", "order");
			Toast.makeText(adapter.context,
					adapter.context.getString(R.string.pandenlupin),
					Toast.LENGTH_SHORT).show();
			adapter.context.startActivity(intent);
		} else {
			Intent intent = new Intent(adapter.context, CommentActivity.class);
			// product_id comes from the record's getMobile and OID from its getId. Both are read
			// from the adapter's list at click time, so the stored position must still be valid
			// then.
			intent.putExtra("product_id", ((com.ixvitro.yldsports.util.UserAddress2) adapter.orders
					.get(position)).getMobile());
			intent.putExtra("OID",
					((com.ixvitro.yldsports.util.UserAddress2) adapter.orders.get(position)).getId());
			adapter.context.startActivity(intent);
		}

	}

}
