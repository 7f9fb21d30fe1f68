/*
 * Pages through a list of ready-made views, adding them to and removing them from a ViewPagerFixed
 * container directly. The list and its cached size are replaced together through setItems.
 */
package com.ixvitro.yldsports.photo.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ixvitro.yldsports.photo.zoom.ViewPagerFixed;

import java.util.ArrayList;

class GalleryPagerAdapter extends PagerAdapter {
  final GalleryActivity activity;
  private ArrayList items;
  /**
   * Cached size of items, or 0 for a null list. Both getCount and the modulo indexing read it, so
   * it must only change together with items.
   */
  private int count;
  
  public GalleryPagerAdapter(GalleryActivity activity, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
    this.count = (items == null ? 0 : items.size());
  }
  
  @Override
  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPagerFixed)container).removeView((View)this.items.get(position % this.count));
  }
  
  @Override
  public void finishUpdate(View container) {}
  
  @Override
  public int getCount()
  {
    return this.count;
  }
  
  // -2 marks every page as changed so the pager rebuilds it.
  @Override
  public int getItemPosition(Object object)
  {
    return -2;
  }
  
  @Override
  public Object instantiateItem(View container, int position)
  {
    // Any exception from addView is swallowed, and the same view is still returned as the page
    // key.
    try
    {
      ((ViewPagerFixed)container).addView((View)this.items.get(position % this.count), 0);
    }
    catch (Exception e) {}
    return this.items.get(position % this.count);
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    // Pages are keyed by the view itself, so a view matches only its own page object.
    return view == object;
  }
  
  public void setItems(ArrayList items)
  {
    this.items = items;
    this.count = (items == null ? 0 : items.size());
  }
}
