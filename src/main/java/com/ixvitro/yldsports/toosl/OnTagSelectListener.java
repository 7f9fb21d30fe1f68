package com.ixvitro.yldsports.toosl;

import java.util.Set;

/**
 * TagFlowLayout 选中项变化的回调
 */
public interface OnTagSelectListener {

	void onSelectionChanged(TagFlowLayout parent, Set<Integer> selected);
}
