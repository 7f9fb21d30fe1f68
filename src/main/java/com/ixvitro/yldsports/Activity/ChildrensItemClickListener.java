package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.bean.Product;

class ChildrensItemClickListener implements AdapterView.OnItemClickListener {
	final ChildrensTrainingActivity act;
	
	ChildrensItemClickListener(ChildrensTrainingActivity act){
		this.act = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Product product = (Product) act.dataItems.get(position - 1);
		Intent intent = new Intent(act, ProductDetailsActivity.class);
		intent.putExtra("product_id", String.valueOf(product.getProduct_id()));
		intent.putExtra("product_vendorid", product.getProduct_vendorid() + "");
		intent.putExtra("productmarketprice", product.getProductmarketprice());
		intent.putExtra("product17dongprice", product.getProduct17dongprice());
		intent.putExtra("producthascoupon", String.valueOf(product.isProducthascoupon()));
		intent.putExtra("producthaspromotion", String.valueOf(product.isProducthaspromotion()));
		intent.putExtra("productpoints", product.getProductpoints() + "");
		intent.putExtra("type", product.getProduct_type() + "");
		intent.putExtra("title", act.getCategoryName(String.valueOf(product.getProduct_type())));
		act.startActivity(intent);
	}
	
}
