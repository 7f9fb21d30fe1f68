/*
 * Binds UserProfile items to matchlist_itme2 rows: an image loaded by URI through Universal Image
 * Loader, plus name, subname, category and goal texts. The language setting, read on each getView
 * call, decides which UserProfile fields fill the first three texts. Rows are recycled through a
 * MatchListViewHolder kept in the view tag.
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
import com.ixvitro.yldsports.util.UserProfile;

import java.util.ArrayList;

public class MatchListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	private ArrayList items;
	private int mode;
	private Context context;

	public MatchListAdapter(Context context, ArrayList items) {

		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		// Uses the same display options as the other list adapters here: disk cache only, RGB_565,
		// a 100 ms fade-in and the view reset before loading.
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
	 * Returns the position, not the UserProfile element.
	 */
	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MatchListViewHolder holder;
		// Read per row, so a language switch applies on the next bind.
		mode = IncoolApplication.getLanguage();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.matchlist_itme2, null);
			holder = new MatchListViewHolder();
			convertView.setTag(holder);

			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itme);
			holder.name = (TextView) convertView.findViewById(R.id.qy_name);
			holder.subname = (TextView) convertView.findViewById(R.id.qd_name);
			holder.goal= (TextView) convertView.findViewById(R.id.Goal);
			holder.image = (ImageView) convertView.findViewById(R.id.qd_img);
			holder.category = (TextView) convertView.findViewById(R.id.category_level);

		} else {
			holder = (MatchListViewHolder) convertView.getTag();
		}
		// The URI comes from getAddress; the row is reset to the stub before any load, so a
		// recycled row does not show the previous item's image.
		holder.image.setTag(((UserProfile) items.get(position)).getAddress());
		holder.image.setImageResource(R.drawable.ic_stub);
		// The tag equals getAddress by construction, so this loads only when getAddress() is
		// non-null; otherwise the stub stays.
		if (holder.image.getTag() != null&&((UserProfile) items.get(position)).getAddress()!=null&&((UserProfile) items.get(position)).getAddress().equals(
				holder.image.getTag())) {

			ImageLoader.getInstance()
					.displayImage(((UserProfile) items.get(position)).getAddress(),holder.image, imageOptions);
		}
		// Mode 0 shows district, province, and signature plus wechat joined by two spaces; other
		// modes show website, email, and name plus remark.
		if (mode == 0) {
			holder.name.setText(((UserProfile) items.get(position)).getDistrict());
			holder.subname.setText(((UserProfile) items.get(position)).getProvince());
			holder.category.setText(((UserProfile) items.get(position))
					.getSignature()+"  "+ ((UserProfile) items.get(position)).getWechat());
		} else {
			holder.name.setText(((UserProfile) items.get(position)).getWebsite());
			holder.subname.setText(((UserProfile) items.get(position)).getEmail());
			holder.category.setText(((UserProfile) items.get(position)).getName()
					+"  "+ ((UserProfile) items.get(position)).getRemark());
		}
		// getQq fills the goal text in every mode.
		holder.goal.setText(((UserProfile) items.get(position)).getQq());
		
		return convertView;
	}
}
