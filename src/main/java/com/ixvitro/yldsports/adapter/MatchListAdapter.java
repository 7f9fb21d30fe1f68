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

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UserProfile;

import java.util.ArrayList;

public class MatchListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	d_2 imageOptions;
	private ArrayList items;
	private int mode;
	private Context context;

	public MatchListAdapter(Context context, ArrayList items) {

		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		imageOptions = new f_2()
		.a(R.drawable.ic_stub)
		.b(R.drawable.plugin_camera_no_pictures)
		.c(R.drawable.plugin_camera_no_pictures)
		.a(com.a.a.b.a.e.EXACTLY)
		.b(false)
		.a(true)
		.a(new com.a.a.b.c.b(100))
		.c(true)
		.d(true)
		.a(Bitmap.Config.RGB_565)
		.a();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MatchListViewHolder holder;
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
		holder.image.setTag(((UserProfile) items.get(position)).getAddress());
		holder.image.setImageResource(R.drawable.ic_stub);
		if (holder.image.getTag() != null&&((UserProfile) items.get(position)).getAddress()!=null&&((UserProfile) items.get(position)).getAddress().equals(
				holder.image.getTag())) {

			g_2.a()
					.a(((UserProfile) items.get(position)).getAddress(),holder.image, imageOptions);
		}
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
		holder.goal.setText(((UserProfile) items.get(position)).getQq());
		
		return convertView;
	}
}
