package com.ixvitro.yldsports.toosl;

/**
 * InsideViewPager 的单击监听
 */
public interface OnSingleTouchListener {
}
