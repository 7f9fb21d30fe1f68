/*
 * A GridView that measures itself tall enough to show all of its rows, instead of limiting its
 * height to the parent.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
    public void onMeasure(int widthSpec, int heightSpec)
    {

	    // 以最大高度测量，展开显示全部条目
	    int expandSpec = MeasureSpec.makeMeasureSpec(
	            Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
	    // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
	    // bits hold the mode.
	    super.onMeasure(widthSpec, expandSpec);

    }
}
