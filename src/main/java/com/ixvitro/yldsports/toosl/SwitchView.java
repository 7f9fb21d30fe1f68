package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关按钮：点击时通知 DiscountListener，由监听者调用 setState 改变状态
 */
public class SwitchView extends View {
	private boolean opened;
	private DiscountListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SwitchView(Context context) {
		super(context);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnStateChangedListener(DiscountListener listener) {
		this.listener = listener;
	}

	/** 设置开关状态 */
	public void setState(boolean opened) {
		this.opened = opened;
		invalidate();
	}

	public boolean isOpened() {
		return opened;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		if (listener == null) {
			setState(!opened);
		} else if (opened) {
			listener.onSwitchOff();
		} else {
			listener.onSwitchOn();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float height = getHeight();
		rect.set(0, 0, getWidth(), height);
		paint.setColor(opened ? Color.parseColor("#4cd864") : Color.parseColor("#e5e5e5"));
		canvas.drawRoundRect(rect, height / 2, height / 2, paint);
		paint.setColor(Color.WHITE);
		float cx = opened ? getWidth() - height / 2 : height / 2;
		canvas.drawCircle(cx, height / 2, height / 2 - 2, paint);
	}
}
