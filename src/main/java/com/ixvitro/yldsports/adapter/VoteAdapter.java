/*
 * Binds ActivityItem entries to cards with a cover image, a name, a score, a date range and a
 * join-or-over badge. The context must be a VoteActivity, whose static screenWidth sets the size
 * of the cover. The badge compares today's date with each item's end date through the static
 * formatDate and parseDate helpers. Those helpers use a day-only pattern, so the time of day drops
 * out of the difference.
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
import com.ixvitro.yldsports.Activity.VoteActivity;
import com.ixvitro.yldsports.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoteAdapter extends BaseAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	private VoteActivity activity;

	public VoteAdapter(Context context, List items) {
		super();
		// This cast throws ClassCastException for any other kind of context.
		activity = (VoteActivity) context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
				.cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Each call creates a new SimpleDateFormat with the default locale and time zone; parseDate
	 * throws ParseException for text that does not fit the pattern.
	 */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public static Date parseDate(String source) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd").parse(source);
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

		View v = convertView;
		VoteViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.vote_options, null);
			holder = new VoteViewHolder();
			holder.coverView = (ImageView) v.findViewById(R.id.tabuimg);

			holder.nameView = (TextView) v.findViewById(R.id.vote_name);
			holder.dateView = (TextView) v.findViewById(R.id.vote_date);
			holder.signUpView = (TextView) v.findViewById(R.id.sign_up);
			holder.peopleNumView = (TextView) v.findViewById(R.id.people_num);
			v.setTag(holder);
		} else {
			holder = (VoteViewHolder) v.getTag();
		}

		// The cover takes half of the width left after removing a tenth, and its height is two
		// thirds of its width. For example, a 1080-pixel screen gives a width of (1080 - 108) / 2
		// = 486 and a height of (int)(486 * 0.66667) = 324.
		int itemWidth = (VoteActivity.screenWidth - (VoteActivity.screenWidth / 10)) / 2;
		holder.coverView.getLayoutParams().width = itemWidth;
		holder.coverView.getLayoutParams().height = (int) (itemWidth * 0.66667);
		// The tag is the cover image address from getCode. The stub is shown before loading, so a
		// recycled card does not keep the previous picture.
		holder.coverView.setTag((((com.ixvitro.yldsports.util.ActivityItem) items.get(position))
				.getCode()));
		holder.coverView.setImageResource(R.drawable.ic_stub);
		// The tag was just set to the same value, so the image loads whenever getCode is non-null.
		if ((holder.coverView.getTag() != null)
				&& ((((com.ixvitro.yldsports.util.ActivityItem) items.get(position)).getCode())
						.equals(holder.coverView.getTag()))) {			
				ImageLoader
					.getInstance()
					.displayImage((((com.ixvitro.yldsports.util.ActivityItem) items.get(position)).getCode()),
							holder.coverView, imageOptions);
	
		}

		holder.nameView.setText(((com.ixvitro.yldsports.util.ActivityItem) items.get(position))
				.getName());
		// The people count shows getScore, and the date line joins getDate and getTime with "至".
		holder.peopleNumView
				.setText(((com.ixvitro.yldsports.util.ActivityItem) items.get(position))
						.getScore());
		holder.dateView.setText(((com.ixvitro.yldsports.util.ActivityItem) items.get(position))
				.getDate()
				+ "至"
				+ ((com.ixvitro.yldsports.util.ActivityItem) items.get(position)).getTime());

		try {
			// days elapsed since the end date; more than one means the vote is over
			String old = ((com.ixvitro.yldsports.util.ActivityItem) items.get(position)).getTime();
			Date now = new Date(System.currentTimeMillis());
			// Formatting today and parsing it back gives local midnight, so both sides are whole
			// days. For example, an end date three days ago gives 3 and the over badge, and an end
			// date one day ago gives 1 and the join badge.
			long days = (parseDate(VoteAdapter.formatDate(now)).getTime() - parseDate(
					old).getTime())
					/ 1000 / 60 / 60 / 24;

			if (((int) days) > 1) {

				holder.signUpView
						.setBackgroundResource(R.drawable.found_over);

			} else {
				holder.signUpView
						.setBackgroundResource(R.drawable.found_join);

			}

		} catch (Exception e) {

			// A null or unparsable end date is caught here, and the badge keeps the background it
			// had before.
			e.printStackTrace();
		}

		return v;
	}

}
