/*
 * Binds GoodsInfo items to matchlist_itme3 rows, loading each row's image by URI through Universal
 * Image Loader and filling its text views. The language setting is read on every getView call and
 * picks which GoodsInfo fields fill the name and category lines. Rows are recycled through a
 * MatchDetailViewHolder stored as the view tag.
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
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.GoodsInfo;

import java.util.List;

public class MatchDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	private List items;
	private int mode;
	private Context context;
					
	public MatchDetailAdapter(Context context, List items) {

		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		// Caching is on disk only, decoding uses RGB_565 and images fade in over 100 ms;
		// resetViewBeforeLoading clears a recycled image before the new load.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
		.showImageOnFail(R.drawable.plugin_camera_no_pictures)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
		.cacheInMemory(false)
		.resetViewBeforeLoading(true)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	public int getCount() {

		return items.size();
	}

	/**
	 * Returns the position rather than the GoodsInfo element.
	 */
	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MatchDetailViewHolder holder;
		// Read again for each row, so a language change shows up the next time rows are bound.
		mode = IncoolApplication.getLanguage();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.matchlist_itme3, null);
			holder = new MatchDetailViewHolder();
			// The tag is set before the fields are filled; this works because the tag holds the
			// same holder object.
			convertView.setTag(holder);

			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itme);
			holder.image = (ImageView) convertView.findViewById(R.id.qd_img);
			holder.name = (TextView)convertView.findViewById(R.id.qd_name);
			holder.code = (TextView) convertView.findViewById(R.id.shen);
			holder.remark= (TextView) convertView.findViewById(R.id.pin);
			holder.price= (TextView) convertView.findViewById(R.id.fu);
			holder.size= (TextView)convertView.findViewById(R.id.lostin);
			holder.title = (TextView)convertView.findViewById(R.id.lostin2);
			holder.sort= (TextView) convertView.findViewById(R.id.gd);
			holder.brand= (TextView) convertView.findViewById(R.id.jifu);
			holder.category = (TextView) convertView.findViewById(R.id.category_level);

		} else {
			holder = (MatchDetailViewHolder) convertView.getTag();
		}
		// The image view is tagged with the URI from getColor and shown the stub first, so a
		// recycled row starts from the stub rather than the previous item's picture.
		holder.image.setTag(((GoodsInfo) items.get(position)).getColor());
		holder.image.setImageResource(R.drawable.ic_stub);
		// Because the tag was just set to this same value, the check passes exactly when
		// getColor() is non-null; a null URI leaves the stub in place.
		if (holder.image.getTag() != null&&((GoodsInfo) items.get(position)).getColor()!=null&&((GoodsInfo) items.get(position)).getColor().equals(
				holder.image.getTag())) {

			ImageLoader.getInstance()
					.displayImage(((GoodsInfo) items.get(position)).getColor(),holder.image, imageOptions);
		}
		// Mode 0 fills the name from getType and the category from getExtra and getStatus joined
		// by two spaces; any other mode uses getOldPrice, then getUpdateTime and getCreateTime.
		if (mode == 0) {
			holder.name.setText(((GoodsInfo) items.get(position)).getType());
			holder.category.setText(((GoodsInfo) items.get(position))
					.getExtra()+"  "+ ((GoodsInfo) items.get(position)).getStatus());
		} else {
			holder.name.setText(((GoodsInfo) items.get(position)).getOldPrice());
			holder.category.setText(((GoodsInfo) items.get(position)).getUpdateTime()
					+"  "+ ((GoodsInfo) items.get(position)).getCreateTime());
		}
		// These fields are set the same way in every language mode.
		holder.code.setText(((GoodsInfo) items.get(position)).getCode());
		holder.remark.setText(((GoodsInfo) items.get(position)).getRemark());
		holder.price.setText(((GoodsInfo) items.get(position)).getPrice());
		holder.size.setText(((GoodsInfo) items.get(position)).getSize());
		holder.title.setText(((GoodsInfo) items.get(position)).getName());
		holder.sort.setText(((GoodsInfo) items.get(position)).getSort());
		holder.brand.setText(((GoodsInfo) items.get(position)).getBrand());

		return convertView;
	}
}
