package com.ixvitro.yldsports.photo.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.photo.util.ImageSelectionState;
import com.ixvitro.yldsports.toosl.BaseActivity;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传投票作品：选图（最多 9 张）、标题、简介
 */
public class PhotoActivity
  extends BaseActivity
{
  public static int screenWidth;
  Context context;
  View parentView;
  PopupWindow popupWindow;
  View popupView;
  GridView gridView;
  PhotoGridAdapter adapter;
  Button addButton;
  Button backButton;
  Button submitButton;
  EditText titleEdit;
  EditText descEdit;
  Dialog progressDialog;
  ImageSelectionState selectionState = new ImageSelectionState();
  Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
  String uid;
  String voteId;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.context = this;
    screenWidth = UiUtils.getScreenWidth(this);
    this.uid = new UserPrefs(getApplicationContext()).getUid();
    this.voteId = getIntent().getStringExtra("vid");
    this.parentView = getLayoutInflater().inflate(R.layout.photo_publish, null);
    setContentView(this.parentView);
    
    View view = getLayoutInflater().inflate(R.layout.photo_popupwindows, null);
    this.popupView = view.findViewById(R.id.ll_popup);
    this.popupWindow = new PopupWindow(this);
    this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
    this.popupWindow.setFocusable(true);
    this.popupWindow.setOutsideTouchable(true);
    this.popupWindow.setContentView(view);
    view.findViewById(R.id.parent).setOnClickListener(new PhotoPopupDismissClickListener(this));
    view.findViewById(R.id.item_popupwindows_confirm).setOnClickListener(new PhotoPopupConfirmClickListener(this));
    view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(new PhotoPopupAlbumClickListener(this));
    view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new PhotoPopupCancelClickListener(this));
    
    this.backButton = ((Button)findViewById(R.id.backBtn));
    this.addButton = ((Button)findViewById(R.id.add_photo));
    this.submitButton = ((Button)findViewById(R.id.submit));
    this.titleEdit = ((EditText)findViewById(R.id.photo_title));
    this.descEdit = ((EditText)findViewById(R.id.photo_description));
    this.gridView = ((GridView)findViewById(R.id.noScrollgridview));
    this.adapter = new PhotoGridAdapter(this, this);
    this.gridView.setAdapter(this.adapter);
    this.gridView.setOnItemClickListener(new PhotoGridItemClickListener(this));
    this.backButton.setOnClickListener(new PhotoBackClickListener(this));
    this.addButton.setOnClickListener(new PhotoAddClickListener(this));
    this.submitButton.setOnClickListener(new PhotoSubmitClickListener(this));
    
    ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage(getString(R.string.uploading));
    dialog.setCancelable(false);
    this.progressDialog = dialog;
  }
  
  // 刷新已选图片的预览
  void refreshPreview()
  {
    this.adapter.handler.sendEmptyMessage(1);
  }
  
  // 从相册、预览页回来时刷新
  @Override
  protected void onRestart()
  {
    refreshPreview();
    super.onRestart();
  }
}
