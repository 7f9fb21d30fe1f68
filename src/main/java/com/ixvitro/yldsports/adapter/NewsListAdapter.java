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

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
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
    private d_2 imageOptions;   //加载图片时的属性

    public NewsListAdapter(Context context, List newsList) {
        this.context = context;
        this.newsList = newsList;
        this.inflater = LayoutInflater.from(context);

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

    @Override
    public int getCount() {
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NewsViewHolder holder;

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

        if (language == 0) {

            title = news.getArticle_title_eng();
            content = news.getArticle_content_eng_snippet();

        } else {

            title = news.getArticle_title_chs();
            content = news.getArticle_content_chs_snippet();

        }

        holder.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        holder.descView.setText(TextUtils.isEmpty(content) ? "" : content);

        g_2.a().a(news.getArticle_avatar_chs(), holder.imageView, imageOptions, new ImageLoadListener());

        return convertView;
    }

}
