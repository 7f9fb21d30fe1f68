package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.LocationUtils;

class FilterItemClickListener2
    implements AdapterView.OnItemClickListener
{
    final ProductListFragment fragment;

	FilterItemClickListener2(ProductListFragment paramProductListFragment)
	{
	    this.fragment = paramProductListFragment;
	}

    @SuppressLint("CommitPrefEdits")
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        String str = ((TextView)paramView.findViewById(R.id.matches_name)).getText().toString();
        SharedPreferences.Editor localEditor = this.fragment.getActivity().getSharedPreferences("screenInfo", 0).edit();

        // 按项目筛选
        if (this.fragment.savedSort.equals("item"))
        {
            if ("所有项目".equals(str))
            {
                this.fragment.priceValueText.setText("所有项目");
                localEditor.putString("item", "所有项目");
                localEditor.putString("default", "所有项目");
            }else
            {
                localEditor.putString("item", str);
                localEditor.putString("default", "n");
            }

        }
        // 按区域筛选
        else if (this.fragment.savedSort.equals("location"))
        {
              if ("所有区域".equals(str))
              {
                  this.fragment.sortNewestText.setText("所有区域");
                  localEditor.putString("location", "所有区域");
                  localEditor.putString("default", "所有区域");
              }
              else
              {
                  localEditor.putString("location", str);
                  localEditor.putString("default", "n");
              }
        }
        // 按年龄筛选
        else if (this.fragment.savedSort.equals("age"))
        {
                if ("所有年龄".equals(str))
                {
                    this.fragment.salesText.setText("所有年龄");
                    localEditor.putString("age", "99");
                    localEditor.putString("default", "所有年龄");
                }
                else
                {
                    localEditor.putString("age", fragment.ageCode(str));
                    localEditor.putString("default", "n");
        }
        }
        // 按商家筛选
        else if (this.fragment.savedSort.equals("vendor"))
        {
                localEditor.putString("vendor", str);
        }
        else if (this.fragment.savedSort.equals("pdestplace")) {
            if ("所有目的地".equals(str))
            {
                this.fragment.sortNewestText.setText("所有目的地");
                localEditor.putString("pdestplace", "所有目的地");
                localEditor.putString("default", "所有目的地");
            }
            else
            {
                localEditor.putString("pdestplace", str);
                localEditor.putString("default", "n");
            }

        }
        else if (this.fragment.savedSort.equals("pitem"))
        {
            if ("所有主题".equals(str))
            {
                this.fragment.priceValueText.setText("所有主题");
                localEditor.putString("pitem", "所有主题");
                localEditor.putString("default", "所有主题");
            }else
            {
                localEditor.putString("pitem", str);
                localEditor.putString("default", "n");
            }
        }
        else if (this.fragment.savedSort.equals("ptype"))
        {
            if ("所有类型".equals(str))
            {
                this.fragment.salesText.setText("所有类型");
                localEditor.putString("ptype", "88");
                localEditor.putString("default", "所有类型");
            }
            else
            {
                localEditor.putString("ptype", fragment.typeCode(str));
                localEditor.putString("default", "n");
            }
        }
        else if (this.fragment.savedSort.equals("pvendor"))
        {
            localEditor.putString("pvendor", str);
        }
        else if (this.fragment.savedSort.equals("plocations")) {
            if ("所有体验点".equals(str))
            {
                this.fragment.sortNewestText.setText("所有体验点");
                localEditor.putString("plocations", "所有体验点");
                localEditor.putString("default", "所有体验点");
            }
            else
            {
                localEditor.putString("plocations", str);
                localEditor.putString("default", "n");
            }

        }
        else if (this.fragment.savedSort.equals("Sequence"))
        {
            localEditor.putString("typec", str);
            if (str.equals(this.fragment.context.getString(R.string.tueijianp)))
            {
                this.fragment.pageOffset = "0";
            }
            if (str.equals(this.fragment.context.getString(R.string.zueixin)))
            {
                this.fragment.pageOffset = "2";
            }
            if (str.equals(this.fragment.context.getString(R.string.juli)))
            {
                if (!LocationUtils.isLocationEnabled(fragment.getActivity()))
                    this.fragment.showGpsDialog();
                this.fragment.pageOffset = "5";
            }
            if (str.equals(this.fragment.context.getString(R.string.jiage)))
            {
                this.fragment.pageOffset = "4";
            }
            if (str.equals(this.fragment.context.getString(R.string.pingluen)))
            {
                this.fragment.pageOffset = "3";
            }
        }
        localEditor.commit();
        this.fragment.loadFilterValues();
        this.fragment.clearUnlimitedFilters();
        ProductListTask4 localProductListTask4 = new ProductListTask4(this.fragment, this.fragment.context, false, true, false);
        String[] arrayOfString = new String[13];
        arrayOfString[0] = "0";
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
        this.fragment.categoryPopup.dismiss();
        return;
    }
}
