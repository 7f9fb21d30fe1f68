/*
 * Opens TwoActivity2 for a tapped image, passing the activity's whole image path list and the
 * tapped position.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoodsPhotographItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsPhotographActivity activity;

    GoodsPhotographItemClickListener(GoodsPhotographActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The index travels as a string, so position 3 is sent as "3" and the receiver must parse
        // it.
        Intent intent = new Intent(activity, TwoActivity2.class)
                .putExtra("imagesRes", activity.imagePaths).
                        putExtra("Indexes", position + "");
        activity.startActivity(intent);

    }
}
