/*
 * Handles a tap in ExerciseFragment's filter popup. It reads the tapped row's label and stores it
 * in the "screenInfo" preferences under a key chosen by the owner's filterType. It then dismisses
 * the popup and asks the owner to reload with the new filters. filterType is checked against
 * "item", "location" and "Sequence"; any other value stores nothing but still dismisses the popup
 * and reloads.
 */
package com.ixvitro.yldsports.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class FilterItemClickListener implements OnItemClickListener {
    final ExerciseFragment owner;

    FilterItemClickListener(ExerciseFragment owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"CommitPrefEdits"})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selected = ((TextView)view.findViewById(R.id.matches_name)).getText().toString();
        SharedPreferences.Editor editor = this.owner.getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        // For item and location, choosing the all entry also sets the header text and writes the
        // label to "default"; any specific choice writes "n" to "default".
        if(this.owner.filterType.equals("item")) {
            if("所有项目".equals(selected)) {
                this.owner.typeText.setText("所有项目");
                editor.putString("item", "所有项目");
                editor.putString("default", "所有项目");
            } else {
                editor.putString("item", selected);
                editor.putString("default", "n");
            }
        } else if(this.owner.filterType.equals("location")) {
            if("所有区域".equals(selected)) {
                this.owner.areaText.setText("所有区域");
                editor.putString("location", "所有区域");
                editor.putString("default", "所有区域");
            } else {
                editor.putString("location", selected);
                editor.putString("default", "n");
            }
        } else if(this.owner.filterType.equals("Sequence")) {
            // Labels equal to the smart_sorting, jiage2 and time_sorting strings set listType to
            // "1", "2" and "3"; any other label keeps the current listType.
            editor.putString("typec", selected);
            if(selected.equals(this.owner.getActivity().getString(R.string.smart_sorting))) {
                this.owner.listType = "1";
            } else if(selected.equals(this.owner.getActivity().getString(R.string.jiage2))) {
                this.owner.listType = "2";
            } else if(selected.equals(this.owner.getActivity().getString(R.string.time_sorting))) {
                this.owner.listType = "3";
            }
        }

        // commit writes synchronously before the reload, so anything that reads these preferences
        // afterwards sees the new values.
        editor.commit();
        this.owner.categoryPopup.dismiss();
        this.owner.refreshWithFilters();
    }
}
