/*
 * Opens a detail screen for a tapped row in ExerciseFragment's activity list, reading the item
 * from the owner's shared messages list. Rows whose product id is "0" open the activity detail
 * screen with the activity id as an extra. Any other value opens the product detail screen with
 * that product id.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixvitro.yldsports.Activity.ExerciseDeatilActivity;
import com.ixvitro.yldsports.Activity.ProductDetailsActivity;
import com.ixvitro.yldsports.util.bean.ActivityList;

class ActivityItemClickListener implements OnItemClickListener {
    final ExerciseFragment owner;

    ActivityItemClickListener(ExerciseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // position - 1 skips the list header
        if(((ActivityList)this.owner.messages.get(position - 1)).getActivity_productid().equals("0")) {
            intent = new Intent(this.owner.getActivity(), ExerciseDeatilActivity.class);
            intent.putExtra("activity_id", ((ActivityList)this.owner.messages.get(position - 1)).getActivity_id());
            this.owner.startActivity(intent);
        } else {
            intent = new Intent(this.owner.getActivity(), ProductDetailsActivity.class);
            intent.putExtra("product_id", ((ActivityList)this.owner.messages.get(position - 1)).getActivity_productid());
            this.owner.startActivity(intent);
        }

    }
}
