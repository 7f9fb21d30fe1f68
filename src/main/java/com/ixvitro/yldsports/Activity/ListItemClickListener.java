/*
 * Row click handler for the traveller list reached through a TravellerListTask. Tapping a row
 * copies that row's traveller fields from the activity's selectedList into the activity, then
 * wires the row's address, view and delete text views. Each of those sub-view listeners is wrapped
 * by bind, which copies the same row's fields again before delegating. This matters because a tap
 * on another row in between overwrites the shared activity fields.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final TravellerListTask host;


    ListItemClickListener(TravellerListTask host) {
        this.host = host;
    }

    public void onItemClick(AdapterView parent, View home, int pos, long id) {
        TextView see_textview = (TextView)home.findViewById(R.id.see);
        TextView da_textview = (TextView)home.findViewById(R.id.daletetv);

        TextView te =(TextView)home.findViewById(R.id.address_itme);

        fill(pos);

        te.setOnClickListener(bind(pos, new SaveIndexesClickListener(this)));

        see_textview.setOnClickListener(bind(pos, new OpenVisitorListener(this)));

        //点击了删除按钮
        da_textview.setOnClickListener(bind(pos, new ResetIndexClickListener(this)));
    }

    /**
     * selectedPosition is kept as text, so position 3 is stored as "3".
     */
    private void fill(int pos) {
        host.activity.travellerId = host.activity.selectedList.get(pos).getTravellerId();
        host.activity.userId = host.activity.selectedList.get(pos).getUserId();
        host.activity.travellerName = host.activity.selectedList.get(pos).getName();
        host.activity.travellerType = host.activity.selectedList.get(pos).getType();
        host.activity. idCardNo = host.activity.selectedList.get(pos).getIdCardNo();
        host.activity.selectedPosition = pos+"";
    }

    private View.OnClickListener bind(final int pos, final View.OnClickListener delegate) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fill(pos);
                delegate.onClick(v);
            }
        };
    }
}
