/*
 * Shows ActivityItem entries in HomeActivity as image cards. Each row loads the image at the
 * item's getCode URI and shows the item's name, limited to two lines, on a semi-transparent bar.
 * The image height comes from the screenWidth of the HomeActivity passed in, so the context must
 * be that activity. Views are reused through a TrainItemHolder kept in the view tag.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.List;

public class TrainImageAdapter extends BaseAdapter {

	private List items = new ArrayList(); // 集合数组
	private Context context;
	private HomeActivity act;
	DisplayImageOptions options;


	public TrainImageAdapter(Context context, List items) {
		this.context = context;
		// Throws ClassCastException unless the context is a HomeActivity.
		act = (HomeActivity) context;
		this.items = items;

		options = new DisplayImageOptions.Builder()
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
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the ActivityItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		TrainItemHolder holder = null;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.trainimg2,
					null);
			holder = new TrainItemHolder();
			holder.image = (ImageView) view.findViewById(R.id.trainimg);
			holder.listName = (TextView) view.findViewById(R.id.listname);

			holder.failReason = (TextView) view
					.findViewById(R.id.auditfailreason);

			holder.nameLayout = (LinearLayout) view.findViewById(R.id.name_L);
			view.setTag(holder);

		} else {
			holder = (TrainItemHolder) view.getTag();
		}

		// 设置ImageView的高度:宽度取屏幕宽度减去边距后的一半,高度 = 宽度 * 0.66667
		int width = ((act.screenWidth - 20 - 20 - 20) / 2);
		holder.image.getLayoutParams().height = (int) (width * 0.66667);

		// 加载图片
		ImageLoader.getInstance().displayImage(((ActivityItem) items.get(position)).getCode(),
				holder.image, options);

		// 下面设置listName
		holder.listName.setMaxLines(2);
		holder.listName.setText(((ActivityItem) items.get(position)).getName());

		// 隐藏审核失败原因
		holder.failReason.setVisibility(View.GONE);
		// 设置名称栏背景的透明度
		holder.nameLayout.getBackground().setAlpha(150);

		return view;
	}

}
