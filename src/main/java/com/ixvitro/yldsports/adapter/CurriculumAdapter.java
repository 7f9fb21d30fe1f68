/*
 * Binds a list of StringHolder objects to rows of curriculum_list, each showing one holder's
 * getValue() text. getView inflates a row only when no recycled view is offered, caches its
 * TextView in a CurriculumViewHolder stored as the row's tag, and reads that holder back on later
 * binds.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.StringHolder;

import java.util.ArrayList;
import java.util.List;

public class CurriculumAdapter extends BaseAdapter {

    private List curriculums = new ArrayList();
    private LayoutInflater inflater;

    public CurriculumAdapter(Context context, List list) {
        inflater = LayoutInflater.from(context);
        // The adapter keeps the caller's list itself, so changes to it show once the adapter is
        // notified; every element must be a StringHolder or getView throws ClassCastException.
        curriculums = list;
    }

    @Override
    public int getCount() {
        return curriculums.size();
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

        CurriculumViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.curriculum_list, null);
            holder = new CurriculumViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.curriculum_name);

            convertView.setTag(holder);

        } else {
            holder = (CurriculumViewHolder) convertView.getTag();
        }

        holder.nameView.setText(((StringHolder) curriculums.get(position)).getValue());

        return convertView;
    }


}
