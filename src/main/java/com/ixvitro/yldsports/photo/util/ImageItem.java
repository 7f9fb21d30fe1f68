package com.ixvitro.yldsports.photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 相册中的一张图片
 */
public class ImageItem
{
  public String imagePath;
  private Bitmap bitmap;
  
  // 按路径解码，边长压到 1000 像素以内
  public Bitmap getBitmap()
  {
    if (this.bitmap == null)
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(this.imagePath, options);
      int sampleSize = 1;
      while ((options.outWidth / sampleSize > 1000) || (options.outHeight / sampleSize > 1000)) {
        sampleSize *= 2;
      }
      options.inJustDecodeBounds = false;
      options.inSampleSize = sampleSize;
      this.bitmap = BitmapFactory.decodeFile(this.imagePath, options);
    }
    return this.bitmap;
  }
  
  // 同一路径即同一张图片
  @Override
  public boolean equals(Object o)
  {
    return (o instanceof ImageItem) && (this.imagePath != null) && this.imagePath.equals(((ImageItem)o).imagePath);
  }
  
  @Override
  public int hashCode()
  {
    return this.imagePath == null ? 0 : this.imagePath.hashCode();
  }
}
