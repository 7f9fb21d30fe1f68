/*
 * Turns a checked radio button back into its option text and stores it in the adapter's answers
 * under the field name.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.RadioGroup;

import com.ixvitro.yldsports.util.RegistrationForm;

/*
 * 单选按钮选中的监听事件
 */

class FormRadioListener implements RadioGroup.OnCheckedChangeListener
{
	final FormFieldAdapter outer;

	private final int position;

	FormRadioListener(FormFieldAdapter formFieldAdapter, int position)
	{
		this.outer = formFieldAdapter;

		this.position = position;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		String[] flist = ((RegistrationForm) outer.fields.get(position)).getExtra().split(",");

		// checkedId works as an index because getView gives each button its option index as id.
		// For example, checking id 1 of "M,F" stores "F".
		outer.answers.put(((RegistrationForm) outer.fields.get(position)).getName(), flist[checkedId]);

	}

}
