package com.ixvitro.yldsports.adapter;

import android.view.View;
import android.widget.CheckBox;

/*
 * 编辑模式下勾选一条消息：记下它的选中状态，删除时读取
 */
class MessageCheckClickListener implements View.OnClickListener {

	private final int position;

	MessageCheckClickListener(int position) {
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		MessageAdapter.getCheckedStates().put(position, ((CheckBox) view).isChecked());
	}
}
