/*
 * ViewPager for use inside another horizontally scrolling parent. It lets the parent take over a
 * drag only when the user pulls past an end: rightwards on the first page or leftwards on the
 * last. On middle pages it keeps the gesture.
 */
package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InsideViewPager extends ViewPager {

	OnSingleTouchListener touchListener;

	float currentX = 0;
	float downX = 0;
	private Context context;

	public InsideViewPager(Context context) {
		this(context, null);
	}

	// 当加载布局文件时=================>2参数的构造函数
	public InsideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// Ontouch===========>当触摸事件发生时
	// 在第一页向右滑或最后一页向左滑时允许父控件拦截
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		currentX = ev.getX();
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = currentX;
		}
		int icurrentPage = this.getCurrentItem();
		// Example: on page 0 with downX 100 and currentX 150 the drag goes right, so the parent
		// may intercept; at currentX 60 the drag stays here. With only one page this branch wins
		// over the last-page check.
		if (icurrentPage == 0) {
			if (downX <= currentX) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		} else if (icurrentPage == getAdapter().getCount() - 1) {
			if (downX >= currentX) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		} else {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onTouchEvent(ev);
	}

	public void setOnSingleTouchListner(OnSingleTouchListener listener) {
		touchListener = listener;
	}

}
