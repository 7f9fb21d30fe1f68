/*
 * On a long press in NoticeFragment's list, shows a confirm/cancel dialog, but only when
 * fragment.filter is not empty. The positive button is handled by DeleteConfirmListener2.
 */
package com.ixvitro.yldsports.Fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class RaiseItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final NoticeFragment fragment;

	RaiseItemLongClickListener(final NoticeFragment fragment) {
		super();
		this.fragment=fragment;

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning true consumes the long press; false lets the list handle it as usual.
		boolean b=false;
		if (!TextUtils.isEmpty(fragment.filter)) {
			new AlertDialog.Builder(fragment.getActivity()).setTitle("确认").setMessage("确认删除吗？").setPositiveButton("确定",
					new DeleteConfirmListener2(this)).setNegativeButton("取消",null)
					.show();
			b=true;
		}
		return b;
	}
}
