package com.ixvitro.yldsports.toosl;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

// 点击标签:切换选中状态并通知选中项
class TagClickListener implements View.OnClickListener {
	final TagFlowLayout layout;
	final int position;

	TagClickListener(TagFlowLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Set selected = layout.adapter.getSelected();
		if (selected.contains(position)) {
			selected.remove(position);
		} else {
			selected.add(position);
		}
		v.setSelected(selected.contains(position));
		if (layout.onSelectListener != null) {
			layout.onSelectListener.onSelectionChanged(layout, new HashSet<Integer>(selected));
		}
	}
}
