/*
 * Shows a grid of photos from a list of URL strings, one ImageView per cell. The constructor
 * derives the cell size from the screen width and builds image options shared by every cell.
 * getView recycles cells through PhotographViewHolder, sets each cell's height, resets it to a
 * stub and starts the load.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.UiUtils;

import java.util.ArrayList;

public class PhotographAdapter extends BaseAdapter {

    ArrayList imageUrls;
    private Context context;
    private LayoutInflater inflater;
    DisplayImageOptions imageOptions;//加载图片时的属性
    private int itemWidth;      //单个图片宽度
    private int itemHeight;     //单个图片高度

    public PhotographAdapter(Context context, ArrayList list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageUrls = list;
        // Two columns after two pixels are taken off: a 1080-pixel screen gives (1080 - 2) / 2 =
        // 539 wide and (int)(539 * 0.66667) = 359 high.
        itemWidth = (UiUtils.getScreenWidth(context) - 2) / 2;
        itemHeight = (int) (itemWidth * 0.66667);
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100))
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here; an empty one gives an empty grid.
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

        // Only the height is set here; the width comes from the layout.
        holder.imageView.getLayoutParams().height = itemHeight;

        // Every element must be a String URL; tagging the view with it makes the check below skip
        // loading when the URL is null.
        holder.imageView.setTag(imageUrls.get(position));

        // Showing the stub first stops a recycled cell from displaying its previous photo until
        // the new one arrives.
        holder.imageView.setImageResource(R.drawable.ic_stub);

        if (holder.imageView.getTag() != null && ((String) imageUrls
                .get(position)).equals(holder.imageView.getTag())) {
            ImageLoader.getInstance().displayImage((String) imageUrls.get(position),
                    holder.imageView, imageOptions);
        }

        return convertView;
    }

}
