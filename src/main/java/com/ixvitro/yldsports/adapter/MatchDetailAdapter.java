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
import com.ixvitro.yldsports.util.GoodsInfo;

import java.util.List;

public class MatchDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	d_2 imageOptions;
	private List items;
	private int mode;
	private Context context;
					
	public MatchDetailAdapter(Context context, List items) {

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
		MatchDetailViewHolder holder;
		mode = IncoolApplication.getLanguage();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.matchlist_itme3, null);
			holder = new MatchDetailViewHolder();
			convertView.setTag(holder);

			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itme);
			holder.image = (ImageView) convertView.findViewById(R.id.qd_img);
			holder.name = (TextView)convertView.findViewById(R.id.qd_name);
			holder.code = (TextView) convertView.findViewById(R.id.shen);
			holder.remark= (TextView) convertView.findViewById(R.id.pin);
			holder.price= (TextView) convertView.findViewById(R.id.fu);
			holder.size= (TextView)convertView.findViewById(R.id.lostin);
			holder.title = (TextView)convertView.findViewById(R.id.lostin2);
			holder.sort= (TextView) convertView.findViewById(R.id.gd);
			holder.brand= (TextView) convertView.findViewById(R.id.jifu);
			holder.category = (TextView) convertView.findViewById(R.id.category_level);

		} else {
			holder = (MatchDetailViewHolder) convertView.getTag();
		}
		holder.image.setTag(((GoodsInfo) items.get(position)).getColor());
		holder.image.setImageResource(R.drawable.ic_stub);
		if (holder.image.getTag() != null&&((GoodsInfo) items.get(position)).getColor()!=null&&((GoodsInfo) items.get(position)).getColor().equals(
				holder.image.getTag())) {

			g_2.a()
					.a(((GoodsInfo) items.get(position)).getColor(),holder.image, imageOptions);
		}
		if (mode == 0) {
			holder.name.setText(((GoodsInfo) items.get(position)).getType());
			holder.category.setText(((GoodsInfo) items.get(position))
					.getExtra()+"  "+ ((GoodsInfo) items.get(position)).getStatus());
		} else {
			holder.name.setText(((GoodsInfo) items.get(position)).getOldPrice());
			holder.category.setText(((GoodsInfo) items.get(position)).getUpdateTime()
					+"  "+ ((GoodsInfo) items.get(position)).getCreateTime());
		}
		holder.code.setText(((GoodsInfo) items.get(position)).getCode());
		holder.remark.setText(((GoodsInfo) items.get(position)).getRemark());
		holder.price.setText(((GoodsInfo) items.get(position)).getPrice());
		holder.size.setText(((GoodsInfo) items.get(position)).getSize());
		holder.title.setText(((GoodsInfo) items.get(position)).getName());
		holder.sort.setText(((GoodsInfo) items.get(position)).getSort());
		holder.brand.setText(((GoodsInfo) items.get(position)).getBrand());

		return convertView;
	}
}
