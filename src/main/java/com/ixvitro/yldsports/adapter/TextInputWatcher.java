package com.ixvitro.yldsports.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvitro.yldsports.util.RegistrationForm;

/*
 * 输入框的内容变化时记下填写的值
 */

class TextInputWatcher implements TextWatcher {

	final FormFieldAdapter outer;

	private final int position;

	TextInputWatcher(FormFieldAdapter formFieldAdapter, int position) {
		this.outer = formFieldAdapter;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		outer.answers.put(((RegistrationForm) outer.fields.get(position)).getName(), s.toString());
	}

}
