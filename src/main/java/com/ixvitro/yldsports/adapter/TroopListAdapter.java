/*
 * Lists troops with an avatar, a name in the current language, and a marker shown when
 * isHasAttented() is true. getView reuses a TroopViewHolder from the row's tag. It compares
 * against the avatar URL stored in the icon's tag so that it does not restart an image load when a
 * recycled row already shows that avatar.
 */
package com.ixvitro.yldsports.adapter;

import android.annotation.SuppressLint;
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
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.ImageLoadListener;
import com.ixvitro.yldsports.util.bean.Troop;

import java.util.List;

public class TroopListAdapter extends BaseAdapter {
	private List troops;
	private Context context;
	private LayoutInflater inflater;
	private int languageMode;


	
	private DisplayImageOptions displayOptions;
	
	public TroopListAdapter(List troops, Context context) {
		this.troops = troops;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Missing or failed avatars fall back to the same no-pictures drawable, and images are
		// cached on disk only.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false)
				.resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return troops == null ? 0 : troops.size();
	}

	@Override
	public Object getItem(int position) {
		return troops == null ? null : (Troop) troops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read on each bind, so a language switch shows on rows as they are rebound; 0 means
		// English names.
		languageMode = IncoolApplication.getLanguage();
		Troop troop = (Troop)troops.get(position);
		TroopViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.troops_intro_list_item, null);
			holder = new TroopViewHolder(this);
			holder.iconView = (ImageView)convertView.findViewById(R.id.id_troops_icon);
			holder.attentedView = (ImageView)convertView.findViewById(R.id.id_troops_attented);
			holder.titleView = (TextView)convertView.findViewById(R.id.id_troops_title);

			convertView.setTag(holder);

		} else {
			holder = (TroopViewHolder)convertView.getTag();
			
		}
		
		// Both branches set visibility, since a recycled row may carry the marker from another
		// troop.
		if (troop.isHasAttented()) {
			holder.attentedView.setVisibility(View.VISIBLE);

		} else {
			holder.attentedView.setVisibility(View.GONE);
		}
		
		// Loads only when the cached URL differs, so a row recycled for a troop with the same
		// avatar keeps its image. A null avatar never matches and is requested on every bind.
		if (holder.iconView.getTag() == null || !holder.iconView.getTag().equals(troop.getClub_avatar())) {
			
			ImageLoader.getInstance().displayImage(troop.getClub_avatar(), holder.iconView, displayOptions, new ImageLoadListener());

		}
		
		String troopName = null;

		if (languageMode == 0) {
			troopName = troop.getClub_name_eng();

		} else {
			troopName = troop.getClub_name_chs();
		}

		// The tag is written after the check so the next bind compares against this avatar.
		holder.iconView.setTag(troop.getClub_avatar());
		holder.titleView.setText(troopName);
		return convertView;
	}

}
