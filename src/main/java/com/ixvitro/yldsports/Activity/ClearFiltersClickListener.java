package com.ixvitro.yldsports.Activity;

import android.content.SharedPreferences;
import android.view.View;

class ClearFiltersClickListener
        implements View.OnClickListener
{
    final ProductListFragment fragment;

    ClearFiltersClickListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onClick(View paramView)
    {
        SharedPreferences.Editor localEditor = this.fragment.getActivity().getSharedPreferences("screenInfo", 0).edit();
        localEditor.clear();
        localEditor.commit();
        this.fragment.loadFilterValues();
        this.fragment.restoreFilterLabels();
    }
}
