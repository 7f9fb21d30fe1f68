package com.ixvitro.yldsports.photo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.util.ImageItem;
import com.ixvitro.yldsports.photo.util.ImageSelectionState;
import com.ixvitro.yldsports.photo.zoom.ViewPagerFixed;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.toosl.PhotoView;

import java.util.ArrayList;

/**
 * 已选图片的大图预览，可删除
 */
public class GalleryActivity
  extends BaseActivity
{
  Context context;
  Intent intent;
  Button backButton;
  Button deleteButton;
  TextView finishButton;
  ViewPagerFixed pageContainer;
  GalleryPagerAdapter pagerAdapter;
  ArrayList<View> imageItems = new ArrayList<View>();
  int currentIndex = 0;
  ImageSelectionState selectionState = new ImageSelectionState();
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.plugin_camera_gallery);
    this.context = this;
    this.intent = getIntent();
    this.backButton = ((Button)findViewById(R.id.gallery_back));
    this.deleteButton = ((Button)findViewById(R.id.gallery_del));
    this.finishButton = ((TextView)findViewById(R.id.send_button));
    this.backButton.setOnClickListener(new GalleryBackClickListener(this));
    this.deleteButton.setOnClickListener(new GalleryDeleteClickListener(this));
    this.finishButton.setText(getString(R.string.finish) + "(" + this.selectionState.selectedItems.size() + "/" + 9 + ")");
    
    for (ImageItem item : this.selectionState.selectedItems)
    {
      PhotoView photoView = new PhotoView(this);
      photoView.setBackgroundColor(0xff000000);
      photoView.setImageBitmap(item.getBitmap());
      photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      this.imageItems.add(photoView);
    }
    this.pageContainer = ((ViewPagerFixed)findViewById(R.id.gallery01));
    this.pageContainer.setOnPageChangeListener(new GalleryPageChangeListener(this));
    this.pagerAdapter = new GalleryPagerAdapter(this, this.imageItems);
    this.pageContainer.setAdapter(this.pagerAdapter);
  }
}
