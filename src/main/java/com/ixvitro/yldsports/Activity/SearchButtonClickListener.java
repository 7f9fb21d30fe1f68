package com.ixvitro.yldsports.Activity;

import android.view.View;

class SearchButtonClickListener
        implements View.OnClickListener
{
    final ProductListFragment fragment;

    SearchButtonClickListener(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void onClick(View paramView)
    {
        this.fragment.loadFilterValues();
        if (this.fragment.mode.equals("search"))
        {
            ProductSearchTask2 localProductSearchTask2 = new ProductSearchTask2(this.fragment, this.fragment.context, false, true, false);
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

        ProductListTask4 localProductListTask4 = new ProductListTask4(this.fragment, this.fragment.context, false, true, false);
        String[] arrayOfString1 = new String[13];
        arrayOfString1[0] = "0";
        arrayOfString1[1] = this.fragment.productType;
        arrayOfString1[2] = this.fragment.pageOffset;
        arrayOfString1[3] = this.fragment.itemFilter;
        arrayOfString1[4] = this.fragment.areaFilter;
        arrayOfString1[5] = this.fragment.ageFilter;
        arrayOfString1[6] = this.fragment.vendorFilter;
        arrayOfString1[7] = this.fragment.destinationFilter;
        arrayOfString1[8] = this.fragment.themeFilter;
        arrayOfString1[9] = this.fragment.typeFilter;
        arrayOfString1[10] = this.fragment.distanceFilter;
        arrayOfString1[11] = this.fragment.experienceFilter;
        arrayOfString1[12] = this.fragment.location;

        localProductListTask4.execute(arrayOfString1);
    }
}
