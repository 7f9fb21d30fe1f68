package com.ixvitro.yldsports.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新的头部(或上拉的底部): 一行提示文字, 一行最后更新时间
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

	private final TextView labelText;
	private final TextView subText;
	private CharSequence pullLabel;
	private CharSequence releaseLabel;
	private CharSequence refreshingLabel;

	public LoadingLayout(Context context) {
		this(context, false);
	}

	/** footer 为 true 时是上拉加载的底部 */
	public LoadingLayout(Context context, boolean footer) {
		super(context);
		pullLabel = footer ? "上拉加载更多" : "下拉刷新";
		releaseLabel = footer ? "松开加载更多" : "松开刷新";
		refreshingLabel = footer ? "正在加载..." : "正在刷新...";

		LinearLayout inner = new LinearLayout(context);
		inner.setOrientation(LinearLayout.VERTICAL);
		inner.setGravity(Gravity.CENTER_HORIZONTAL);
		labelText = new TextView(context);
		labelText.setTextColor(Color.GRAY);
		labelText.setTextSize(15);
		labelText.setText(pullLabel);
		subText = new TextView(context);
		subText.setTextColor(Color.GRAY);
		subText.setTextSize(12);
		subText.setVisibility(View.GONE);
		inner.addView(labelText);
		inner.addView(subText);
		addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setLastUpdatedLabel(CharSequence label) {
		subText.setText(label);
		subText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
	}

	public void setPullLabel(CharSequence pullLabel) {
		this.pullLabel = pullLabel;
		labelText.setText(pullLabel);
	}

	public void setRefreshingLabel(CharSequence refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(CharSequence releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	void pullToRefresh() {
		labelText.setText(pullLabel);
	}

	void releaseToRefresh() {
		labelText.setText(releaseLabel);
	}

	void refreshing() {
		labelText.setText(refreshingLabel);
	}

	void reset() {
		labelText.setText(pullLabel);
	}
}
