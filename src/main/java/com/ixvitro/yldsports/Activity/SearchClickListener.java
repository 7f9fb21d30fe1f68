/*
 * Validates the typed search text and, if it is non-empty and stringFilter leaves it unchanged,
 * saves it to history and opens ClassifyActivity in search mode; otherwise it shows one of two
 * toasts.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Trimmed, so input made only of spaces counts as empty.
        activity.searchText = activity.searchEditText.getText().toString().trim();
        String input = SearchActivity.stringFilter(activity.searchText);

        if (activity.searchText != null && !"".equals(activity.searchText)) {
            // The filtered text differs when the input contains rejected characters
            if (activity.searchText.equals(input)) {
               activity.saveSearchHistory();
                Intent intent = new Intent(activity, ClassifyActivity.class);
                // The text goes out as both Search_content and title with mark set to search;
                // unlike a keyword tap, the search screen stays open underneath.
                intent.putExtra("Search_content", activity.searchText);
                intent.putExtra("title", activity.searchText);
                intent.putExtra("mark", "search");
                activity.startActivity(intent);
            } else {
                // nrong2 is shown for text with rejected characters, nrong for empty text.
                Toast.makeText(activity, activity.getString(R.string.nrong2), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.nrong), Toast.LENGTH_SHORT).show();
        }
    }
}
