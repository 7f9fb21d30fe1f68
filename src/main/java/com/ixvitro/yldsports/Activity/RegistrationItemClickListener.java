/*
 * When a form row is tapped, records its position as selectedIndex and attaches an image listener
 * to that row's img_linear view. An image click therefore only works after its row has been
 * tapped.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ixvitro.yldsports.R;

class RegistrationItemClickListener implements AdapterView.OnItemClickListener {
	final RegistrationActivity activity;

     RegistrationItemClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.imageView = (ImageView) view.findViewById(R.id.img_linear);
        activity.imageView.setOnClickListener(new ImageClickListener(this));
    }
}
