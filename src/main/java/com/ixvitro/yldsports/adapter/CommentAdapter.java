package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.ixvitro.yldsports.R;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;
	d_2 imageOptions;

	public CommentAdapter(Context context, List items) {

		super();
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageOptions = new f_2()
				.a(R.drawable.ic_stub)
				.b(R.drawable.ic_empty)
				.c(R.drawable.ic_error).a(com.a.a.b.a.e.EXACTLY)
				.b(false).a(true).a(new com.a.a.b.c.b(100))
				.c(true).d(true).a(Bitmap.Config.RGB_565)
				.a();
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
		CommentViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder();
			holder.nameView = (TextView) v.findViewById(R.id.commentname);
			holder.dateView = (TextView) v.findViewById(R.id.commentdata);
			holder.contentView = (TextView) v.findViewById(R.id.commenttv);
			holder.ratingText = (TextView) v.findViewById(R.id.inside_tv);
			holder.ratingIcon = (ImageView) v.findViewById(R.id.inside_img);
			v.setTag(holder);
		} else {
			holder = (CommentViewHolder) v.getTag();
		}

		holder.nameView.setText(((com.ixvitro.yldsports.util.ItemInfo) items
				.get(position)).getImageUrl());
		holder.dateView.setText(((com.ixvitro.yldsports.util.ItemInfo) items.get(position))
				.getTitle());
		holder.contentView
				.setText(((com.ixvitro.yldsports.util.ItemInfo) items.get(position))
						.getSubtitle());
		if (((com.ixvitro.yldsports.util.ItemInfo) items.get(position)).getRemark().equals(
				"1")) {
			holder.ratingText.setText("好");
			holder.ratingIcon
					.setBackgroundResource(R.drawable.inside_good);
		} else if (((com.ixvitro.yldsports.util.ItemInfo) items.get(position)).getRemark()
				.equals("0")) {
			holder.ratingText.setText("中");
			holder.ratingIcon
					.setBackgroundResource(R.drawable.inside_good02);
		} else if (((com.ixvitro.yldsports.util.ItemInfo) items.get(position)).getRemark()
				.equals("-1")) {
			holder.ratingText.setText("差");
			holder.ratingIcon
					.setBackgroundResource(R.drawable.inside_bad);
		}
		return v;
	}

}
