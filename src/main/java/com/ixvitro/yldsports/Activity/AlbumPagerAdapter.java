package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.PhotoView;

import java.util.ArrayList;

class AlbumPagerAdapter extends android.support.v4.view.aj {
    ArrayList items;
    d_2 displayOptions;
    private LayoutInflater inflater;
    final TwoActivity2 activity;

    public AlbumPagerAdapter(TwoActivity2 activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        this.displayOptions = new f_2().a(R.drawable.ic_stub).b(R.drawable.plugin_camera_no_pictures).c(R.drawable.plugin_camera_no_pictures).a(com.a.a.b.a.e.EXACTLY).b(false).a(true).a(new com.a.a.b.c.b(100)).c(true).d(true).a(Bitmap.Config.RGB_565).a();
    }

    @Override
    public Object a(ViewGroup arg1, int arg2) {
        return createItemView(arg1, arg2);

    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(((View)object));
    }

    @Override
    public boolean a(View view, Object object) {
        return (view == (object));
    }

    @Override
    public int b() {
        return this.items.size();
    }

    public View createItemView(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.album_gridview_item, container, false);

        PhotoView imageView = (PhotoView)view.findViewById(R.id.id_album_item_image);
        ProgressBar spinner = (ProgressBar)view.findViewById(R.id.id_album_item_pb);
        String imgPath = (String)this.items.get(position);
        g_2.a().a(imgPath, imageView, this.displayOptions, new AlbumImageLoadingListener(this, spinner));

        if (this.activity.hasMark())
            imageView.setOnLongClickListener(new AlbumLongClickListener(this, position));
        container.addView(view, 0);
        return view;
    }

}
