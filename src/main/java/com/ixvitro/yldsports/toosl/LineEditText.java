/*
 * EditText that, after its normal drawing, strokes a line in transparent_red along its bottom
 * edge.
 */
package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixvitro.yldsports.R;

public class LineEditText extends EditText {

    // 创建Paint
	private Paint paint = new Paint();

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		// 底部线条的颜色
		paint.setColor(getResources().getColor(R.color.transparent_red));

	}

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// getHeight()-1 is the last pixel row inside the view; a height of 48 draws on row 47.
		canvas.drawLine(0, getHeight()-1,getWidth()-1, getHeight()-1, paint);
	}

}
