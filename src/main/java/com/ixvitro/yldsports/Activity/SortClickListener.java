/*
 * Handles a tap on the sort heading. commentText turns red with an up arrow while the other three
 * headings turn black with down arrows. savedSort then becomes "Sequence", so the next popup
 * choice goes to FilterItemClickListener2's sort branch, and category items load unless
 * NetworkUtils reports a fast double click.
 */
package com.ixvitro.yldsports.Activity;

import android.graphics.Color;
import android.view.View;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.NetworkUtils;

class SortClickListener
        implements View.OnClickListener
{
    final ProductListFragment fragment;

    SortClickListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View v)
    {
        this.fragment.sortNewestText.setTextColor(Color.parseColor("#000000"));
        this.fragment.salesText.setTextColor(Color.parseColor("#000000"));
        this.fragment.priceValueText.setTextColor(Color.parseColor("#000000"));
        this.fragment.commentText.setTextColor(Color.parseColor("#d63231"));
        this.fragment.newestArrow.setImageResource(R.drawable.arrow_down);
        this.fragment.salesArrow.setImageResource(R.drawable.arrow_down);
        this.fragment.priceArrow.setImageResource(R.drawable.arrow_down);
        this.fragment.commentArrow.setImageResource(R.drawable.arrow_up);
        this.fragment.savedSort = "Sequence";
        // savedSort is set before this check, so a second tap rejected as a double click still
        // leaves the sort mode selected.
        if (!NetworkUtils.isFastDoubleClick())
            this.fragment.loadCategoryItems();
    }
}
