/*
 * Binds a list of comment items to list rows, each showing a name, a date, content text and a
 * three-level rating. getView inflates a row only when no recycled view is passed in, keeps its
 * child views in a CommentViewHolder stored as the row's tag, and then fills them from the item at
 * that position. Every list element must be an ItemInfo, because getView casts each one.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixvitro.yldsports.R;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;

	public CommentAdapter(Context context, List items) {

		super();
		inflater = LayoutInflater.from(context);
		// The list is kept by reference, and getCount and getView read it on each call, so its
		// size at that moment sets the number of rows.
		this.items = items;
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself rather than the list element, so callers receive an Integer
		// and not an ItemInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		CommentViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder();
			holder.nameView = (TextView) v.findViewById(R.id.commentname);
			holder.dateView = (TextView) v.findViewById(R.id.commentdata);
			holder.contentView = (TextView) v.findViewById(R.id.commenttv);
			holder.ratingText = (TextView) v.findViewById(R.id.inside_tv);
			holder.ratingIcon = (ImageView) v.findViewById(R.id.inside_img);
			// Storing the holder as the tag lets a recycled row skip the findViewById lookups the
			// next time it is bound.
			v.setTag(holder);
		} else {
			holder = (CommentViewHolder) v.getTag();
		}

		// The name view shows the item's getImageUrl value, the date view shows its title and the
		// content view shows its subtitle.
		holder.nameView.setText(((com.ixvitro.yldsports.util.ItemInfo) items
				.get(position)).getImageUrl());
		holder.dateView.setText(((com.ixvitro.yldsports.util.ItemInfo) items.get(position))
				.getTitle());
		holder.contentView
				.setText(((com.ixvitro.yldsports.util.ItemInfo) items.get(position))
						.getSubtitle());
		// Remark "1" sets "好" with inside_good, "0" sets "中" with inside_good02 and "-1" sets "差"
		// with inside_bad. Any other value leaves the rating text and icon untouched.
		if (((com.ixvitro.yldsports.util.ItemInfo) items.get(position)).getRemark().equals(
				"1")) {
			holder.ratingText.setText("好");
			holder.ratingIcon
					.setBackgroundResource(R.drawable.inside_good);
		} else if (((com.ixvitro.yldsports.util.ItemInfo) items.get(position)).getRemark()
				.equals("0")) {
			holder.ratingText.setText("中");
			holder.ratingIcon
					.setBackgroundResource(R.drawable.inside_good02);
		} else if (((com.ixvitro.yldsports.util.ItemInfo) items.get(position)).getRemark()
				.equals("-1")) {
			holder.ratingText.setText("差");
			holder.ratingIcon
					.setBackgroundResource(R.drawable.inside_bad);
		}
		return v;
	}

}
