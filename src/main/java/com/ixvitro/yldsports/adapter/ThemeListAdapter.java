/*
 * Shows ThemeBean items as full-width banner images whose height is the width divided by 2.3,
 * loading each subject avatar with Universal Image Loader. Each getView call attaches a new
 * ThemeImageListener and a new ThemeProgressListener, both bound to the row's holder. Those
 * listeners read and fill the static loadedUrls list, so an image shows progress and fades in only
 * while its URL is not yet in that list. The divider is hidden only under the last row.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.ThemeBean;
import com.ixvitro.yldsports.util.custom.FilterImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ThemeListAdapter extends BaseAdapter {
	private List items;

	private LayoutInflater inflater;
	private Context context;

	private DisplayImageOptions displayOptions;

	private int itemWidth;
	private int itemHeight;

	/**
	 * Static, so a URL loaded through one adapter instance counts as loaded for every instance;
	 * the list is wrapped to synchronize its calls.
	 */
	public static List loadedUrls = Collections
			.synchronizedList(new LinkedList());

	public ThemeListAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		itemWidth = UiUtils.getScreenWidth(context);
		// For example, a screen 1080 px wide gives 1080 / 2.3 = 469.56, which is truncated to 469
		// px.
		itemHeight = (int) ((float) itemWidth / 2.3);

		// Images are cached on disk only, decoded as RGB_565 and scaled exactly to the view; empty
		// URIs and failed loads each get their own placeholder drawable.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false)
				.resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)) // 渐显:动画时间100毫秒
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the other adapters, this returns the ThemeBean itself, or null when the list is
		// null.
		return items == null ? null : (ThemeBean) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ThemeItemHolder holder;
		ThemeBean item = (ThemeBean) items.get(position);

		if (view == null) {
			view = inflater.inflate(R.layout.special_list_item, null);
			holder = new ThemeItemHolder(this);
			holder.image = (FilterImageView) view
					.findViewById(R.id.id_special_list_item_image);
			holder.progressBar = (ProgressBar) view
					.findViewById(R.id.id_special_list_item_progressbar);

			holder.divider = view.findViewById(R.id.item_divider);
			view.setTag(holder);
		} else {
			holder = (ThemeItemHolder) view.getTag();
		}

		ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
		layoutParams.width = itemWidth;
		layoutParams.height = itemHeight;
		holder.image.setLayoutParams(layoutParams);

		// 最后一项不显示分隔线
		if (position == items.size() - 1)
			holder.divider.setVisibility(View.GONE);
		else
			holder.divider.setVisibility(View.VISIBLE);

		// A row with an empty avatar URL starts no load and gets no listeners.
		if (!TextUtils.isEmpty(item.getSubject_avatar()))
			ImageLoader.getInstance().displayImage(item.getSubject_avatar(),
					holder.image, displayOptions, new ThemeImageListener(this,
							holder), new ThemeProgressListener(this, holder));

		return view;
	}

}
