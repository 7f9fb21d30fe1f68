/*
 * Binds ActivityItem entries to tabulation rows sized from the screen width. Each row has an image
 * loaded by URI through Universal Image Loader, a name, a subheading, a price line whose content
 * depends on the type string, and coupon and badge markers toggled by string flags. Rows are
 * recycled through a TabulationViewHolder in the view tag.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ActivityItem;

import java.util.ArrayList;
import java.util.List;

public class TabulationAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List tabulations = new ArrayList();
	private Context activity;

	/**
	 * Compared with "Integral" in getView; it must be non-null because equals is called on it.
	 */
	private String type;

	DisplayImageOptions imageOptions;

	public TabulationAdapter(Context context, List tabulations, String type) {
		this.activity = context;
		this.inflater = LayoutInflater.from(context);
		this.tabulations = tabulations;
		this.type = type;
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	public int getCount() {
		return tabulations.size();
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TabulationViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tabulation, null);
			holder = new TabulationViewHolder();

			holder.image = (ImageView) convertView.findViewById(R.id.tabuimg);
			holder.name = (TextView) convertView.findViewById(R.id.listname);
			holder.subheading = (TextView) convertView.findViewById(R.id.Subheading);
			holder.price = (TextView) convertView.findViewById(R.id.xianjia);
			// The gravity and the GONE state of the original price, strike line and address are
			// set only at inflation; getView never shows these views again, so recycled rows keep
			// them hidden.
			holder.price.setGravity(Gravity.LEFT);
			holder.originalPrice = (TextView) convertView.findViewById(R.id.yuanjia);
			holder.originalPrice.setVisibility(View.GONE);

			holder.strikeLine = (TextView) convertView.findViewById(R.id.line_x);
			holder.strikeLine.setVisibility(View.GONE);

			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.address.setVisibility(View.GONE);

			holder.coupon = (TextView) convertView.findViewById(R.id.listjuan);
			holder.badge = (TextView) convertView.findViewById(R.id.listte);

			convertView.setTag(holder);
		}
		else {
			holder = (TabulationViewHolder) convertView.getTag();
		}

		int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		// Two images share four fifths of the screen width, e.g. for 1080 pixels: 1080 - 216 =
		// 864, halved to 432 wide, and 432 / 1.5 = 288 high.
		int width = (screenWidth - screenWidth / 5) / 2;
		holder.image.getLayoutParams().width = width;
		holder.image.getLayoutParams().height = (int)(width / 1.5);
		// getCode supplies the image URI; the tag is that same value, so the load below runs only
		// when getCode() is non-null, and otherwise the stub remains.
		holder.image.setTag(((ActivityItem) tabulations.get(position)).getCode());
		holder.image.setImageResource(R.drawable.ic_stub);
		if (holder.image.getTag() != null&&((ActivityItem) tabulations.get(position)).getCode().equals(
				holder.image.getTag())) {

			ImageLoader.getInstance()
					.displayImage(((ActivityItem) tabulations.get(position)).getCode(),holder.image, imageOptions);
		}
		// The "Integral" type shows a fixed label followed by getNumber(); any other type shows
		// getSubtitle().
		if(type.equals("Integral"))
			holder.price.setText("积分："+((ActivityItem) tabulations.get(position)).getNumber());
		else
			holder.price.setText(((ActivityItem) tabulations.get(position)).getSubtitle());
		holder.name.setText(((ActivityItem) tabulations.get(position)).getName());
		// A null tag or the literal string "null" falls back to the name as the subheading.
		if(((ActivityItem) tabulations.get(position)).getTag()!=null&&!((ActivityItem) tabulations.get(position)).getTag().equals("null"))
			holder.subheading.setText(((ActivityItem) tabulations.get(position)).getTag());
		else
			holder.subheading.setText(((ActivityItem) tabulations.get(position)).getName());
		// The string "false" from getContent hides the coupon marker with INVISIBLE, keeping its
		// space; any other non-null value shows it.
		if(((ActivityItem) tabulations.get(position)).getContent().equals("false")) {
			holder.coupon.setVisibility(View.INVISIBLE);
		} else {
			holder.coupon.setVisibility(View.VISIBLE);
		}
		// getImage works the same way for the badge marker.
		if(((ActivityItem) tabulations.get(position)).getImage().equals("false")) {
			holder.badge.setVisibility(View.INVISIBLE);
		} else {
			holder.badge.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
}
