/*
 * Shows news articles as rows with a title, a text snippet and a picture. getView reads the app
 * language on every bind and uses it to pick the English or Chinese title and snippet from each
 * NewsModel. Rows are recycled through NewsViewHolder, and pictures load through the shared
 * ImageLoader with options built once in the constructor.
 */
package com.ixvitro.yldsports.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.ImageLoadListener;
import com.ixvitro.yldsports.util.bean.NewsModel;

import java.util.List;

/**
 * 新闻列表适配器
 */
public class NewsListAdapter extends BaseAdapter {

    private Context context;				//上下文对象
    private List newsList;                  //新闻集合
    private LayoutInflater inflater;
    private int language;
    private DisplayImageOptions imageOptions;   //加载图片时的属性

    public NewsListAdapter(Context context, List newsList) {
        this.context = context;
        this.newsList = newsList;
        this.inflater = LayoutInflater.from(context);

        // Unlike the vote list's options, a missing URI and a failed load both show
        // plugin_camera_no_pictures; the other settings are the same.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.plugin_camera_no_pictures)
                .showImageOnFail(R.drawable.plugin_camera_no_pictures)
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
        // A null list counts as empty, and getItem likewise returns null for it.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList == null ? null : (NewsModel) newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflating with a null root drops the row layout's own root layout params; the annotation
     * silences the lint warning about that.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NewsViewHolder holder;

        // Read on each bind rather than once in the constructor, so a language change shows as
        // rows are redrawn.
        language = IncoolApplication.getLanguage();

        final NewsModel news = (NewsModel) newsList.get(position);

        if (convertView == null) {
            holder = new NewsViewHolder();
            convertView = inflater.inflate(R.layout.match_news_list_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.id_news_list_title);
            holder.descView = (TextView) convertView.findViewById(R.id.id_news_list_des);
            holder.imageView = (ImageView) convertView.findViewById(R.id.id_news_list_img);

            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        String title;
        String content;

        // Language 0 picks the English title and snippet; every other value, not only 1, picks the
        // Chinese ones.
        if (language == 0) {

            title = news.getArticle_title_eng();
            content = news.getArticle_content_eng_snippet();

        } else {

            title = news.getArticle_title_chs();
            content = news.getArticle_content_chs_snippet();

        }

        holder.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        holder.descView.setText(TextUtils.isEmpty(content) ? "" : content);

        // The picture always comes from getArticle_avatar_chs(), whatever the language.
        ImageLoader.getInstance().displayImage(news.getArticle_avatar_chs(), holder.imageView, imageOptions, new ImageLoadListener());

        return convertView;
    }

}
