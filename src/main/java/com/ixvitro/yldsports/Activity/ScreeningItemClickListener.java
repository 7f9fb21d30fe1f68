/*
 * Stores the tapped filter option in the "screenInfo" preferences under the key named by
 * activity.filterType, then closes the screening activity. The value is read from the row's
 * matches_name text view, not from the adapter's data.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class ScreeningItemClickListener implements AdapterView.OnItemClickListener{

	final ScreeningFilterTask parent;

	ScreeningItemClickListener(ScreeningFilterTask parent) {
		this.parent = parent;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String selectedValue = ((TextView)view.findViewById(R.id.matches_name)).getText().toString();
        SharedPreferences preferences = this.parent.activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Nine filter types are handled. age and ptype are converted with toStoredAge and
        // toStoredPtype before storing; the others store the label as shown. Any other type writes
        // nothing, but the activity still closes.
        if(this.parent.activity.filterType.equals("item")) {
        	editor.putString("item", selectedValue);
        } else if (this.parent.activity.filterType.equals("location")) {
        	editor.putString("location", selectedValue);
        } else if (this.parent.activity.filterType.equals("age")) {
        	editor.putString("age", this.parent.activity.toStoredAge(selectedValue));
        } else if (this.parent.activity.filterType.equals("vendor")) {
        	editor.putString("vendor", selectedValue);
        }else if (this.parent.activity.filterType.equals("pdestplace")) {
        	editor.putString("pdestplace", selectedValue);
        }else if (this.parent.activity.filterType.equals("pitem")) {
        	editor.putString("pitem", selectedValue);
        }else if (this.parent.activity.filterType.equals("ptype")) {
        	editor.putString("ptype", this.parent.activity.toStoredPtype(selectedValue));
        }else if (this.parent.activity.filterType.equals("pvendor")) {
        	editor.putString("pvendor", selectedValue);
        }else if (this.parent.activity.filterType.equals("plocations")) {
        	editor.putString("plocations", selectedValue);
        }
        // commit is synchronous, so the new value is stored before this screen finishes.
        editor.commit();
        this.parent.activity.finish();
	}

}
