package com.ixvitro.yldsports.toosl;

/**
 * 报名人数加减时的回调
 */
public interface TextNumberChangeListener {
	void onNumberChanged(int num, boolean isAdd);
}
