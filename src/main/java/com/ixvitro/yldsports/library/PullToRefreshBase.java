package com.ixvitro.yldsports.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ixvitro.yldsports.StyleableIds;

/**
 * 下拉刷新/上拉加载的基类: 竖直排列 头部 LoadingLayout、可刷新的 View(T)、底部 LoadingLayout。
 * 头部和底部用负的 padding 藏在上下两端, 拉动时整体 scrollTo 露出来。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	static final float FRICTION = 2.0f;
	static final int SCROLL_DURATION = 200;

	static final int STATE_RESET = 0;
	static final int STATE_PULL_TO_REFRESH = 1;
	static final int STATE_RELEASE_TO_REFRESH = 2;
	static final int STATE_REFRESHING = 3;

	private Mode mode = Mode.PULL_FROM_START;
	private int state = STATE_RESET;
	private boolean pullFromStart = true; // 当前拉动(或刷新)的方向

	private T refreshableView;
	private FrameLayout refreshableViewWrapper;
	private LoadingLayout headerLayout;
	private LoadingLayout footerLayout;
	private LoadingLayout bothLayouts;
	private int loadingHeight;

	private Scroller scroller;
	private int touchSlop;
	private boolean beingDragged;
	private float lastX, lastY, initialY;

	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new Scroller(context);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.PullToRefresh);
			if (a.hasValue(StyleableIds.PullToRefresh_ptrMode)) {
				mode = Mode.fromInt(a.getInteger(StyleableIds.PullToRefresh_ptrMode, 1));
			}
			a.recycle();
		}

		loadingHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
		headerLayout = new LoadingLayout(context, false);
		footerLayout = new LoadingLayout(context, true);
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		super.addView(headerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight));
		super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		super.addView(footerLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight));
		setPadding(0, -loadingHeight, 0, -loadingHeight);
	}

	/** 创建被包裹的可刷新 View */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 内容是否已滚到顶部(可以下拉) */
	protected abstract boolean isReadyForPullStart();

	/** 内容是否已滚到底部(可以上拉) */
	protected abstract boolean isReadyForPullEnd();

	/** 布局里写在本控件下的子 View 放进可刷新的 View 中 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setMode(Mode mode) {
		this.mode = mode == null ? Mode.PULL_FROM_START : mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	/** 头部和底部都设置 */
	public final LoadingLayout getLoadingLayoutProxy() {
		return getLoadingLayoutProxy(true, true);
	}

	/**
	 * 只要头部返回 headerLayout, 只要底部返回 footerLayout;
	 * 两者都要时返回一个把文字同时设到头部和底部的 LoadingLayout。
	 */
	public final LoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		if (includeStart && !includeEnd) {
			return headerLayout;
		}
		if (includeEnd && !includeStart) {
			return footerLayout;
		}
		if (bothLayouts == null) {
			bothLayouts = new BothLoadingLayouts(getContext(), headerLayout, footerLayout);
		}
		return bothLayouts;
	}

	public final boolean isRefreshing() {
		return state == STATE_REFRESHING;
	}

	/** 代码触发刷新: 头部显示正在刷新, 并回调下拉刷新 */
	public final void setRefreshing() {
		if (!isRefreshing()) {
			startRefreshing(true);
		}
	}

	/** 刷新结束: 恢复状态和文字, 收起头部/底部 */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			state = STATE_RESET;
			beingDragged = false;
			headerLayout.reset();
			footerLayout.reset();
			smoothScrollTo(0);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (!isPullEnabled()) {
			return false;
		}
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			beingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && beingDragged) {
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = initialY = event.getY();
			beingDragged = false;
		} else if (action == MotionEvent.ACTION_MOVE) {
			checkStartDrag(event);
		}
		return beingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!isPullEnabled()) {
			return false;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = initialY = event.getY();
			return isReadyForPull();
		case MotionEvent.ACTION_MOVE:
			if (!beingDragged) {
				checkStartDrag(event);
			}
			if (beingDragged) {
				lastY = event.getY();
				pullEvent();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (beingDragged) {
				beingDragged = false;
				if (state == STATE_RELEASE_TO_REFRESH) {
					startRefreshing(pullFromStart);
				} else {
					state = STATE_RESET;
					(pullFromStart ? headerLayout : footerLayout).reset();
					smoothScrollTo(0);
				}
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}

	private boolean isPullEnabled() {
		return mode.canPullDown() || mode.canPullUp();
	}

	private boolean isReadyForPull() {
		return (mode.canPullDown() && isReadyForPullStart()) || (mode.canPullUp() && isReadyForPullEnd());
	}

	/** 竖直方向移动超过 touchSlop 且内容在顶部/底部时开始拉动 */
	private void checkStartDrag(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (isRefreshing() || !isReadyForPull()) {
			lastX = x;
			lastY = initialY = y;
			return;
		}
		float dy = y - lastY, dx = x - lastX;
		if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
			if (dy >= 1f && mode.canPullDown() && isReadyForPullStart()) {
				pullFromStart = true;
				beingDragged = true;
			} else if (dy <= -1f && mode.canPullUp() && isReadyForPullEnd()) {
				pullFromStart = false;
				beingDragged = true;
			}
			if (beingDragged) {
				lastX = x;
				lastY = y;
				scroller.forceFinished(true);
			}
		}
	}

	/** 按拉动距离移动并切换 下拉刷新/松开刷新 文字 */
	private void pullEvent() {
		int scroll;
		if (pullFromStart) {
			scroll = Math.max(Math.round(Math.min(initialY - lastY, 0) / FRICTION), -loadingHeight);
		} else {
			scroll = Math.min(Math.round(Math.max(initialY - lastY, 0) / FRICTION), loadingHeight);
		}
		scrollTo(0, scroll);
		LoadingLayout layout = pullFromStart ? headerLayout : footerLayout;
		if (Math.abs(scroll) < loadingHeight) {
			if (state != STATE_PULL_TO_REFRESH) {
				state = STATE_PULL_TO_REFRESH;
				layout.pullToRefresh();
			}
		} else if (state != STATE_RELEASE_TO_REFRESH) {
			state = STATE_RELEASE_TO_REFRESH;
			layout.releaseToRefresh();
		}
	}

	private void startRefreshing(boolean fromStart) {
		state = STATE_REFRESHING;
		pullFromStart = fromStart;
		(fromStart ? headerLayout : footerLayout).refreshing();
		smoothScrollTo(fromStart ? -loadingHeight : loadingHeight);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (fromStart) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	private void smoothScrollTo(int y) {
		scroller.forceFinished(true);
		if (getScrollY() != y) {
			scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SCROLL_DURATION);
			postInvalidate();
		}
	}

	/** 空列表时显示的 View, 放在可刷新 View 的同一层 */
	protected final void addEmptyView(View emptyView) {
		if (emptyView.getParent() instanceof ViewGroup) {
			((ViewGroup) emptyView.getParent()).removeView(emptyView);
		}
		refreshableViewWrapper.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	static boolean isListAtStart(AbsListView listView) {
		Adapter adapter = listView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (listView.getFirstVisiblePosition() <= 0) {
			View first = listView.getChildAt(0);
			return first == null || first.getTop() >= listView.getPaddingTop();
		}
		return false;
	}

	static boolean isListAtEnd(AbsListView listView) {
		Adapter adapter = listView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		if (listView.getLastVisiblePosition() >= adapter.getCount() - 1) {
			View last = listView.getChildAt(listView.getChildCount() - 1);
			return last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
		}
		return false;
	}

	/** getLoadingLayoutProxy() 的返回值: 文字同时设到头部和底部 */
	private static class BothLoadingLayouts extends LoadingLayout {

		private final LoadingLayout header;
		private final LoadingLayout footer;

		BothLoadingLayouts(Context context, LoadingLayout header, LoadingLayout footer) {
			super(context);
			this.header = header;
			this.footer = footer;
		}

		@Override
		public void setLastUpdatedLabel(CharSequence label) {
			header.setLastUpdatedLabel(label);
			footer.setLastUpdatedLabel(label);
		}

		@Override
		public void setPullLabel(CharSequence pullLabel) {
			header.setPullLabel(pullLabel);
			footer.setPullLabel(pullLabel);
		}

		@Override
		public void setRefreshingLabel(CharSequence refreshingLabel) {
			header.setRefreshingLabel(refreshingLabel);
			footer.setRefreshingLabel(refreshingLabel);
		}

		@Override
		public void setReleaseLabel(CharSequence releaseLabel) {
			header.setReleaseLabel(releaseLabel);
			footer.setReleaseLabel(releaseLabel);
		}
	}
}
