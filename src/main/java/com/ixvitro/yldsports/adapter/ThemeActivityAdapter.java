/*
 * Binds ThemeActivityBean items to list rows that show a name, description, price and loaded
 * image. getView reuses an ImageItemHolder kept in the row's tag and fills the text views. It
 * sizes the image container to the width given at construction. It then hands the image load to
 * ImageLoader, together with load and progress listeners that receive this adapter and the row's
 * holder.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ThemeActivityBean;
import com.ixvitro.yldsports.util.custom.FilterImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ThemeActivityAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List items;
	private int width;
	private int imageHeight;
	
	private DisplayImageOptions displayOptions;
	
	/**
	 * Static and wrapped by Collections.synchronizedList, so one list is shared by every instance
	 * and its individual calls are synchronized.
	 */
	public static List loadedUrls = Collections.synchronizedList(new LinkedList());
	
	public ThemeActivityAdapter(List items, Context ctx, int listItemWidth) {
		this.items = items;
		this.context = ctx;
		this.inflater = LayoutInflater.from(ctx);
		// Caching is on disk only, with RGB_565 decoding and a 100 ms fade-in. The loading,
		// empty-URI and failure states use the stub, empty and error drawables.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.cacheInMemory(false)
		.resetViewBeforeLoading(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
		.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		width = listItemWidth;
		// Keeps a 3:2 shape, so a 300-pixel width gives (int)(300 / 1.5f) = 200.
		imageHeight = (int)(width / 1.5f);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// With no list this returns null instead of throwing.
		return items == null ? null : (ThemeActivityBean) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThemeActivityBean item = (ThemeActivityBean)items.get(position);

		ImageItemHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.special_activity_list_item, null);
			holder = new ImageItemHolder(ThemeActivityAdapter.this);
			holder.image = (FilterImageView)convertView.findViewById(R.id.id_special_activity_item_image);
			holder.nameView = (TextView)convertView.findViewById(R.id.id_id_special_activity_item_detail_label);
			holder.timeView = (TextView)convertView.findViewById(R.id.subject_price);
			holder.signView = (TextView)convertView.findViewById(R.id.id_id_special_activity_item_comment_name);
			holder.peopleView = (TextView)convertView.findViewById(R.id.id_id_special_activity_item_comment_detail);
			holder.divider = convertView.findViewById(R.id.id_image_content);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.id_special_list_item_progressbar);

			convertView.setTag(holder);

		} else {
			holder = (ImageItemHolder)convertView.getTag();
		}
		
		holder.nameView.setText((TextUtils.isEmpty(item.getSubject_object_description()) ? "" : item.getSubject_object_description()));

		holder.nameView.setText((TextUtils.isEmpty(item.getSubject_object_name()) ? "" : item.getSubject_object_name()));

		holder.peopleView.setText((TextUtils.isEmpty(item.getSubject_object_description()) ? "" : item.getSubject_object_description()));

		// Empty or null fields show as blank text; a price of 50 shows as "￥50".
		holder.timeView.setText((TextUtils.isEmpty(item.getSubject_object_price()) ? "" : ("￥" + item.getSubject_object_price())));
		
		// The container's layout params are resized on each bind, so recycled rows keep the
		// computed size.
		ViewGroup.LayoutParams params = holder.divider.getLayoutParams();
		params.height = imageHeight;
		params.width = width;
		holder.divider.setLayoutParams(params);
		
		
		// Listeners are created per bind with this row's holder, so their callbacks act on the
		// views of the row that requested the image.
		ImageLoader.getInstance().displayImage(item.getSubject_object_avatar(), holder.image, displayOptions, new ImageLoadListener(this, holder), new ImageProgressListener(this, holder));
		
		return convertView;
	}
}
