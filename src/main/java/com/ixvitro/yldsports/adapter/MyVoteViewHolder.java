/*
 * Caches the five views of a vote row, filled by MyVoteAdapter.getView.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyVoteViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView dateView;
    TextView signUpView;
    TextView peopleNumView;
}
