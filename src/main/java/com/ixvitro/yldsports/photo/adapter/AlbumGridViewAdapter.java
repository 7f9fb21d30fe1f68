package com.ixvitro.yldsports.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.util.ImageItem;

import java.util.List;

/**
 * 相册图片格子，点选时回调 OnItemCheckedListener
 */
public class AlbumGridViewAdapter
  extends BaseAdapter
  implements View.OnClickListener
{
  private LayoutInflater inflater;
  private List<ImageItem> items;
  private List<ImageItem> selectedItems;
  private OnItemCheckedListener listener;
  
  public AlbumGridViewAdapter(Context context, List<ImageItem> items, List<ImageItem> selectedItems)
  {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    this.selectedItems = selectedItems;
  }
  
  public void setOnItemCheckedListener(OnItemCheckedListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.plugin_camera_select_imageview, parent, false);
    }
    ImageView imageView = (ImageView)convertView.findViewById(R.id.image_view);
    ToggleButton toggleButton = (ToggleButton)convertView.findViewById(R.id.toggle_button);
    Button chooseBt = (Button)convertView.findViewById(R.id.choosedbt);
    ImageItem item = (ImageItem)this.items.get(position);
    imageView.setImageBitmap(item.getBitmap());
    toggleButton.setTag(Integer.valueOf(position));
    toggleButton.setOnClickListener(this);
    boolean checked = this.selectedItems.contains(item);
    toggleButton.setChecked(checked);
    chooseBt.setVisibility(checked ? View.VISIBLE : View.GONE);
    return convertView;
  }
  
  @Override
  public void onClick(View v)
  {
    ToggleButton toggleButton = (ToggleButton)v;
    int position = ((Integer)toggleButton.getTag()).intValue();
    Button chooseBt = (Button)((View)v.getParent()).findViewById(R.id.choosedbt);
    if (this.listener != null) {
      this.listener.onItemChecked(toggleButton, position, toggleButton.isChecked(), chooseBt);
    }
  }
}
