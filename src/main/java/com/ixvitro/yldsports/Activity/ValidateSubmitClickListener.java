/*
 * Submit handler that checks the form's required selections for the current pageType, in a fixed
 * order, before calling goToOrder. Each page type requires its own subset of curriculumNameItem,
 * addressItemText and teachingItemText, followed by a count that is neither null nor "0". The
 * first missing item shows its own toast and stops the check. A pageType matching none of the
 * listed resource strings does nothing.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class ValidateSubmitClickListener implements View.OnClickListener {
	final OrderFormActivity activity;

	ValidateSubmitClickListener(OrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String num = activity.addAndSubEditText.getMtext();
		// peixuen, jiaolian and miaosha share one branch that requires the name, then the address,
		// then the teaching selection.
		if (activity.pageType.equals(activity.context.getString(R.string.peixuen)) || activity.pageType.equals(activity.context.getString(R.string.jiaolian))
				|| activity.pageType.equals(activity.context.getString(R.string.miaosha))) {
			// The selection fields are compared with equals, so they must be non-null; an
			// unselected one must hold "", since null throws NullPointerException.
			if (activity.curriculumNameItem.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.kleixin), Toast.LENGTH_SHORT).show();
			} else if (activity.addressItemText.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.jaddress), Toast.LENGTH_SHORT).show();
			} else if (activity.teachingItemText.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.chanshijian), Toast.LENGTH_SHORT).show();
			} else if (num == null || num.equals("0")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			} else {
				activity.goToOrder();
			}
		} else if (activity.pageType.equals(activity.context.getString(R.string.lyou))) {
			if (activity.curriculumNameItem.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.xleixin), Toast.LENGTH_SHORT).show();
			} else if (activity.teachingItemText.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.xchangci), Toast.LENGTH_SHORT).show();
			} else if (num == null || num.equals("0")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			} else {
				activity.goToOrder();
			}
		} else if (activity.pageType.equals(activity.context.getString(R.string.tiyan))) {
			if (activity.addressItemText.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.xtiyan), Toast.LENGTH_SHORT).show();
			} else if (activity.teachingItemText.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.xshijian), Toast.LENGTH_SHORT).show();
			} else if (num == null || num.equals("0")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			} else {
				activity.goToOrder();
			}
		} else if (activity.pageType.equals(activity.context.getString(R.string.huodong))) {
			if (activity.curriculumNameItem.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.xcname), Toast.LENGTH_SHORT).show();
			} else if (activity.addressItemText.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.xhongdandian), Toast.LENGTH_SHORT).show();
			} else if (activity.teachingItemText.equals("")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.cyushijian), Toast.LENGTH_SHORT).show();
			} else if (num == null || num.equals("0")) {
				Toast.makeText(activity.context, activity.context.getString(R.string.baonum), Toast.LENGTH_SHORT).show();
			} else {
				activity.goToOrder();
			}
		}

	}
}
