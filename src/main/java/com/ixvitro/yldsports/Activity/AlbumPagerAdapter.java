/*
 * Feeds a ViewPager with one zoomable image page per path in items. instantiateItem builds each
 * page through createItemView. createItemView inflates the layout, starts an asynchronous image
 * load with a per-page spinner listener, and wires the long-press share popup only when the
 * activity reports hasMark(). Pages are identified by the View itself, so the object returned by
 * instantiateItem is the same one destroyItem removes.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.PhotoView;

import java.util.ArrayList;

class AlbumPagerAdapter extends android.support.v4.view.PagerAdapter {
    /**
     * Image URIs as strings, indexed by page position; the constructor stores the caller's list
     * itself rather than a copy.
     */
    ArrayList items;
    DisplayImageOptions displayOptions;
    private LayoutInflater inflater;
    final TwoActivity2 activity;

    public AlbumPagerAdapter(TwoActivity2 activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        // Loading shows a stub image, and an empty URI or a failed load shows the no-pictures
        // image. Images are cached on disk but not in memory and decoded as RGB_565, which uses 2
        // bytes per pixel instead of 4 for ARGB_8888. Each image fades in over 100 ms.
        this.displayOptions = new Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.plugin_camera_no_pictures).showImageOnFail(R.drawable.plugin_camera_no_pictures).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(false).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public Object instantiateItem(ViewGroup arg1, int arg2) {
        return createItemView(arg1, arg2);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View)object));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check: the page object is the inflated view.
        return (view == (object));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Called once for each page the pager creates; position must be a valid index into items.
     */
    public View createItemView(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.album_gridview_item, container, false);

        PhotoView imageView = (PhotoView)view.findViewById(R.id.id_album_item_image);
        ProgressBar spinner = (ProgressBar)view.findViewById(R.id.id_album_item_pb);
        String imgPath = (String)this.items.get(position);
        ImageLoader.getInstance().displayImage(imgPath, imageView, this.displayOptions, new AlbumImageLoadingListener(this, spinner));

        if (this.activity.hasMark())
            imageView.setOnLongClickListener(new AlbumLongClickListener(this, position));
        // The view must be attached to the container before it is returned, since the pager
        // expects instantiateItem to add it.
        container.addView(view, 0);
        return view;
    }

}
