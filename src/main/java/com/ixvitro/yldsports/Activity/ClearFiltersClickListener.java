/*
 * Resets filters without leaving the screen: it clears the whole "screenInfo" preferences file,
 * then reloads the filter fields and restores their labels. No new query is started here.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ClearFiltersClickListener
        implements View.OnClickListener
{
    final ProductListFragment fragment;

    ClearFiltersClickListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        this.fragment.loadFilterValues();
        this.fragment.restoreFilterLabels();
    }
}
