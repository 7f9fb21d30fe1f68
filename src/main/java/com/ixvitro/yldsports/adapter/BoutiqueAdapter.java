package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ixvitro.yldsports.HomeActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.Goods;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueAdapter extends BaseAdapter {
	private Context context;
	private HomeActivity activity;
	private List boutiques = new ArrayList();

	d_2 imageOptions;

	public BoutiqueAdapter(Context context, List boutiques) {
		this.context = context;
		this.activity = (HomeActivity )context;
		this.boutiques = boutiques;
		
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
		return boutiques.size();
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BoutiqueViewHolder holder ;
		Goods goods;
		if(convertView==null)
		{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.boutique, null);
			holder = new BoutiqueViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.boutique_icon);
			holder.separator = convertView.findViewById(R.id.boutique_seprator);
			convertView.setTag(holder);
		}
		else {
			holder = (BoutiqueViewHolder) convertView.getTag();
		}

	    int width = (int)(HomeActivity.screenWidth/3.9);
		holder.image.getLayoutParams().height = width;
		goods = (Goods) boutiques.get(position);
		 g_2.a()
		.a(goods.getGoodsName(),
		holder.image, imageOptions);
	    if(position>=boutiques.size()-1){
	    	holder.separator.setVisibility(View.GONE);
	    } else {
	    	holder.separator.setVisibility(View.VISIBLE);
	    }
		return convertView;
	}
}
