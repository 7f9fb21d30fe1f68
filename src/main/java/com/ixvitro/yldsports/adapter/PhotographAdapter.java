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
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;

public class PhotographAdapter extends BaseAdapter {

    ArrayList imageUrls;
    private Context context;
    private LayoutInflater inflater;
    d_2 imageOptions;//加载图片时的属性
    private int itemWidth;      //单个图片宽度
    private int itemHeight;     //单个图片高度

    public PhotographAdapter(Context context, ArrayList list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageUrls = list;
        itemWidth = (UiUtils.getScreenWidth(context) - 2) / 2;
        itemHeight = (int) (itemWidth * 0.66667);
        imageOptions = new f_2()
                .a(R.drawable.ic_stub)
                .b(R.drawable.ic_empty)
                .c(R.drawable.ic_error)
                .a(com.a.a.b.a.e.EXACTLY)
                .b(false)
                .a(true)
                .a(new com.a.a.b.c.b(100))
                .c(true)
                .d(true)
                .a(Bitmap.Config.RGB_565)
                .a();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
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

        PhotographViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.photograph_itme, null);
            holder = new PhotographViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.tabuimg);
            convertView.setTag(holder);
        } else {
            holder = (PhotographViewHolder) convertView.getTag();
        }

        holder.imageView.getLayoutParams().height = itemHeight;

        holder.imageView.setTag(imageUrls.get(position));

        holder.imageView.setImageResource(R.drawable.ic_stub);

        if (holder.imageView.getTag() != null && ((String) imageUrls
                .get(position)).equals(holder.imageView.getTag())) {
            g_2.a().a((String) imageUrls.get(position),
                    holder.imageView, imageOptions);
        }

        return convertView;
    }

}
