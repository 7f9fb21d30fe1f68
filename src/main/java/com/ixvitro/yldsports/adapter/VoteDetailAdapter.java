/*
 * Shows a list of image URL strings for VoteDetailActivity, one image per row. Each image is
 * loaded with Universal Image Loader, using disk caching and placeholders for loading, empty and
 * failed URLs. Row height comes from the activity's screenWidth, so the context must be a
 * VoteDetailActivity.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.Activity.VoteDetailActivity;
import com.ixvitro.yldsports.R;

import java.util.ArrayList;

public class VoteDetailAdapter extends BaseAdapter {

	ArrayList images;
	DisplayImageOptions displayOptions;
	private VoteDetailActivity activity;
	private LayoutInflater inflater;

	public VoteDetailAdapter(Context context, ArrayList images) {
		activity = (VoteDetailActivity) context;
		inflater = LayoutInflater.from(context);
		this.images = images;
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false)
				.resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)) // 渐显:动画时间100毫秒
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {
		// The images list must be non-null, and its elements must be Strings for the cast in
		// getView.
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		VoteDetailItemHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.photograph_itme, null);
			holder = new VoteDetailItemHolder();
			holder.image = (ImageView) view.findViewById(R.id.tabuimg);
			view.setTag(holder);
		} else {
			holder = (VoteDetailItemHolder) view.getTag();
		}

		// 图片高度为半屏宽度(去掉边距)的1.5倍
		int w = (activity.screenWidth - (activity.screenWidth / 10)) / 2;
		holder.image.getLayoutParams().height = (int) (w * 1.5);

		holder.image.setTag(images.get(position));
		// The stub is set by hand before the load, so a recycled view drops its old image at once.
		holder.image.setImageResource(R.drawable.ic_stub);

		ImageLoader.getInstance().displayImage((String) images.get(position), holder.image, displayOptions);

		return view;
	}

}
