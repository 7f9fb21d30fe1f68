package com.ixvitro.yldsports.Activity;

import android.view.View;

/**
 * Click handler that closes the search screen by finishing its activity.
 */
class SearchCloseListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
