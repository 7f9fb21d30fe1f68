/*
 * Fills a list of boutique rows, each an image loaded through Universal Image Loader with a
 * separator below it; getView reuses rows through a BoutiqueViewHolder stored in the view tag and
 * sizes every image from HomeActivity.screenWidth.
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
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.Goods;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueAdapter extends BaseAdapter {
	private Context context;
	private HomeActivity activity;
	private List boutiques = new ArrayList();

	DisplayImageOptions imageOptions;

	public BoutiqueAdapter(Context context, List boutiques) {
		this.context = context;
		// The context must be a HomeActivity, otherwise this cast throws ClassCastException.
		this.activity = (HomeActivity )context;
		this.boutiques = boutiques;
		
		// Images are cached on disk only, decoded as RGB_565 and faded in over 100 ms, and the
		// view is reset before each load so a recycled row drops its previous picture.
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
		return boutiques.size();
	}

	/**
	 * Returns the position itself, not the Goods element.
	 */
	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BoutiqueViewHolder holder ;
		Goods goods;
		if(convertView==null)
		{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.boutique, null);
			holder = new BoutiqueViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.boutique_icon);
			holder.separator = convertView.findViewById(R.id.boutique_seprator);
			convertView.setTag(holder);
		}
		else {
			holder = (BoutiqueViewHolder) convertView.getTag();
		}

	    // The height is a fixed share of the screen width, e.g. 1080 / 3.9 = 276.9, truncated to
	    // 276 pixels.
	    int width = (int)(HomeActivity.screenWidth/3.9);
		holder.image.getLayoutParams().height = width;
		goods = (Goods) boutiques.get(position);
		 // The string from getGoodsName is passed as the image URI.
		 ImageLoader.getInstance()
		.displayImage(goods.getGoodsName(),
		holder.image, imageOptions);
	    // Only the last row hides its separator; every other row shows it again, because a
	    // recycled view may come from the last position.
	    if(position>=boutiques.size()-1){
	    	holder.separator.setVisibility(View.GONE);
	    } else {
	    	holder.separator.setVisibility(View.VISIBLE);
	    }
		return convertView;
	}
}
