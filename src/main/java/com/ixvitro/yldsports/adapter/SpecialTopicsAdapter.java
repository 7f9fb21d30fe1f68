/*
 * Shows special topics as rows with a large image and a semi-transparent caption. The image height
 * is a fixed share of the activity's screen width, and each image loads asynchronously through the
 * shared ImageLoader with options built once in the constructor.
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

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.Activity.SpecialtopicsActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.NewsArticle;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicsAdapter extends BaseAdapter {
	private SpecialtopicsActivity activity;
	private LayoutInflater inflater;
	private List items =new ArrayList();
	DisplayImageOptions displayOptions;

	public SpecialTopicsAdapter(Context context, List items) {
		// The context must be a SpecialtopicsActivity, or the cast throws ClassCastException.
		activity = (SpecialtopicsActivity) context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder(); 

		// While loading, the stub shows. Missing or failed images show their own placeholders.
		// Bitmaps are scaled exactly, cached on disk but not in memory, decoded as RGB_565 and
		// faded in over 100 ms.
		builder = builder.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)

        .imageScaleType(ImageScaleType.EXACTLY)

        .cacheInMemory(false)

        .resetViewBeforeLoading(true)

        .displayer(new FadeInBitmapDisplayer(100))

        .cacheOnDisk(true)

        .considerExifParams(true)

        .bitmapConfig(Bitmap.Config.RGB_565);

		displayOptions = builder.build();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SpecialTopicViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.specialtopics, null);
			holder = new SpecialTopicViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.trainimg);
			holder.title = (TextView) convertView.findViewById(R.id.traintext);
			convertView.setTag(holder);
		} else {
			holder = (SpecialTopicViewHolder) convertView.getTag();
		}
		// The image height is 70% of the screen width; for example, 1080 px gives 756 px.
		int dimension = (int) (SpecialtopicsActivity.screenWidth * 0.7);
		holder.image.getLayoutParams().height = dimension;
		// The article title holds the image URL. It is stored as the view's tag and then compared
		// before loading, and the stub is shown first so a recycled row does not flash its old
		// picture.
		holder.image.setTag(((NewsArticle)items.get(position)).getTitle());
		holder.image.setImageResource(R.drawable.ic_stub);

		if (holder.image.getTag()!=null&&((NewsArticle)items.get(position)).getTitle().equals(holder.image.getTag())) {
			ImageLoader.getInstance().displayImage(((NewsArticle)items.get(position)).getTitle(),
					holder.image, displayOptions);
		}
		// Sets the caption background to alpha 170 of 255, about two-thirds opaque.
		holder.title.getBackground().setAlpha(170);
		// The caption text comes from the article's category.
		holder.title.setText(((NewsArticle)items.get(position)).getCategory());
		 
		return convertView;
	}

}
