package com.ixvitro.yldsports.photo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.adapter.AlbumGridViewAdapter;
import com.ixvitro.yldsports.photo.util.ImageItem;
import com.ixvitro.yldsports.photo.util.ImageSelectionState;
import com.ixvitro.yldsports.toosl.BaseActivity;

import java.util.ArrayList;

/**
 * 相册：勾选图片（最多 9 张）
 */
public class AlbumActivity
  extends BaseActivity
{
  Context context;
  Intent intent;
  GridView gridView;
  TextView emptyText;
  Button backButton;
  Button cancelButton;
  Button previewButton;
  TextView finishButton;
  ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
  AlbumGridViewAdapter gridAdapter;
  ImageSelectionState selectionState = new ImageSelectionState();
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.plugin_camera_album);
    this.context = this;
    this.intent = getIntent();
    
    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    if (cursor != null)
    {
      while (cursor.moveToNext())
      {
        ImageItem item = new ImageItem();
        item.imagePath = cursor.getString(0);
        this.imageItems.add(item);
      }
      cursor.close();
    }
    
    this.backButton = ((Button)findViewById(R.id.back));
    this.cancelButton = ((Button)findViewById(R.id.cancel));
    this.previewButton = ((Button)findViewById(R.id.preview));
    this.finishButton = ((TextView)findViewById(R.id.ok_button));
    this.emptyText = ((TextView)findViewById(R.id.myText));
    this.gridView = ((GridView)findViewById(R.id.myGrid));
    this.gridAdapter = new AlbumGridViewAdapter(this, this.imageItems, this.selectionState.selectedItems);
    this.gridAdapter.setOnItemCheckedListener(new AlbumSelectionListener(this));
    this.gridView.setAdapter(this.gridAdapter);
    this.gridView.setEmptyView(this.emptyText);
    this.backButton.setOnClickListener(new AlbumBackClickListener(this));
    this.cancelButton.setOnClickListener(new AlbumCancelClickListener(this));
    this.previewButton.setOnClickListener(new AlbumPreviewClickListener(this));
    this.finishButton.setOnClickListener(new AlbumBackClickListener(this));
    updateSelection();
  }
  
  // 取消选中一张已选的图片
  boolean removeSelectedItem(ImageItem item)
  {
    if (this.selectionState.selectedItems.contains(item))
    {
      this.selectionState.selectedItems.remove(item);
      this.finishButton.setText(getString(R.string.finish) + "(" + this.selectionState.selectedItems.size() + "/" + 9 + ")");
      return true;
    }
    return false;
  }
  
  // 有选中图片时才能预览和完成
  void updateSelection()
  {
    boolean hasSelection = this.selectionState.selectedItems.size() > 0;
    this.finishButton.setText(getString(R.string.finish) + "(" + this.selectionState.selectedItems.size() + "/" + 9 + ")");
    this.previewButton.setClickable(hasSelection);
    this.finishButton.setClickable(hasSelection);
  }
}
