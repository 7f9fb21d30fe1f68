package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放 GIF 动画的控件
 */
public class GifView extends View {
	private Movie movie;
	private long movieStart;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 设置要播放的 GIF 资源 */
	public void setMovieResource(int resId) {
		movie = Movie.decodeStream(getResources().openRawResource(resId));
		movieStart = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(movie.width(), movie.height());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (movieStart == 0) {
			movieStart = now;
		}
		int duration = movie.duration();
		movie.setTime(duration == 0 ? 0 : (int) ((now - movieStart) % duration));
		movie.draw(canvas, 0, 0);
		invalidate();
	}
}
