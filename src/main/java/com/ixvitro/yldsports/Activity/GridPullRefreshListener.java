/*
 * Handles pull-to-refresh on the fragment's grid view by reissuing the current filtered
 * ProductListTask4 query. Both directions first take the adapter count minus two and apply
 * clearUnlimitedFilters. Pull-down sends 14 values: a leading "0", then that count, then a fixed
 * "0" in the sort slot. Pull-up sends 13 values, starting with the count.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class GridPullRefreshListener
        implements OnRefreshListener2
{
    final ProductListFragment fragment;

    GridPullRefreshListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // This is the adapter count minus two, as text. With 22 grid cells it gives "20"; with a
        // single cell it gives "-1".
        String str = String.valueOf(-2 + this.fragment.gridView.getAdapter().getCount());
        this.fragment.clearUnlimitedFilters();

        ProductListTask4 task = new ProductListTask4(this.fragment, this.fragment.context, true, false, false);
        String[] params = new String[14];
        params[0] = "0";
        params[1] = str;
        params[2] = this.fragment.productType;
        // Index 3 is fixed to "0", where the list listener sends pageOffset, so a grid refresh
        // does not carry the chosen sort code.
        params[3] = "0";
        params[4] = this.fragment.itemFilter;
        params[5] = this.fragment.areaFilter;
        params[6] = this.fragment.ageFilter;
        params[7] = this.fragment.vendorFilter;
        params[8] = this.fragment.destinationFilter;
        params[9] = this.fragment.themeFilter;
        params[10] = this.fragment.typeFilter;
        params[11] = this.fragment.distanceFilter;
        params[12] = this.fragment.experienceFilter;
        params[13] = this.fragment.location;
        task.execute(params);
    }

    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        String str = String.valueOf(-2 + this.fragment.gridView.getAdapter().getCount());
        this.fragment.clearUnlimitedFilters();

        // The load-more request puts the count at index 0 instead of "0", and its third value is
        // again a fixed "0" rather than pageOffset.
        new ProductListTask4(this.fragment, this.fragment.context, false, false, true).execute(new String[] { str, this.fragment.productType, "0",this.fragment.itemFilter,this.fragment.areaFilter, this.fragment.ageFilter, this.fragment.vendorFilter, this.fragment.destinationFilter, this.fragment.themeFilter, this.fragment.typeFilter, this.fragment.distanceFilter, this.fragment.experienceFilter, this.fragment.location });
    }
}
