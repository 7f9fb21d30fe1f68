/*
 * Binds a list of ValueHolder objects to list rows, showing each one's value as text in a
 * matches_list row. A row and its MatchesViewHolder are made once, the holder is stored as the
 * view's tag, and later binds of a recycled row reuse it.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.util.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class MatchesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this with the caller's list, which is then read directly rather
     * than copied.
     */
    private List items = new ArrayList();

    public MatchesAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself rather than the element, so callers must index the list to get
     * the data.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchesViewHolder holder = null;
        if (convertView == null) {

            // Inflated with no parent, so the root's layout_ attributes are not resolved against
            // the list.
            convertView = inflater.inflate(R.layout.matches_list, null);
            holder = new MatchesViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.matches_name);
            convertView.setTag(holder);
        } else {
            holder = (MatchesViewHolder) convertView.getTag();
        }

        // Every element must be a ValueHolder, or this cast throws ClassCastException.
        holder.nameView.setText(((ValueHolder) (items.get(position))).getValue());

        return convertView;
    }
}
