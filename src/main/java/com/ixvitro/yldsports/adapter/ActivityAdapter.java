/*
 * Binds a list of ActivityList beans to rows that show a cover image, name, date range and price.
 * getView recycles rows through an ActivityViewHolder kept in the view tag and sizes the image
 * from columnWidth. It then hands the avatar URL to the shared ImageLoader with the options built
 * once in the constructor. The list reference passed in is kept as is, so the host's changes to it
 * appear after notifyDataSetChanged.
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
import com.ixvitro.yldsports.util.bean.ActivityList;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends BaseAdapter {
	private List activities = new ArrayList();
	private LayoutInflater inflater;
	DisplayImageOptions options;
	public int columnWidth;
	public ActivityAdapter(Context context,List activities,int columnWidth) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.activities = activities;
		this.columnWidth = columnWidth;
		// Loading options: stub, empty and error drawables for the three states, memory cache
		// only, exact scaling to the view size, a 100 ms fade, and RGB_565, which uses two bytes
		// per pixel.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheOnDisk(false)
		.cacheInMemory(true)
		.displayer(new FadeInBitmapDisplayer(100)).resetViewBeforeLoading(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}


	@Override
	public int getCount() {
		return activities.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ActivityViewHolder viewHolder = null; 
		// A row is inflated only when no recycled view is offered; otherwise the holder saved in
		// the tag avoids repeating the findViewById lookups.
		if (view == null) {
			view = inflater.inflate(R.layout.exercise_itme, null);
			viewHolder = new ActivityViewHolder();
			viewHolder.image = (ImageView)view.findViewById(R.id.tabuimg);
			viewHolder.name = (TextView)view.findViewById(R.id.listname);
			viewHolder.date = (TextView)view.findViewById(R.id.list_date);
			viewHolder.price = (TextView)view.findViewById(R.id.list_price);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ActivityViewHolder) view.getTag();
		}
		
		// The image takes half of four-fifths of the column at a 3:2 aspect; for example,
		// columnWidth 500 gives width (500-100)/2 = 200 and height 200/1.5 = 133.
		int width = (columnWidth-columnWidth/5)/2;
		viewHolder.image.getLayoutParams().width = width;
		viewHolder.image.getLayoutParams().height = (int) (width/1.5);
		// The URL tag is set before the stub is shown; a null avatar leaves a null tag, so the
		// load below is skipped and the stub stays.
		viewHolder.image.setTag(((ActivityList)activities.get(i)).getActivity_avatar());
		viewHolder.image.setImageResource(R.drawable.ic_stub);
		if (viewHolder.image.getTag() != null
				&& ((ActivityList)activities.get(i)).getActivity_avatar().equals(
						viewHolder.image.getTag())){
			
			ImageLoader.getInstance().displayImage(((ActivityList)activities.get(i)).getActivity_avatar(), viewHolder.image,options);
		}
		viewHolder.name.setText(((ActivityList)activities.get(i)).getActivity_name());
		
		// Expects times at least ten characters long in yyyy-MM-dd form; characters 5 to 9 give
		// MM-dd, shown as MM/dd, and shorter strings throw StringIndexOutOfBoundsException.
		String begin = ((ActivityList)activities.get(i)).getActivity_begintime().substring(5,10).replace("-", "/");
		String end = ((ActivityList)activities.get(i)).getActivity_endtime().substring(5,10).replace("-", "/");
		viewHolder.date.setText(begin+"-"+end);
		viewHolder.price.setText("￥"+((ActivityList)activities.get(i)).getActivity_price());
		return view;
	}

}
