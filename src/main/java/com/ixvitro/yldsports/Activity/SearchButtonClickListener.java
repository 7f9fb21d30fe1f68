/*
 * Reruns the product query with the current filters when the search button is tapped. Filter
 * fields are first reloaded from preferences. In "search" mode it runs ProductSearchTask2 with the
 * search term and priceFilter. Otherwise it applies clearUnlimitedFilters and runs
 * ProductListTask4 from "0" with pageOffset and every filter field.
 */
package com.ixvitro.yldsports.Activity;

import android.view.View;

class SearchButtonClickListener
        implements View.OnClickListener
{
    final ProductListFragment fragment;

    SearchButtonClickListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View v)
    {
        // Reloading before the mode check means both branches use the values last committed to
        // preferences.
        this.fragment.loadFilterValues();
        if (this.fragment.mode.equals("search"))
        {
            // This uses the same flag pattern as the query in FilterItemClickListener2. Because
            // this branch returns, the filter query never runs as well.
            ProductSearchTask2 searchTask = new ProductSearchTask2(this.fragment, this.fragment.context, false, true, false);
            String[] params = new String[5];
            params[0] = this.fragment.searchContent;
            params[1] = "0";
            params[2] = "";
            params[3] = "0";
            params[4] = this.fragment.priceFilter;
            searchTask.execute(params);
            return;
        }
        this.fragment.clearUnlimitedFilters();

        ProductListTask4 task = new ProductListTask4(this.fragment, this.fragment.context, false, true, false);
        String[] params = new String[13];
        params[0] = "0";
        params[1] = this.fragment.productType;
        params[2] = this.fragment.pageOffset;
        params[3] = this.fragment.itemFilter;
        params[4] = this.fragment.areaFilter;
        params[5] = this.fragment.ageFilter;
        params[6] = this.fragment.vendorFilter;
        params[7] = this.fragment.destinationFilter;
        params[8] = this.fragment.themeFilter;
        params[9] = this.fragment.typeFilter;
        params[10] = this.fragment.distanceFilter;
        params[11] = this.fragment.experienceFilter;
        params[12] = this.fragment.location;

        task.execute(params);
    }
}
