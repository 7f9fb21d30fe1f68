/*
 * Submit handler that checks only the entered count before calling goToOrder. For each listed page
 * type, a null or "0" count shows the baonum toast instead.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class SubmitClickListener implements View.OnClickListener
{
	final OrderFormActivity activity;

	SubmitClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		
		// Only null or the exact text "0" is rejected. For example, "00" or an empty string still
		// reaches goToOrder.
		String num = activity.addAndSubEditText.getMtext();
		// pageType is matched against the resource strings peixuen, jiaolian, miaosha, lyou, tiyan
		// and huodong. Every branch applies the same count check, and a pageType matching none of
		// them does nothing on click.
		if (activity.pageType.equals(activity.context.getString(R.string.peixuen))||activity.pageType.equals(activity.context.getString(R.string.jiaolian))||activity.pageType.equals(activity.context.getString(R.string.miaosha))){
			if(num==null||num.equals("0")){
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			}else{
				activity.goToOrder();
			}
		}else if(activity.pageType.equals(activity.context.getString(R.string.lyou))){
			if(num==null||num.equals("0")){
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			}else{
				activity.goToOrder();
			}
		}else if (activity.pageType.equals(activity.context.getString(R.string.tiyan))){
			if(num==null||num.equals("0")){
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			}else{
				activity.goToOrder();
			}
		}else if (activity.pageType.equals(activity.context.getString(R.string.huodong))){
			if(num==null||num.equals("0")){
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			}else{
				activity.goToOrder();
			}
		}
		
	
	}
}
