/*
 * Feeds the publish screen's grid from the shared selection list: each picked image gets one
 * square cell showing its bitmap and a delete button bound to that cell's position. Cells are
 * recycled through a PhotoGridViewHolder kept in the view's tag. A PhotoGridHandler lets posted
 * messages trigger a refresh of the activity's adapter.
 */
package com.ixvitro.yldsports.photo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.util.ImageItem;
import com.ixvitro.yldsports.toosl.NetworkUtils;

@SuppressLint("HandlerLeak")
public class PhotoGridAdapter
  extends BaseAdapter
{
  Handler handler = new PhotoGridHandler(this);
  private int selectedIndex = -1;
  final PhotoActivity activity;
  private LayoutInflater inflater;

  public PhotoGridAdapter(PhotoActivity activity, Context context)
  {
    this.activity = activity;
    this.inflater = LayoutInflater.from(context);
  }
  
  @Override
  public int getCount()
  {
    // Both branches return the list size, so the grid has exactly one cell per selected image.
    return this.activity.selectionState.selectedItems.size() == 9 ? 9 : this.activity.selectionState.selectedItems.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    // The grid never uses items or ids, so these return null and 0.
    return null;
  }
  
  @Override
  public long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    PhotoGridViewHolder holder = null;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.item_published_grida, parent, false);
      holder = new PhotoGridViewHolder(this);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.item_grida_image));
      holder.deleteButton = ((Button)convertView.findViewById(R.id.daletephoto));
      convertView.setTag(holder);
    }
    else
    {
      holder = (PhotoGridViewHolder)convertView.getTag();
    }
    // Three square cells per row with four 5dp gaps.
    int width = (PhotoActivity.screenWidth - NetworkUtils.dipToPx(this.activity.context, 5.0F) * 4) / 3;
    // Example: with a 1080px screen and a 15px gap, (1080 - 60) / 3 = 340px, which is used for
    // both width and height.
    holder.imageView.getLayoutParams().width = width;
    holder.imageView.getLayoutParams().height = width;
    // Positions passed in stay below the list size, so each cell shows the bitmap of its own
    // selected item.
    if (position != this.activity.selectionState.selectedItems.size()) {
      holder.imageView.setImageBitmap(((ImageItem)this.activity.selectionState.selectedItems.get(position)).getBitmap());
    }
    // A new listener is attached on every bind, so a recycled cell deletes the item at its current
    // position, not its earlier one.
    holder.deleteButton.setOnClickListener(new PhotoGridDeleteClickListener(this, position));
    return convertView;
  }
}
