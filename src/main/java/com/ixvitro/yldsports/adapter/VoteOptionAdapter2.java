/*
 * Shows a list of vote options, one inflated voteoption_list row per VoteOption element, inside a
 * VoteoPtionActivity. The constructor keeps the caller's list and builds one set of image-loading
 * options shared by all rows. getView reuses rows through a holder stored in the row's tag, sizes
 * the picture from the activity's screen width, loads the option's status string as the image
 * address, and fills in its id, title and update time. The vote button and the image are left with
 * no click listener after each bind.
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
import com.ixvitro.yldsports.Activity.VoteoPtionActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.VoteOption;

import java.util.ArrayList;
import java.util.List;

public class VoteOptionAdapter2 extends BaseAdapter {

	/**
	 * Raw list whose elements are cast to VoteOption; the constructor replaces it with the
	 * caller's list itself, so later changes to that list show up here.
	 */
	private List items = new ArrayList(); // 集合数组
	private VoteoPtionActivity activity;
	DisplayImageOptions displayOptions;

	private LayoutInflater inflater;

	public VoteOptionAdapter2(Context context, List items) {
		// The context must be a VoteoPtionActivity or this cast throws; getView reads its
		// screenWidth.
		activity = (VoteoPtionActivity) context;
		inflater = LayoutInflater.from(context);
		this.items = items;

		// Pictures are cached on disk only and decoded as RGB_565; resetting before loading stops
		// a recycled row from showing the previous option's picture.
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

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the VoteOption at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		VoteOptionItemHolder holder = null;

		// A new row gets a holder stored in its tag; a recycled row reads its holder back instead
		// of calling findViewById again.
		if (view == null) {
			view = inflater.inflate(R.layout.voteoption_list, null);
			holder = new VoteOptionItemHolder();
			holder.image = (ImageView) view.findViewById(R.id.tabuimg);

			holder.numView = (TextView) view.findViewById(R.id.num);
			holder.optionNameView = (TextView) view
					.findViewById(R.id.option_name);

			holder.peopleView = (TextView) view.findViewById(R.id.people_num);

			holder.voteButton = (TextView) view.findViewById(R.id.vote_tv);
			view.setTag(holder);
		} else {
			holder = (VoteOptionItemHolder) view.getTag();
		}

		// 控制图片框的大小和等待数据的时候的图片
		int w = (activity.screenWidth - (activity.screenWidth / 10)) / 2;
		// For example, a 1080-pixel screen gives (1080 - 108) / 2 = 486 wide and 729 high.
		holder.image.getLayoutParams().width = w;
		holder.image.getLayoutParams().height = (int) (w * 1.5);

		holder.image.setTag(((VoteOption) items.get(position)).getStatus());
		holder.image.setImageResource(R.drawable.ic_stub);

		// The tag was just set from the same status, so this loads whenever the status is
		// non-null; a null status leaves ic_stub showing.
		if (holder.image.getTag() != null
				&& ((VoteOption) items.get(position)).getStatus() != null
				&& ((VoteOption) items.get(position)).getStatus().equals(
						holder.image.getTag()))
			ImageLoader.getInstance().displayImage(
					((VoteOption) items.get(position)).getStatus(),
					holder.image, displayOptions);

		holder.numView.setText("[" + ((VoteOption) items.get(position)).getVoteOptionId() + "]");

		holder.optionNameView
				.setText(((VoteOption) items.get(position)).getTitle());

		holder.peopleView.setText(((VoteOption) items.get(position))
				.getUpdateTime());

		holder.voteButton.setBackgroundResource(R.drawable.found_vote);
		// 点选时给的投票、详情监听带着那一项的编号：格子换了一项就去掉，重新点选
		holder.voteButton.setOnClickListener(null);
		// Turning clickability off keeps the recycled row from responding to taps.
		holder.voteButton.setClickable(false);
		holder.image.setOnClickListener(null);
		holder.image.setClickable(false);
		return view;
	}

}
