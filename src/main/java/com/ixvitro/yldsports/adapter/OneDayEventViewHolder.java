/*
 * Caches a match row's views: team names and logos, title, competition line, status text and the
 * layout holding both scores.
 */
package com.ixvitro.yldsports.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OneDayEventViewHolder {
    TextView team1NameView;
    TextView team2NameView;
    TextView matchTitleView;
    TextView statusView;
    TextView competitionView;
    ImageView team1LogoView;
    ImageView team2LogoView;
    LinearLayout statusLayout;

    TextView score1View;
    TextView score2View;
}
