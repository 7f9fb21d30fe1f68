/*
 * Shows ImageBean pictures in a two-column grid, each with a title in the current language and a
 * progress bar while loading. getView reuses an ImageGridViewHolder, tags the image with its bean,
 * and passes the bean's display URL to the ImageLoader. The load also gets an ImageLoadListener2
 * and an ImageProgressListener2 bound to that holder. Both listeners share the static loadedUrls
 * list, which decides whether the progress bar and the fade run.
 */
package com.ixvitro.yldsports.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;
import com.ixvitro.yldsports.util.bean.ImageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList beans;
	private int itemHeight;
	private int itemWidth;
	private DisplayImageOptions options;
	// URLs already shown once; the fade-in animation only runs the first time
	public static List loadedUrls = Collections.synchronizedList(new LinkedList());
	private int language; 

	public ImageGridAdapter(Context context, ArrayList items) {
		this.inflater = LayoutInflater.from(context);
		this.beans = items;
		// Two columns fill the screen with 2 px to spare; for example, a 1080 px screen gives
		// (1080-2)/2 = 539 wide and 539/1.57 = 343 high.
		itemWidth = (UiUtils.getScreenWidth(context)-2)/2;
		itemHeight = (int) (itemWidth*1.0/1.57);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(false)
				.cacheInMemory(true).displayer(new FadeInBitmapDisplayer(100))
				.resetViewBeforeLoading(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return beans.size();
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
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Language 0 selects the English title and any other value selects the Chinese one.
		language = IncoolApplication.getLanguage();
		
		ImageGridViewHolder holder = null;
		ImageBean bean = (ImageBean) beans.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elegant_gridview_item, null);
			holder = new ImageGridViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.id_elegant_gridview_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.id_elegant_gridview_item_title);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.id_elegant_gridview_item_progressbar);
			
			// The height is set only when a row is inflated; recycled rows keep it, since
			// itemHeight never changes.
			ViewGroup.LayoutParams params = holder.image.getLayoutParams();
		    params.height = itemHeight;
		    holder.image.setLayoutParams(params);
			
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}
		
		// The tag is the bean itself, and the check below compares by reference, so it holds for
		// any non-null bean.
		holder.image.setTag(beans.get(position));
		
		String title = "";
		if(language == 0){
			title = bean.getImage_title_eng();
		}else{
			title = bean.getImage_title_chs();
		}
		
		// A null title becomes an empty string.
		holder.title.setText(TextUtils.isEmpty(title)?"":title);
		
		holder.image.setImageResource(R.drawable.ic_stub);
		// Each load gets listeners bound to this holder, so progress updates reach the bar of the
		// row that asked for the image.
		if (holder.image.getTag() != null
				&& bean == holder.image.getTag())
			ImageLoader.getInstance().displayImage(bean.getDisplayPicUrl(), holder.image, options, new ImageLoadListener2(this, holder),new ImageProgressListener2(this, holder));

		return convertView;
	}


}
