/*
 * Handles a tap on the buy icon, which ProductDetailsLoadTask attaches after a successful parse,
 * and picks one of four outcomes in order. With no uid and no access token, it opens
 * LoginActivity. A shangcheng product whose swipeStartX is below swipeStartY shows a toast and
 * closes the activity, and any other shangcheng product opens IntegralExchangeActivity. Every
 * other category opens OrderFormActivity2 with the same extras BuyClickListener2 sends; unlike
 * that listener, no repeat-tap check is made.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UserPrefs;

class OrderClickListener implements View.OnClickListener {
    final ProductDetailsLoadTask task;
    
    OrderClickListener(ProductDetailsLoadTask task){
        this.task=task;
    }
    
    @Override
    public void onClick(View v) {
	UserPrefs prefs = new UserPrefs(task.activity.getApplicationContext());
	String uid = prefs.getUid();
	// Login is forced only when both are empty; a stored uid alone or an access token alone is
	// enough to go on.
	if (uid.equals("") && task.activity.accessToken.equals("")) {
	    Intent intent = new Intent(task.activity,
		    LoginActivity.class);
	    intent.putExtra("identifier", "order");
	    Toast.makeText(task.context,
		    task.context.getString(R.string.pandenlu),
		    Toast.LENGTH_SHORT).show();
	    task.activity.startActivity(intent);
	} else if (task.category.equals(task.context
		.getString(R.string.shangcheng))
		&& task.activity.swipeStartX < task.activity.swipeStartY) {
	    Toast.makeText(task.context,
		    task.context.getString(R.string.panjifen),
		    Toast.LENGTH_SHORT).show();
	    task.activity.finish();
	} else if (task.category.equals(task.context
		.getString(R.string.shangcheng))) {
	    Intent intent = new Intent(task.activity,
		    IntegralExchangeActivity.class);
	    intent.putExtra("product_name",
		    task.activity.pendingSubtitle);
	    // The price sent is the text now shown in groupPriceView, which for shangcheng is priceK
	    // with a suffix character or the forfree string, not a bare number.
	    intent.putExtra("product_price",
		    task.activity.groupPriceView.getText()
			    .toString().trim());
	    intent.putExtra("products_id",
		    ProductDetailsActivity.productId);
	    task.activity.startActivity(intent);
	} else {
	    Intent intent = new Intent(task.activity,
		    OrderFormActivity2.class);
	    intent.putExtra("product_name",
		    task.activity.pendingSubtitle);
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
	    intent.putExtra("datah", task.eventBegin + "-"
		    + task.eventEnd);
	    task.activity.startActivity(intent);
	}
    }
}
