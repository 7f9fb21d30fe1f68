/*
 * WebView with JavaScript enabled, a MyWebViewClient, and itself exposed to page scripts as MyApp
 * from API 17. Its touch handling decides, per gesture, whether the parent may take the drag.
 * allowIntercept is passed straight to requestDisallowInterceptTouchEvent: true keeps the parent
 * out, and false lets it take over at the top or bottom edge.
 */
package com.ixvitro.yldsports.toosl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ixvitro.yldsports.ActionCallback;

@SuppressLint("SetJavaScriptEnabled")
public class MyWebView extends WebView {

	/**
	 * WebView的高度
	 */
	private float webViewHeight;
	private boolean allowIntercept = true;
	private ActionCallback loadCompleteListener;

	
	PointF movePoint=new PointF();
	PointF downPoint=new PointF();
	
	private Context context;


	public MyWebView(Context context) {
		this(context, null);
	}

	// 当加载布局文件时=================>2参数的构造函数
	public MyWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	// 设置显示布局的参数
	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		
		
		this.getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new MyWebViewClient(this));

		// 将当前对象绑定到webview中，暴露的方法必须使用android.webkit.JavascriptInterface进行注解，
		// 在javascript中可以直接使用window.MyApp.来调用暴露的方法。
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			addJavascriptInterface(this, "MyApp");
		}
	}

	/**
	 * 根据webview当前的缩放大小来判断是否在webview的底部
	 */
	private boolean isAtBottom() {

		// Content height in CSS pixels times the scale gives view pixels. For example, 1000 × 2 =
		// 2000 against height 800 plus scrollY 1200 leaves 0, which is under 1, so the view counts
		// as at the bottom.
		return this.getContentHeight() * this.getScale()
				- (this.getHeight() + this.getScrollY()) < 1;

	}

	/**
	 * 判断是否在webview的顶部
	 */
	private boolean isAtTop() {

		return this.getScrollY() == 0;

	}

	/**
	 * 获取webViewHeight（WebView的高度）
	 */
	public float getWebViewHeight() {
		return webViewHeight;
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return allowIntercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			allowIntercept=true;
			downPoint.x=event.getX();
			downPoint.y=event.getY();
	        //点在里面就不让你触摸
			this.getParent().requestDisallowInterceptTouchEvent(true);;
			
			break;
		case MotionEvent.ACTION_MOVE:
			
			// The highest-index pointer's Y is compared with the down point.
			int pointerIndex=event.getPointerCount()-1;
			float y=event.getY(pointerIndex);
			

			if (this.isAtBottom()) {
				allowIntercept = false;
			}

			// Example at the bottom: down at y 300 and moving to 250 gives 50, which is not under
			// 1, so the flag stays false and the parent may take the drag.
			if (this.isAtBottom() && (downPoint.y-y<1)) {
				allowIntercept = true;
			}

			// Top checks run after the bottom ones, so content that fits on screen follows the top
			// rule. Away from both edges the flag keeps its last value, which starts true from
			// ACTION_DOWN.
			if (this.isAtTop()) {
				allowIntercept = false;
			}
			if (this.isAtTop() && (downPoint.y-y>1)) {
				allowIntercept = true;
			}
			this.getParent().requestDisallowInterceptTouchEvent(allowIntercept);

			
			break;

		case MotionEvent.ACTION_UP:
			allowIntercept=false;
			break;
		}
		return super.onTouchEvent(event);
	}

	public void setWebViewLoadCompelteListener(ActionCallback actionCallback) {
		this.loadCompleteListener = actionCallback;

	}

	

}
