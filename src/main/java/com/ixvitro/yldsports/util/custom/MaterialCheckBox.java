package com.ixvitro.yldsports.util.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形的勾选框：选中时圆放大变色并画出对勾，取消时对勾隐去、圆缩小
 */
public class MaterialCheckBox extends View {
    private static final long DURATION = 200;

    Paint paint;
    private Paint checkPaint;
    boolean checked;
    boolean animating;
    boolean circleAnimating;
    float checkMarkProgress;
    int currentRadius;
    int maxRadius;
    int minRadius = 10;
    int blendStartColor = Color.parseColor("#cccccc");
    int blendEndColor = Color.parseColor("#d63231");
    CheckedChangeListener onCheckedChangeListener;

    public MaterialCheckBox(Context context) {
        this(context, null);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(blendStartColor);
        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint.setColor(Color.WHITE);
        checkPaint.setStrokeWidth(4);
        currentRadius = minRadius;
        setOnClickListener(new CheckBoxClickListener(this));
    }

    public void setOnCheckedChangedListener(CheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (checked == this.checked || animating) {
            return;
        }
        this.checked = checked;
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        if (checked) {
            //先放大圆并变色，再画出对勾
            circleAnimating = true;
            animator.addUpdateListener(new CheckMarkAnimatorListener(this));
        } else {
            //先隐去对勾，再缩小圆
            animator.addUpdateListener(new CheckMarkHideListener(this));
        }
        animator.start();
    }

    //圆放大完成后画出对勾
    void onCheckCircleFinished() {
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new CheckedAnimatorListener(this));
        animator.start();
    }

    //对勾隐去后缩小圆
    void onCheckMarkHidden() {
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new UncheckAnimatorListener(this));
        animator.start();
    }

    //按比例混合两种颜色
    int blendColors(float ratio, int startColor, int endColor) {
        float inverse = 1f - ratio;
        int a = (int) (Color.alpha(endColor) * ratio + Color.alpha(startColor) * inverse);
        int r = (int) (Color.red(endColor) * ratio + Color.red(startColor) * inverse);
        int g = (int) (Color.green(endColor) * ratio + Color.green(startColor) * inverse);
        int b = (int) (Color.blue(endColor) * ratio + Color.blue(startColor) * inverse);
        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxRadius = Math.min(w, h) / 2;
        if (!animating) {
            currentRadius = checked ? maxRadius : minRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, currentRadius, paint);
        if (checkMarkProgress > 0) {
            //对勾：短边到拐点，再到长边
            float r = maxRadius;
            float x1 = cx - r * 0.45f, y1 = cy;
            float x2 = cx - r * 0.1f, y2 = cy + r * 0.35f;
            float x3 = cx + r * 0.5f, y3 = cy - r * 0.35f;
            if (checkMarkProgress < 0.5f) {
                float p = checkMarkProgress * 2;
                canvas.drawLine(x1, y1, x1 + (x2 - x1) * p, y1 + (y2 - y1) * p, checkPaint);
            } else {
                float p = (checkMarkProgress - 0.5f) * 2;
                canvas.drawLine(x1, y1, x2, y2, checkPaint);
                canvas.drawLine(x2, y2, x2 + (x3 - x2) * p, y2 + (y3 - y2) * p, checkPaint);
            }
        }
    }
}
