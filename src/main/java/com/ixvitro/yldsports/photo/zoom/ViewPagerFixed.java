package com.ixvitro.yldsports.photo.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多点触控缩放图片时 ViewPager 会抛 IllegalArgumentException，这里吞掉它
 */
public class ViewPagerFixed
  extends ViewPager
{
  public ViewPagerFixed(Context context)
  {
    super(context);
  }
  
  public ViewPagerFixed(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    try
    {
      return super.onTouchEvent(ev);
    }
    catch (IllegalArgumentException ex)
    {
      ex.printStackTrace();
    }
    return false;
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    try
    {
      return super.onInterceptTouchEvent(ev);
    }
    catch (IllegalArgumentException ex)
    {
      ex.printStackTrace();
    }
    return false;
  }
}
