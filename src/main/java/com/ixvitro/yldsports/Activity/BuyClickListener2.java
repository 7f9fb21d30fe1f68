/*
 * Handles a tap on the registration button, which ProductDetailsLoadTask attaches after it parses
 * a product. A tap that NetworkUtils.isFastDoubleClick reports as a repeat is dropped. A user with
 * no stored uid and no access token is sent to LoginActivity. Any other user goes to
 * OrderFormActivity2 with the product values held by the task and the activity.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.NetworkUtils;
import com.ixvitro.yldsports.util.UserPrefs;

class BuyClickListener2 implements View.OnClickListener {
    /**
     * The load task whose fields supply the extras; they are read at tap time, so they reflect the
     * latest parse.
     */
    final ProductDetailsLoadTask task;

    BuyClickListener2(ProductDetailsLoadTask task){
	this.task=task;
    }
    
    @Override
    public void onClick(View v) {
        boolean isConn = NetworkUtils.isFastDoubleClick();
	if (isConn) {
	    return;
	}
	UserPrefs prefs = new UserPrefs(task.activity.getApplicationContext());
	String uid = prefs.getUid();
	if (uid.equals("") && task.activity.accessToken.equals("")) {
	    Intent intent = new Intent(task.activity,
		    LoginActivity.class);
	    intent.putExtra("identifier",
		    "order");
	    Toast.makeText(task.context,
		    task.context.getString(R.string.pandenlu),
		    Toast.LENGTH_SHORT).show();
	    task.activity.startActivity(intent);
	} else {
	    Intent intent = new Intent(task.activity,
		    OrderFormActivity2.class);
	    intent.putExtra("product_name",
		    task.activity.pendingSubtitle);
	    // showDetail replaces price with the ￥-prefixed 17dong price near its end, while pricek
	    // keeps the raw product_price: server values "99" and "80" send "￥80" and "99".
	    intent.putExtra("product_price", task.price);
	    intent.putExtra("type", task.activity.productType);
	    intent.putExtra("pricek", task.priceK);
	    intent.putExtra("product_vendorid",
		    task.activity.overviewHtml);
	    intent.putExtra("product_applicableage",
		    task.applicableAge);
	    intent.putExtra("product_area", task.area);
	    intent.putExtra("product_item",
		    task.activity.marketPrice);
	    intent.putExtra("product_id",
		    ProductDetailsActivity.productId);
	    intent.putExtra("productmarketprice",
		    task.activity.productMarketPrice);
	    intent.putExtra("product_traveltype",
		    task.travelType);
	    intent.putExtra("productseckill", task.seckill);
	    intent.putExtra("product_avatar",
		    task.activity.speakerId);
	    intent.putExtra("product_traveldays",
		    task.travelDays);
	    intent.putExtra("product_travelendplace",
		    task.travelEndPlace);
	    intent.putExtra("product_travelstartplace",
		    task.travelStartPlace);
	    intent.putExtra(
		    "product_maxdeductiblepoints",
		    task.activity.notes);
	    intent.putExtra("titlep",
		    task.activity.titleView.getText()
			    .toString().trim());
	    // eventBegin and eventEnd are filled only for Competition, tiyan and huodong products;
	    // otherwise both are null and the concatenation gives "null-null".
	    intent.putExtra("datah", task.eventBegin + "-"
		    + task.eventEnd);
	    task.activity.startActivity(intent);
	}
    }
}
