/*
 * Opens a search for the keyword tapped in the grid, reading its text from the row's searchGrid
 * view rather than from the adapter by position, then closes the search screen.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView searchGrid = (TextView) view.findViewById(R.id.searchGrid);
        activity.selectedKeyword = searchGrid.getText().toString();
        Intent mainInntent = new Intent(activity, ClassifyActivity.class);
        mainInntent.putExtra("Search_content", activity.selectedKeyword);
        mainInntent.putExtra("title", activity.selectedKeyword);
        mainInntent.putExtra("mark", "search");
        // Adds myitem=item on top of the extras a typed search sends; finishing afterwards means
        // back does not return to the search screen.
        mainInntent.putExtra("myitem", "item");
        activity.startActivity(mainInntent);
        activity.finish();
    }
}
