/*
 * Stores the tapped vendor's name and id in the private "screenInfo" preferences and closes the
 * screening screen.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class VendorClickListener implements AdapterView.OnItemClickListener {
    final LoadVendorsTask task;

    VendorClickListener(LoadVendorsTask task) {
        this.task = task;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name comes from the row's matches_name view while the id is looked up by position in
        // vendorIds, so both must follow the same row order.
        TextView textView = (TextView) view.findViewById(R.id.matches_name);
        String vendor = textView.getText().toString();
        SharedPreferences sp = task.activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("vendor", vendor);
        editor.putString("vendorId", (String) task.activity.vendorIds.get(position));
        // commit writes synchronously, so the values are saved before the activity finishes.
        editor.commit();
        task.activity.finish();
    }
}
