package com.ixvitro.yldsports.Activity;

import com.ixvitro.yldsports.library.OnRefreshListener2;
import com.ixvitro.yldsports.library.PullToRefreshBase;

class ListPullRefreshListener
        implements OnRefreshListener2
{
    final ProductListFragment fragment;

    ListPullRefreshListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
    {
        String str = String.valueOf(-2 + this.fragment.listView.getAdapter().getCount());
        if ((this.fragment.searchContent != null) && (!this.fragment.searchContent.equals("")) && (!this.fragment.searchContent.equals(null)))
        {
            ProductSearchTask2 localProductSearchTask2 = new ProductSearchTask2(this.fragment, this.fragment.context, true, false, false);
            String[] arrayOfString2 = new String[5];
            arrayOfString2[0] = this.fragment.searchContent;
            arrayOfString2[1] = "0";
            arrayOfString2[2] = "";
            arrayOfString2[3] = "0";
            arrayOfString2[4] = this.fragment.priceFilter;
            localProductSearchTask2.execute(arrayOfString2);
            return;
        }
        this.fragment.clearUnlimitedFilters();
        ProductListTask4 localProductListTask4 = new ProductListTask4(this.fragment, this.fragment.context, true, false, false);
        String[] arrayOfString1 = new String[14];
        arrayOfString1[0] = "0";
        arrayOfString1[1] = str;
        arrayOfString1[2] = this.fragment.productType;
        arrayOfString1[3] = this.fragment.pageOffset;
        arrayOfString1[4] = this.fragment.itemFilter;
        arrayOfString1[5] = this.fragment.areaFilter;
        arrayOfString1[6] = this.fragment.ageFilter;
        arrayOfString1[7] = this.fragment.vendorFilter;
        arrayOfString1[8] = this.fragment.destinationFilter;
        arrayOfString1[9] = this.fragment.themeFilter;
        arrayOfString1[10] = this.fragment.typeFilter;
        arrayOfString1[11] = this.fragment.distanceFilter;
        arrayOfString1[12] = this.fragment.experienceFilter;
        arrayOfString1[13] = this.fragment.location;
        localProductListTask4.execute(arrayOfString1);
    }

    public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
    {
        String str = String.valueOf(-2 + this.fragment.listView.getAdapter().getCount());
        if ((this.fragment.searchContent != null) && (!this.fragment.searchContent.equals("")) && (!this.fragment.searchContent.equals(null)))
        {
            new ProductSearchTask2(this.fragment, this.fragment.context, false, false, true).execute(this.fragment.searchContent, str, "5", "0", this.fragment.priceFilter);

            return;
        }
        this.fragment.clearUnlimitedFilters();
        ProductListTask4 localProductListTask4 = new ProductListTask4(this.fragment, this.fragment.context, false, false, true);
        String[] arrayOfString = new String[13];
        arrayOfString[0] = str;
        arrayOfString[1] = this.fragment.productType;
        arrayOfString[2] = this.fragment.pageOffset;
        arrayOfString[3] = this.fragment.itemFilter;
        arrayOfString[4] = this.fragment.areaFilter;
        arrayOfString[5] = this.fragment.ageFilter;
        arrayOfString[6] = this.fragment.vendorFilter;
        arrayOfString[7] = this.fragment.destinationFilter;
        arrayOfString[8] = this.fragment.themeFilter;
        arrayOfString[9] = this.fragment.typeFilter;
        arrayOfString[10] = this.fragment.distanceFilter;
        arrayOfString[11] = this.fragment.experienceFilter;
        arrayOfString[12] = this.fragment.location;
        localProductListTask4.execute(arrayOfString);
    }
}
