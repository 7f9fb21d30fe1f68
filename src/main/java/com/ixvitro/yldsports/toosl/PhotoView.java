package com.ixvitro.yldsports.toosl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 大图浏览用的图片控件
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
