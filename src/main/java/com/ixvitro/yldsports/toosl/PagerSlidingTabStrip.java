package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvitro.yldsports.StyleableIds;

/**
 * 与 ViewPager 联动的标签栏: 每页一个标签(页标题), 当前页下面画指示条
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private LinearLayout tabsContainer;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegatePageListener;
	private int tabCount;
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	private int selectedPosition = 0;

	private Paint rectPaint;
	private Paint dividerPaint;

	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int selectedTextColor = 0xFF666666;
	private int tabTextColor = 0xFF666666;
	private boolean shouldExpand = false;
	private boolean textAllCaps = true;
	private int scrollOffset = 52;
	private int indicatorHeight = 8;
	private int underlineHeight = 2;
	private int dividerPadding = 12;
	private int tabPadding = 24;
	private int dividerWidth = 1;
	private int tabTextSize = 12;
	private int tabBackgroundResId = 0;
	private int lastScrollX = 0;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		float density = getResources().getDisplayMetrics().density;
		scrollOffset = (int) (scrollOffset * density);
		indicatorHeight = (int) (indicatorHeight * density);
		underlineHeight = (int) (underlineHeight * density);
		dividerPadding = (int) (dividerPadding * density);
		tabPadding = (int) (tabPadding * density);
		dividerWidth = (int) (dividerWidth * density);
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tabTextSize,
				getResources().getDisplayMetrics());

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.PagerSlidingTabStrip);
			indicatorColor = a.getColor(StyleableIds.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
			underlineColor = a.getColor(StyleableIds.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
			dividerColor = a.getColor(StyleableIds.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
			selectedTextColor = a.getColor(StyleableIds.PagerSlidingTabStrip_pstsSelectedTextColor, selectedTextColor);
			indicatorHeight = a.getDimensionPixelSize(StyleableIds.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
			underlineHeight = a.getDimensionPixelSize(StyleableIds.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
			dividerPadding = a.getDimensionPixelSize(StyleableIds.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
			tabPadding = a.getDimensionPixelSize(StyleableIds.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
			scrollOffset = a.getDimensionPixelSize(StyleableIds.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
			tabBackgroundResId = a.getResourceId(StyleableIds.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundResId);
			shouldExpand = a.getBoolean(StyleableIds.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
			textAllCaps = a.getBoolean(StyleableIds.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
			tabTextSize = a.getDimensionPixelSize(StyleableIds.PagerSlidingTabStrip_pstsTextSize, tabTextSize);
			a.recycle();
		}

		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		dividerPaint = new Paint();
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(dividerWidth);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		pager.setOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = pager.getAdapter().getPageTitle(i);
			addTab(i, title == null ? "" : title.toString());
		}
		currentPosition = pager.getCurrentItem();
		selectedPosition = currentPosition;
		updateTabStyles();
	}

	private void addTab(final int position, String title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(position);
			}
		});
		tab.setPadding(tabPadding, 0, tabPadding, 0);
		LinearLayout.LayoutParams params = shouldExpand
				? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
				: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		tabsContainer.addView(tab, position, params);
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			View v = tabsContainer.getChildAt(i);
			if (tabBackgroundResId != 0) {
				v.setBackgroundResource(tabBackgroundResId);
			}
			if (v instanceof TextView) {
				TextView tab = (TextView) v;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
				tab.setAllCaps(textAllCaps);
				tab.setTextColor(i == selectedPosition ? selectedTextColor : tabTextColor);
			}
		}
	}

	private void scrollToChild(int position, int offset) {
		if (tabCount == 0) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		final int height = getHeight();

		// 当前页下面的指示条, 滑动时向下一页过渡
		rectPaint.setColor(indicatorColor);
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = (currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft);
			lineRight = (currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight);
		}
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		// 底线
		rectPaint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// 标签间的分隔线
		dividerPaint.setColor(dividerColor);
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			if (tabCount > 0) {
				scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			}
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToChild(pager.getCurrentItem(), 0);
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			selectedPosition = position;
			updateTabStyles();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		this.indicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		requestLayout();
	}

	public void setTextSize(int textSizePx) {
		this.tabTextSize = textSizePx;
		updateTabStyles();
	}

	public void setTabTextColor(int textColor) {
		this.tabTextColor = textColor;
		updateTabStyles();
	}

	public void setSelectedTextColor(int textColor) {
		this.selectedTextColor = textColor;
		updateTabStyles();
	}

	public void setTabBackground(int resId) {
		this.tabBackgroundResId = resId;
		updateTabStyles();
	}
}
