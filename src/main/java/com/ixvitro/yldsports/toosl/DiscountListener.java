package com.ixvitro.yldsports.toosl;

/**
 * 开关（SwitchView）状态改变的监听：点击开关时回调，由监听者决定是否调用 setState 改变开关状态
 */
public interface DiscountListener {

	/** 开关由关闭切换为打开 */
	void onSwitchOn();

	/** 开关由打开切换为关闭 */
	void onSwitchOff();
}
