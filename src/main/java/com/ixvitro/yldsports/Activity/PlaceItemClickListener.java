/*
 * List-item handler for the teaching dialog. It stores the chosen address, shows it in
 * addressItemView, reloads scenes for the current selections and closes the dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ValueHolder;

class PlaceItemClickListener implements AdapterView.OnItemClickListener
{
	final OrderFormActivity activity;

	PlaceItemClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes teachingData directly, so the list must be in adapter order, and each
		// entry must be a ValueHolder or the cast throws.
		ValueHolder value2 = (ValueHolder) activity.teachingData.get(position);
		activity.addressItemText = value2.getValue();
		activity.addressItemView.setText(activity.addressItemText);
		// The scene query is built from the views' trimmed texts after setText, so the newly
		// chosen address is already included.
		SceneListTask2 task = new SceneListTask2(activity, activity.context);
		task.execute(new String[]{activity.productId, activity.curriculumNameView.getText().toString().trim(), activity.addressItemView
				.getText().toString().trim(), activity.teachingItemView.getText().toString().trim()});
		activity.teachingDialog.dismiss();
	}
}
