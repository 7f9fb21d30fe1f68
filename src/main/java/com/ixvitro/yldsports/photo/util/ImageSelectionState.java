package com.ixvitro.yldsports.photo.util;

import java.util.ArrayList;

/**
 * 已选图片（相册、预览、发布页共用）
 */
public class ImageSelectionState
{
  public static int count = 0;
  public static ArrayList<ImageItem> selectedItems = new ArrayList<ImageItem>();
}
