/*
 * Binds ZcInfo crowdfunding entries to rows with a banner image, a status badge, a name, the
 * minimum group size and the lowest price. getView reuses a CrowdFundedViewHolder from the row tag
 * and sizes the banner from the width given to the constructor. It loads the avatar URL through
 * the shared ImageLoader with options built once, and reads each item by position from the list
 * passed in.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.bean.ZcInfo;

import java.util.ArrayList;

public class CrowdFundedAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	private Context context;
	private DisplayImageOptions options;
	/**
	 * Banner width in pixels; getView derives the height from it.
	 */
	public int imageWidth;
	public CrowdFundedAdapter(Context context, ArrayList items,int iWidth) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		this.imageWidth = iWidth;
		
		// Memory-only caching, exact scaling and RGB_565 keep the banners small; the same
		// placeholder serves for a missing URL and for a failed load.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(false)
				.cacheInMemory(true).displayer(new FadeInBitmapDisplayer(100))
				.resetViewBeforeLoading(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		CrowdFundedViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.crowd_funded_item, null);
			viewHolder = new CrowdFundedViewHolder();
			viewHolder.image = (ImageView) convertView.findViewById(R.id.crowd_funded_img);
			viewHolder.state = (TextView) convertView.findViewById(R.id.crowd_funded_state);
			viewHolder.name = (TextView) convertView.findViewById(R.id.crowd_funded_name);
			viewHolder.num = (TextView) convertView.findViewById(R.id.crowd_funded_num);
			viewHolder.price = (TextView) convertView.findViewById(R.id.crowd_funded_price);
			viewHolder.tab = (TextView) convertView.findViewById(R.id.crowd_funded_tab);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CrowdFundedViewHolder) convertView.getTag();
		}
		
		viewHolder.image.getLayoutParams().width = imageWidth;
		// Height is width divided by 2.3, so 460 gives 200; the float math keeps the fraction
		// until the final cast.
		viewHolder.image.getLayoutParams().height = (int) (imageWidth*1.0f/2.3);
		
		// Tagging the view with the URL before setting the stub means a null URL leaves the tag
		// null, which skips the load.
		viewHolder.image.setTag(((ZcInfo) items.get(position)).getAvatars());
		viewHolder.image.setImageResource(R.drawable.ic_stub);
		if (viewHolder.image.getTag() != null
				&& ((ZcInfo) items.get(position)).getAvatars().equals(
						viewHolder.image.getTag()))
			ImageLoader.getInstance().displayImage(((ZcInfo) items.get(position)).getAvatars(), viewHolder.image,options);

		
		// Status "0" shows the ended badge and "1" the running badge; any other value keeps
		// whatever badge the recycled row had.
		if("0".equals(((ZcInfo) items.get(position)).getZc_status()))
			viewHolder.state.setBackgroundResource(R.drawable.zc_status_end);
		else if("1".equals(((ZcInfo) items.get(position)).getZc_status()))
			viewHolder.state.setBackgroundResource(R.drawable.zc_status_going);
			
		viewHolder.name.setText(((ZcInfo) items.get(position)).getZc_name());
		// Shows the minimum head count followed by 人团 (person group); the price line shows the
		// lowest price after a yuan sign.
		viewHolder.num.setText(((ZcInfo) items.get(position)).getZc_limitlow()+"人团");
		viewHolder.price.setText("￥"+((ZcInfo) items.get(position)).getZc_price_low());
		return convertView;
	}
}
