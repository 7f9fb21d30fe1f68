/*
 * Opens RegistrationActivity for the tapped participant row of StartinglActivity and expects a
 * result under request code 2001. The bundle carries the row's displayed name, the position as a
 * string, productId and the selectedItems map at that same position. The list position must
 * therefore index both the list view and selectedItems.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

import java.io.Serializable;

class RegistrationItemClickListener2 implements AdapterView.OnItemClickListener {
    final StartinglActivity activity;

    RegistrationItemClickListener2(StartinglActivity startinglActivity) {
        this.activity = startinglActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        TextView mTextView = (TextView) view.findViewById(R.id.related_name);
        String staName = mTextView.getText().toString();

        Intent intent = new Intent(activity, RegistrationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("staName", staName);
        bundle.putString("s_id", position + "");
        bundle.putString("products_id", activity.productId);
        Serializable listInfo = (Serializable) activity.selectedItems
                .get(position);
        bundle.putSerializable("HashMap", listInfo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2001);
    }
}
