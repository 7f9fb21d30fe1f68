/*
 * Handles pull-to-refresh on the fragment's list view. Each direction first takes the adapter
 * count minus two, then chooses a source. While searchContent holds text, it runs
 * ProductSearchTask2 with the search term and priceFilter. Otherwise it applies
 * clearUnlimitedFilters and runs ProductListTask4 with pageOffset and the filter fields. Pull-down
 * sends "0" in the slot where pull-up sends the computed count.
 */
package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ListPullRefreshListener
        implements OnRefreshListener2
{
    final ProductListFragment fragment;

    ListPullRefreshListener(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // With 12 rows in the adapter this gives "10"; the pull-down search branch below does not
        // use it.
        String str = String.valueOf(-2 + this.fragment.listView.getAdapter().getCount());
        // Search mode needs a non-null, non-empty searchContent. Because the search branch returns
        // early, clearUnlimitedFilters and the filter query are skipped.
        if ((this.fragment.searchContent != null) && (!this.fragment.searchContent.equals("")) && (!this.fragment.searchContent.equals(null)))
        {
            ProductSearchTask2 searchTask = new ProductSearchTask2(this.fragment, this.fragment.context, true, false, false);
            String[] params = new String[5];
            // The search request carries only the term, the fixed values "0", "" and "0", and
            // priceFilter; no other filter field is sent.
            params[0] = this.fragment.searchContent;
            params[1] = "0";
            params[2] = "";
            params[3] = "0";
            params[4] = this.fragment.priceFilter;
            searchTask.execute(params);
            return;
        }
        this.fragment.clearUnlimitedFilters();
        ProductListTask4 task = new ProductListTask4(this.fragment, this.fragment.context, true, false, false);
        String[] params = new String[14];
        params[0] = "0";
        params[1] = str;
        params[2] = this.fragment.productType;
        // Unlike the grid listener, index 3 carries pageOffset, so the chosen sort code is kept on
        // refresh.
        params[3] = this.fragment.pageOffset;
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
        String str = String.valueOf(-2 + this.fragment.listView.getAdapter().getCount());
        if ((this.fragment.searchContent != null) && (!this.fragment.searchContent.equals("")) && (!this.fragment.searchContent.equals(null)))
        {
            // The load-more search passes the count as the second value and "5" as the third,
            // where pull-down passes "0" and "".
            new ProductSearchTask2(this.fragment, this.fragment.context, false, false, true).execute(this.fragment.searchContent, str, "5", "0", this.fragment.priceFilter);

            return;
        }
        this.fragment.clearUnlimitedFilters();
        ProductListTask4 task = new ProductListTask4(this.fragment, this.fragment.context, false, false, true);
        // These are the same values as pull-down without its leading "0". The count therefore sits
        // at index 0 and every later field is one index lower.
        String[] params = new String[13];
        params[0] = str;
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
