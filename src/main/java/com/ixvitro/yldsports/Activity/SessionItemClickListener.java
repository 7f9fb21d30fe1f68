/*
 * List-item handler for the curriculum dialog. It stores the chosen teaching item, shows it in
 * teachingItemView, reloads scenes for the current selections and closes the dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.ValueHolder2;

class SessionItemClickListener implements AdapterView.OnItemClickListener
{
	final OrderFormActivity activity;

	SessionItemClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes curriculumData directly, so the list must match adapter order, and each
		// entry must be a ValueHolder2 or the cast throws.
		ValueHolder2 value = (ValueHolder2) activity.curriculumData.get(position);
		activity.teachingItemText = value.getValue();
		activity.teachingItemView.setText(activity.teachingItemText);
		SceneListTask2 task = new SceneListTask2(activity, activity.context);

		// The query is read back from the views after setText, so the new teaching item is already
		// part of it.
		task.execute(new String[]{activity.productId, activity.curriculumNameView.getText().toString().trim(), activity.addressItemView
				.getText().toString().trim(), activity.teachingItemView.getText().toString().trim()});
		activity.curriculumDialog.dismiss();
	}
}
