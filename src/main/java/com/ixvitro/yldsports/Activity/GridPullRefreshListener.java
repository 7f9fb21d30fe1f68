package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class GridPullRefreshListener
        implements OnRefreshListener2
{
    final ProductListFragment fragment;

    GridPullRefreshListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
    {
        String str = String.valueOf(-2 + this.fragment.gridView.getAdapter().getCount());
        this.fragment.clearUnlimitedFilters();

        ProductListTask4 localProductListTask4 = new ProductListTask4(this.fragment, this.fragment.context, true, false, false);
        String[] arrayOfString = new String[14];
        arrayOfString[0] = "0";
        arrayOfString[1] = str;
        arrayOfString[2] = this.fragment.productType;
        arrayOfString[3] = "0";
        arrayOfString[4] = this.fragment.itemFilter;
        arrayOfString[5] = this.fragment.areaFilter;
        arrayOfString[6] = this.fragment.ageFilter;
        arrayOfString[7] = this.fragment.vendorFilter;
        arrayOfString[8] = this.fragment.destinationFilter;
        arrayOfString[9] = this.fragment.themeFilter;
        arrayOfString[10] = this.fragment.typeFilter;
        arrayOfString[11] = this.fragment.distanceFilter;
        arrayOfString[12] = this.fragment.experienceFilter;
        arrayOfString[13] = this.fragment.location;
        localProductListTask4.execute(arrayOfString);
    }

    public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
    {
        String str = String.valueOf(-2 + this.fragment.gridView.getAdapter().getCount());
        this.fragment.clearUnlimitedFilters();

        new ProductListTask4(this.fragment, this.fragment.context, false, false, true).execute(new String[] { str, this.fragment.productType, "0",this.fragment.itemFilter,this.fragment.areaFilter, this.fragment.ageFilter, this.fragment.vendorFilter, this.fragment.destinationFilter, this.fragment.themeFilter, this.fragment.typeFilter, this.fragment.distanceFilter, this.fragment.experienceFilter, this.fragment.location });
    }
}
