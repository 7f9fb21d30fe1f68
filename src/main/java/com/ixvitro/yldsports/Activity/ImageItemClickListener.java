/*
 * Opens the full-screen image viewer when an image in the option detail grid is tapped.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final OptionDetailTask task;

	ImageItemClickListener(OptionDetailTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(task.activity, TwoActivity2.class);
		// The whole image list is passed under "imagesRes" and the tapped index is passed as text
		// under "Indexes", so position 2 becomes "2".
		intent.putExtra("imagesRes", task.activity.items);
		intent.putExtra("Indexes", position + "");
		task.activity.startActivity(intent);
	}
}
