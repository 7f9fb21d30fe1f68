package com.ixvitro.yldsports.util.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 红色圆角数字徽章: setTargetView 后叠在目标 View 的右上角
 */
public class BadgeView extends TextView {

	private boolean hideOnNull = true;

	public BadgeView(Context context) {
		this(context, null);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.textViewStyle);
		if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
			setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
		}
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		setPadding(dipToPx(5), dipToPx(1), dipToPx(5), dipToPx(1));
		float radius = dipToPx(9);
		ShapeDrawable background = new ShapeDrawable(new RoundRectShape(
				new float[] { radius, radius, radius, radius, radius, radius, radius, radius }, null, null));
		background.getPaint().setColor(Color.parseColor("#d3321b"));
		setBackgroundDrawable(background);
		setGravity(Gravity.CENTER);
		setHideOnNull(true);
		setBadgeCount(0);
	}

	/** 文字为空或 "0" 且 hideOnNull 时隐藏 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		if (hideOnNull && (text == null || text.toString().equalsIgnoreCase("0"))) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}
		super.setText(text, type);
	}

	public boolean isHideOnNull() {
		return hideOnNull;
	}

	public void setHideOnNull(boolean hideOnNull) {
		this.hideOnNull = hideOnNull;
		setText(getText());
	}

	/** null 时只显示一个红点(hideOnNull 时隐藏) */
	public void setBadgeCount(Integer count) {
		setText(count == null ? null : String.valueOf(count));
	}

	public Integer getBadgeCount() {
		if (getText() == null) {
			return null;
		}
		try {
			return Integer.valueOf(getText().toString());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** 边距单位 dp */
	public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.leftMargin = dipToPx(leftDp);
		params.topMargin = dipToPx(topDp);
		params.rightMargin = dipToPx(rightDp);
		params.bottomMargin = dipToPx(bottomDp);
		setLayoutParams(params);
	}

	/**
	 * 把徽章挂到目标 View 上: 目标的父控件是 FrameLayout 时直接加进去,
	 * 否则用一个 FrameLayout 顶替目标原来的位置, 里面放目标和徽章。
	 */
	public void setTargetView(View target) {
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		if (target == null || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		if (target.getParent() instanceof FrameLayout) {
			((FrameLayout) target.getParent()).addView(this);
		} else {
			ViewGroup parent = (ViewGroup) target.getParent();
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams targetParams = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout container = new FrameLayout(getContext());
			target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			parent.addView(container, index, targetParams);
			container.addView(target);
			container.addView(this);
		}
	}

	private int dipToPx(float dip) {
		return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
	}
}
