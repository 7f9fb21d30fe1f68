/*
 * Handles a tap on one header of the product list. It highlights salesText in red with an up arrow
 * and resets the other three headers to black with down arrows. It then asks FilterListTask3 for
 * filter options, unless NetworkUtils.isFastDoubleClick reports a repeated tap.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class SortByAgeClickListener implements View.OnClickListener
{
	final ProductListFragment fragment;
	// 构造函数
	SortByAgeClickListener(ProductListFragment fragment)
	{
		this.fragment = fragment;
	}
	//点击年龄段事件
	@Override
	public void onClick(View v) {
		//设置文字显示颜色
		fragment.sortNewestText.setTextColor(Color.parseColor("#000000"));
		fragment.salesText.setTextColor(Color.parseColor("#d63231"));
		fragment.priceValueText.setTextColor(Color.parseColor("#000000"));
		fragment.commentText.setTextColor(Color.parseColor("#000000"));
		//设置图标显示
		fragment.newestArrow.setImageResource(R.drawable.arrow_down);
		fragment.salesArrow.setImageResource(R.drawable.arrow_up);
		fragment.priceArrow.setImageResource(R.drawable.arrow_down);
		fragment.commentArrow.setImageResource(R.drawable.arrow_down);

		// A repeated tap only updates the header styling and starts no request.
		boolean network = NetworkUtils.isFastDoubleClick();
		if (network == true) {
		} else {
			// The title is checked before the search mode, so a search screen with a listed title
			// uses that title's filter. The lyou title asks for ptype, and every other listed case
			// asks for age. When neither the title nor the mode matches, no request runs.
			if (fragment.title.equals(fragment.context.getString(R.string.tiyan)))	
				new FilterListTask3(fragment,fragment.context).execute(new String[]{fragment.productType,"age"});
			else if (fragment.title.equals(fragment.context.getString(R.string.huodong)))	
				new FilterListTask3(fragment,fragment.context).execute(new String[]{fragment.productType,"age"});
			else if (fragment.title.equals(fragment.context.getString(R.string.lyou)))	
				new FilterListTask3(fragment,fragment.context).execute(new String[]{fragment.productType,"ptype"});
			else if (fragment.title.equals(fragment.context.getString(R.string.Summer_Camp)))	
				new FilterListTask3(fragment,fragment.context).execute(new String[]{fragment.productType,"age"});
			else if (fragment.title.equals(fragment.context.getString(R.string.peixuen)))	
				new FilterListTask3(fragment,fragment.context).execute(new String[]{fragment.productType,"age"});
			else if (fragment.title.equals(fragment.context.getString(R.string.jiaolian)))	
				new FilterListTask3(fragment,fragment.context).execute(new String[]{fragment.productType,"age"});
			else if (fragment.mode.equals("search"))	
				new FilterListTask3(fragment,fragment.context).execute(new String[]{fragment.productType,"age"});
		}
	}
}
