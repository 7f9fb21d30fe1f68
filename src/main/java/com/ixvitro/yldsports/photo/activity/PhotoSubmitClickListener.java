/*
 * Checks the publish form before starting a VoteUploadTask: the title must be 1 to 16 characters,
 * the description 1 to 90, and at least one image must be picked. The first failing check shows a
 * toast and stops. Rapid repeat clicks are dropped before any check runs.
 */
package com.ixvitro.yldsports.photo.activity;

import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.NetworkUtils;

class PhotoSubmitClickListener implements View.OnClickListener {
  final PhotoActivity activity;
  
  PhotoSubmitClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    if (NetworkUtils.isFastDoubleClick()) {
      return;
    }
    // Length is measured on the untrimmed text, so a title of only spaces passes here even though
    // the upload sends it trimmed.
    if ((this.activity.titleEdit.getText().toString().length() < 1) || (this.activity.titleEdit.getText().toString().length() > 16))
    {
      Toast.makeText(this.activity.context, "标题大小为1到16位", Toast.LENGTH_SHORT).show();
      return;
    }
    if ((this.activity.descEdit.getText().toString().length() < 1) || (this.activity.descEdit.getText().toString().length() > 90))
    {
      Toast.makeText(this.activity.context, "简介大小为1到90位", Toast.LENGTH_SHORT).show();
      return;
    }
    if (this.activity.selectionState.selectedItems.size() < 1)
    {
      Toast.makeText(this.activity.context, "上传图片不能少于一张", Toast.LENGTH_SHORT).show();
      return;
    }
    new VoteUploadTask(this.activity).execute(new Void[0]);
  }
}
