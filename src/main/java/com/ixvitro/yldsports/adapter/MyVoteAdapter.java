/*
 * Fills the user's vote list: each Vote becomes a row with a cover image, a name, a text ending in
 * 人参与, a status label and a sign-up background that turns to found_over once the end date is at
 * least two days past. The constructor requires a MyVoteActivity context and builds image options
 * shared by every row. getView recycles rows through MyVoteViewHolder, sizes each image from
 * MyVoteActivity.screenWidth, and compares dates by whole calendar days through formatDate and
 * parseDate.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.Activity.MyVoteActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.Vote;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 投票列表适配器
 *
 */
public class MyVoteAdapter extends BaseAdapter {


    private List voteList;//用户投票集合
    private LayoutInflater inflater;
    private MyVoteActivity activity;
    DisplayImageOptions imageOptions;//加载图片时的属性

    public MyVoteAdapter(Context context, List list) {
        voteList = new ArrayList();
        // The cast throws ClassCastException unless the context is a MyVoteActivity.
        activity = (MyVoteActivity) context;
        inflater = LayoutInflater.from(context);
        voteList = list;
        // Rows show ic_stub while loading and ic_empty or ic_error for a missing URI or a failed
        // load; images are scaled exactly, cached on disk only, decoded as RGB_565 at two bytes
        // per pixel, turned by EXIF orientation and faded in over 100 ms.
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

    public static String formatDate(Date date) {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(date);
    }

    /**
     * Each call builds a new SimpleDateFormat in the default time zone; the result is midnight of
     * the parsed day, and text not starting with a yyyy-MM-dd date throws ParseException.
     */
    public static Date parseDate(String date) throws ParseException {
        return (new SimpleDateFormat("yyyy-MM-dd")).parse(date);
    }

    @Override
    public int getCount() {
        return voteList.size();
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

        MyVoteViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.myvote_options, null);
            holder = new MyVoteViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.tabuimg);
            holder.nameView = (TextView) convertView.findViewById(R.id.vote_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.vote_date);
            holder.signUpView = (TextView) convertView.findViewById(R.id.sign_up);
            holder.peopleNumView = (TextView) convertView.findViewById(R.id.people_num);

            convertView.setTag(holder);
        } else {
            holder = (MyVoteViewHolder) convertView.getTag();
        }

        // Two columns share nine tenths of the screen width: a 1080-pixel screen gives (1080 -
        // 108) / 2 = 486 wide and (int)(486 * 0.66667) = 324 high.
        int itemWidth = (MyVoteActivity.screenWidth
                - MyVoteActivity.screenWidth / 10) / 2;

        holder.imageView.getLayoutParams().width = itemWidth;
        holder.imageView.getLayoutParams().height = (int) (itemWidth * 0.66667);

        // The URL doubles as the tag, so the check below passes only when getVoteReserve1() is
        // non-null, and no load starts for a null URL.
        holder.imageView.setTag(((Vote) voteList.get(position)).getVoteReserve1());

        // Resetting to the stub first keeps a recycled row from showing the previous vote's
        // picture while the new one loads.
        holder.imageView.setImageResource(R.drawable.ic_stub);

        if (holder.imageView.getTag() != null && ((Vote) voteList
                .get(position)).getVoteReserve1().equals(holder.imageView.getTag())) {
            ImageLoader.getInstance().displayImage(((Vote) voteList.get(position)).getVoteReserve1(), holder.imageView, imageOptions);
        }


        holder.nameView.setText(((Vote) voteList.get(position)).getVoteName());

        holder.dateView.setText(((Vote) voteList.get(position)).getVoteAvatar() + "人参与");


        // Statuses "1", "0" and "-1" each pick one label; any other value leaves whatever text the
        // recycled view already had.
        if (((Vote) voteList.get(position)).getVoteStatus().equals("1")) {
            holder.peopleNumView.setText("上架");
        } else if (((Vote) voteList.get(position)).getVoteStatus().equals("0")) {
            holder.peopleNumView.setText("审核中");
        } else if (((Vote) voteList.get(position)).getVoteStatus().equals("-1")) {
            holder.peopleNumView.setText("下架");
        }


        // 获取当前的日期
        Date curdate = new Date(System.currentTimeMillis());
        // 结束日期已过一天以上时显示已结束
        try {
            // Formatting and reparsing today gives its midnight, so both dates are compared at day
            // granularity.
            Date begin = parseDate(formatDate(curdate));
            Date end = parseDate(((Vote) voteList
                    .get(position)).getVoteEndTime());
            // Whole days from the end date to today: an end date two days back gives 172800
            // seconds, so day = 2 and found_over shows; yesterday gives day = 1, and today or
            // later gives zero or less, all keeping found_join.
            long between = (begin.getTime() - end.getTime()) / 1000;// 除以1000是为了转换成秒
            int day = (int) (between / (24 * 3600));

            if (day > 1) {
                holder.signUpView.setBackgroundResource(R.drawable.found_over);
            } else {
                holder.signUpView.setBackgroundResource(R.drawable.found_join);
            }
        } catch (Exception e) {
            // Any exception, such as an end time not in yyyy-MM-dd form, is only printed, so the
            // sign-up background keeps whatever the recycled view last had.
            e.printStackTrace();
        }
        return convertView;
    }

}
