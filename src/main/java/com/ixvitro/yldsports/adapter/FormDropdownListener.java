/*
 * Records the spinner choice for one form field in the owning FormFieldAdapter's answers map,
 * keyed by that field's name, and is attached to "dropdown" rows.
 */
package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.ixvitro.yldsports.util.RegistrationForm;

class FormDropdownListener implements AdapterView.OnItemSelectedListener
{

	private final int position;

	private final FormViewHolder holder;

	final FormFieldAdapter outer;

	FormDropdownListener(FormFieldAdapter formFieldAdapter, int position, FormViewHolder holder)
	{
		outer = formFieldAdapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int arg2, long arg3)
	{
		// Stores the spinner's current item, read through the holder rather than from the callback
		// position. onNothingSelected leaves the earlier answer in place.
		outer.answers.put(((RegistrationForm) outer.fields.get(position)).getName(), holder.spinner.getSelectedItem()
				.toString());
	}

}
