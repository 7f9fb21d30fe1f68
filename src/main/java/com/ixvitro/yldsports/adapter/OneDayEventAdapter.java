/*
 * Lists one day's matches, each row showing two team names and logos, a match title, a competition
 * line, and either a status text or a two-part score. Every row's data comes from a ProductInfo,
 * read through its getters as they are named. getView reads the app language on each bind to
 * choose which getters fill the names and the competition line, and recycles rows through
 * OneDayEventViewHolder.
 */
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ProductInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OneDayEventAdapter extends BaseAdapter {

    private ArrayList matchList;
    private LayoutInflater inflater;
    private int language;

    private Context context;
    DisplayImageOptions imageOptions;

    public OneDayEventAdapter(Context context, ArrayList list) {
        inflater = LayoutInflater.from(context);
        // The adapter keeps the caller's list, and every element must be a ProductInfo or the
        // casts in getView throw.
        this.matchList = list;
        this.context = context;
        // Same options as the news list: stub while loading, plugin_camera_no_pictures for a
        // missing or failed image, disk cache only, exact scaling, RGB_565 and a 100 ms fade.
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
        // A null list throws NullPointerException here; an empty one gives no rows.
        return matchList.size();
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
        // Read on each bind, so a language change shows as rows are redrawn.
        language = IncoolApplication.getLanguage();
        OneDayEventViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.onedayevent_itme, null);
            holder = new OneDayEventViewHolder();
            holder.team1NameView = (TextView) convertView.findViewById(R.id.tv_qiu_1);
            holder.team2NameView = (TextView) convertView.findViewById(R.id.tv_qiu_2);
            holder.matchTitleView = (TextView) convertView.findViewById(R.id.itme);
            holder.statusView = (TextView) convertView.findViewById(R.id.zhuantai);
            holder.competitionView = (TextView) convertView.findViewById(R.id.ompetition);
            holder.team1LogoView = (ImageView) convertView.findViewById(R.id.img_qiu_1);
            holder.team2LogoView = (ImageView) convertView.findViewById(R.id.img_qiu_2);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.zhuantai_L);
            holder.score1View = (TextView) convertView.findViewById(R.id.the_score_1);
            holder.score2View = (TextView) convertView.findViewById(R.id.the_score_2);

            convertView.setTag(holder);

        } else {
            holder = (OneDayEventViewHolder) convertView.getTag();
        }

        // getCover() fills the second team's logo and getWebsite() the first; because the options
        // reset the view before loading, a recycled row drops its old logo.
        ImageLoader.getInstance().displayImage(((ProductInfo) matchList.get(position)).getCover(), holder.team2LogoView, imageOptions);

        ImageLoader.getInstance().displayImage(((ProductInfo) matchList.get(position)).getWebsite(), holder.team1LogoView, imageOptions);

        // Set before the language check, so the match title is the same in every language.
        holder.matchTitleView.setText(((ProductInfo) matchList
                .get(position)).getGrade());//赛事名称

        // 获取当前的日期
        Date curdate = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //今天的日期
        String time = format.format(curdate);

        // 标记大于0时显示状态文字，否则显示比分
        if (Integer.parseInt(((ProductInfo) matchList.get(position)).getTag()) > 0) {
            // Reached when getTag() parses to a positive int such as "2"; a non-numeric tag makes
            // parseInt throw NumberFormatException, and nothing here catches it.
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
        } else {
            // A tag of "0" or a negative one hides the status text and shows getSource() and
            // getDate() as the two scores.
            holder.statusView.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.score1View.setText(((ProductInfo) matchList
                    .get(position)).getSource());
            holder.score2View.setText(((ProductInfo) matchList
                    .get(position)).getDate());
        }

        // Language 1 fills the names from getEmail() and getName() and the competition line as
        // getAddress() + "-" + getType(); language 0 uses getPhone(), getDesc(), getBrand() and
        // getStatus() the same way. Any other language value leaves these three texts as the
        // recycled view had them.
        if (language == 1) {
            holder.team1NameView.setText(((ProductInfo) matchList
                    .get(position)).getEmail());
            holder.team2NameView.setText(((ProductInfo) matchList
                    .get(position)).getName());
            holder.competitionView.setText(((ProductInfo) matchList
                    .get(position)).getAddress() + "-" + ((ProductInfo) matchList
                    .get(position)).getType());
        } else if (language == 0) {
            holder.team1NameView.setText(((ProductInfo) matchList
                    .get(position)).getPhone());
            holder.team2NameView.setText(((ProductInfo) matchList
                    .get(position)).getDesc());
            holder.competitionView.setText(((ProductInfo) matchList
                    .get(position)).getBrand() + "-" + ((ProductInfo) matchList
                    .get(position)).getStatus());
        }
        return convertView;
    }

}
