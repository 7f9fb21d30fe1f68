/*
 * List-item handler for the matches dialog. It stores the chosen curriculum name, shows it,
 * reloads scenes for the current selections and closes the dialog.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.StringHolder;

class TypeItemClickListener implements AdapterView.OnItemClickListener
{
	final OrderFormActivity activity;

	TypeItemClickListener(OrderFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes matchesData directly, so the list must match adapter order, and each
		// entry must be a StringHolder or the cast throws.
		StringHolder value = (StringHolder) activity.matchesData.get(position);
		activity.curriculumNameItem = value.getValue();
		activity.curriculumNameView.setText(activity.curriculumNameItem);
		SceneListTask2 task = new SceneListTask2(activity, activity.context);
		// The name is read back from curriculumNameView after setText, so the query carries the
		// new name along with the current address and teaching item.
		task.execute(new String[]{activity.productId, activity.curriculumNameView.getText().toString().trim(), activity.addressItemView
				.getText().toString().trim(), activity.teachingItemView.getText().toString().trim()});
		activity.matchesDialog.dismiss();
	}
}
