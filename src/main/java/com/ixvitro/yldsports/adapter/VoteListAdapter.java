/*
 * Lists Vote entries for VoteActivity. Each row shows a thumbnail loaded from getVoteReserve1, the
 * vote name, a begin-to-end date range, the getVoteAvatar text and a sign-up badge. The badge is
 * chosen by comparing today with the vote's end date, both at day precision, through the static
 * yyyy-MM-dd helpers. Thumbnail size comes from the activity's screenWidth, so the context must be
 * a VoteActivity.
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
import com.ixvitro.yldsports.util.Vote;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoteListAdapter extends BaseAdapter {

	private List items = new ArrayList(); // 集合数组
	private VoteActivity activity;
	DisplayImageOptions displayOptions;

	private LayoutInflater inflater;

	public VoteListAdapter(Context context, List items) {
		activity = (VoteActivity) context;
		inflater = LayoutInflater.from(context);
		this.items = items;

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
				.showImageOnFail(R.drawable.plugin_camera_no_pictures)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false)
				.resetViewBeforeLoading(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)) // 渐显:动画时间100毫秒
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

	}

	/**
	 * 日期格式化
	 */
	public static String formatDate(Date date) {
		String format = "yyyy-MM-dd";
		// A new SimpleDateFormat is built on each call and uses the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * 日期解析
	 */
	public static Date parseDate(String str) throws ParseException {
		String format = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Throws ParseException if str does not begin with a yyyy-MM-dd date; getView catches it.
		return sdf.parse(str);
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
	public View getView(int position, View view, ViewGroup parent) {

		VoteItemHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.vote_options, null);
			holder = new VoteItemHolder();
			holder.image = (ImageView) view.findViewById(R.id.tabuimg);

			holder.nameView = (TextView) view.findViewById(R.id.vote_name);
			holder.dateView = (TextView) view.findViewById(R.id.vote_date);
			holder.signUpView = (TextView) view.findViewById(R.id.sign_up);

			holder.peopleView = (TextView) view.findViewById(R.id.people_num);
			view.setTag(holder);
		} else {
			holder = (VoteItemHolder) view.getTag();
		}

		// 控制图片框的大小和等待数据的时候的图片
		int w = (activity.screenWidth - (activity.screenWidth / 10)) / 2;
		holder.image.getLayoutParams().width = w;
		holder.image.getLayoutParams().height = (int) (w * 0.66667);

		holder.image.setTag(((Vote) items.get(position)).getVoteReserve1());
		holder.image.setImageResource(R.drawable.ic_stub);
		// The tag was just set to this same URL, so the check passes whenever getVoteReserve1 is
		// non-null; a null URL skips the load and leaves the stub.
		if (holder.image.getTag() != null
				&& ((Vote) items.get(position)).getVoteReserve1().equals(
						holder.image.getTag()))
			ImageLoader.getInstance().displayImage(
					((Vote) items.get(position)).getVoteReserve1(),
					holder.image, displayOptions);

		holder.nameView.setText(((Vote) items.get(position)).getVoteName());

		holder.dateView.setText(((Vote) items.get(position)).getVoteBeginTime()
				+ "至" + ((Vote) items.get(position)).getVoteEndTime());

		holder.peopleView.setText(((Vote) items.get(position)).getVoteAvatar());

		// 判断投票是否过期
		Date now = new Date(System.currentTimeMillis());
		try {
			// Formatting now and then parsing it back drops the time of day, so both dates fall at
			// midnight in the default time zone and the gap comes out in whole days.
			long intervalMilli = parseDate(formatDate(now)).getTime()
					- parseDate(((Vote) items.get(position)).getVoteEndTime())
							.getTime();

			// A day is 86,400,000 ms, which fits in an int, and the division truncates. An end
			// date three days past gives 3 and the over badge; an end date one day past, or any
			// future end date, gives at most 1 and the join badge.
			int days = (int) (intervalMilli / (1000 * 60 * 60 * 24));
			if (days > 1) {
				holder.signUpView.setBackgroundResource(R.drawable.found_over);
			} else {
				holder.signUpView.setBackgroundResource(R.drawable.found_join);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

}
