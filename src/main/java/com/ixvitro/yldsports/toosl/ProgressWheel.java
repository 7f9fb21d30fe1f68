package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvitro.yldsports.StyleableIds;

/**
 * 加载中的转圈控件: 一圈底色圆环, 上面一段弧线在转动时不断前进
 */
public class ProgressWheel extends View {

	private int barColor = 0xAA000000;
	private int rimColor = 0xAADDDDDD;
	private int textColor = 0xFF000000;
	private int barWidth;
	private int rimWidth;
	private int barLength = 60; // 弧线长度(度)
	private int radius;
	private int spinSpeed = 2; // 每帧前进的角度
	private int delayMillis = 0;
	private String text;

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF circleBounds = new RectF();
	private int progress = 0;
	private boolean spinning = false;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		barWidth = (int) (4 * density);
		rimWidth = (int) (4 * density);
		radius = (int) (20 * density);
		float textSize = 14 * density;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ProgressWheel);
			barColor = a.getColor(StyleableIds.ProgressWheel_barColor, barColor);
			rimColor = a.getColor(StyleableIds.ProgressWheel_rimColor, rimColor);
			textColor = a.getColor(StyleableIds.ProgressWheel_textColor, textColor);
			barWidth = a.getDimensionPixelSize(StyleableIds.ProgressWheel_barWidth, barWidth);
			rimWidth = a.getDimensionPixelSize(StyleableIds.ProgressWheel_rimWidth, rimWidth);
			radius = a.getDimensionPixelSize(StyleableIds.ProgressWheel_radius, radius);
			spinSpeed = a.getInt(StyleableIds.ProgressWheel_spinSpeed, spinSpeed);
			delayMillis = a.getInt(StyleableIds.ProgressWheel_delayMillis, delayMillis);
			textSize = a.getDimension(StyleableIds.ProgressWheel_textSize, textSize);
			text = a.getString(StyleableIds.ProgressWheel_text);
			a.recycle();
		}
		barPaint.setColor(barColor);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		rimPaint.setColor(rimColor);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = 2 * radius + Math.max(barWidth, rimWidth);
		setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		float half = Math.max(barWidth, rimWidth) / 2f;
		float r = Math.min(Math.min(width, height) / 2f - half, radius);
		if (r <= 0) {
			return;
		}
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		circleBounds.set(cx - r, cy - r, cx + r, cy + r);
		canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
		canvas.drawArc(circleBounds, progress - 90, barLength, false, barPaint);
		if (text != null) {
			canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		}
		if (spinning) {
			progress = (progress + spinSpeed) % 360;
			postInvalidateDelayed(delayMillis);
		}
	}

	public boolean isSpinning() {
		return spinning;
	}

	public void startSpinning() {
		spinning = true;
		postInvalidate();
	}

	public void stopSpinning() {
		spinning = false;
		progress = 0;
		postInvalidate();
	}
}
