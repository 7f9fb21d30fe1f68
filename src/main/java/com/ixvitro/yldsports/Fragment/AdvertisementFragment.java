/*
 * Shows one advertisement image and opens the advertisement detail screen when the image is
 * tapped. The ad bean is read from the fragment arguments under "ADBeans" when the view is
 * created, so the fragment must be created with arguments. The image is loaded through Universal
 * Image Loader, using display options built once in onCreate.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.Activity.AdvertisementDeatilActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ADBeans;

public class    AdvertisementFragment extends Fragment implements OnClickListener {
	private ImageView imageView;
	private ADBeans adBean;// 广告信息对象
	private DisplayImageOptions imageOptions;


	@Override
	public void onClick(View v) { // 点击事件呀
		// Passes the whole bean as a serializable extra; onCreateView sets it, and that runs
		// before the view can be clicked.
		Intent toAdvActivity = new Intent(getActivity(),
				AdvertisementDeatilActivity.class);
		toAdvActivity.putExtra("advertisement_deatils", adBean);
		startActivity(toAdvActivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows a stub while loading and a no-picture image for empty or failed URIs. It resets
		// the view before each load, fades in over 100 ms, caches on disk but not in memory, and
		// decodes to RGB_565, which uses half the memory of ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.plugin_camera_no_pictures).showImageOnFail(R.drawable.plugin_camera_no_pictures).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.image_fragment_layout, container,
				false);
		imageView = (ImageView) view.findViewById(R.id.id_imageview);
		adBean = (ADBeans) getArguments().getSerializable("ADBeans");

		// With no bean or an empty avatar URL no load starts, but the click listener is still set
		// below.
		if (adBean != null) {
			if (!TextUtils.isEmpty(adBean.getAds_avatar())) {// 广告图片
				ImageLoader.getInstance().displayImage(adBean.getAds_avatar(),
						imageView, imageOptions);
			}
		}
		imageView.setOnClickListener(this); // 一种注册监听器
		return view;
	}

}
