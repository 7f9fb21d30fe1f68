/*
 * Applies one choice from the filter popup. The tapped row's label is saved in the "screenInfo"
 * preferences under the key named by the fragment's savedSort. The fragment then reloads its
 * filter fields from those preferences, and a fresh ProductListTask4 query starts before the popup
 * closes. Most filter kinds also record "default": the label when the row is that kind's fixed
 * literal (such as "所有项目"), and "n" otherwise. The "Sequence" kind instead stores the label under
 * "typec" and sets the pageOffset code that the query sends.
 */
package com.ixvitro.yldsports.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

	FilterItemClickListener2(ProductListFragment fragment)
	{
	    this.fragment = fragment;
	}

    @SuppressLint("CommitPrefEdits")
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        String str = ((TextView)view.findViewById(R.id.matches_name)).getText().toString();
        SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();

        // 按项目筛选
        if (this.fragment.savedSort.equals("item"))
        {
            // Only the exact literal takes this path. Its label is written into priceValueText and
            // under both keys, while any other label leaves priceValueText unchanged here.
            if ("所有项目".equals(str))
            {
                this.fragment.priceValueText.setText("所有项目");
                editor.putString("item", "所有项目");
                editor.putString("default", "所有项目");
            }else
            {
                editor.putString("item", str);
                editor.putString("default", "n");
            }

        }
        // 按区域筛选
        else if (this.fragment.savedSort.equals("location"))
        {
              if ("所有区域".equals(str))
              {
                  this.fragment.sortNewestText.setText("所有区域");
                  editor.putString("location", "所有区域");
                  editor.putString("default", "所有区域");
              }
              else
              {
                  editor.putString("location", str);
                  editor.putString("default", "n");
              }
        }
        // 按年龄筛选
        else if (this.fragment.savedSort.equals("age"))
        {
                if ("所有年龄".equals(str))
                {
                    this.fragment.salesText.setText("所有年龄");
                    // Age is stored as the code "99" instead of the label, while "default" still
                    // gets the label text.
                    editor.putString("age", "99");
                    editor.putString("default", "所有年龄");
                }
                else
                {
                    // ageCode turns the label into the value stored under "age"; the label itself
                    // is not saved.
                    editor.putString("age", fragment.ageCode(str));
                    editor.putString("default", "n");
        }
        }
        // 按商家筛选
        else if (this.fragment.savedSort.equals("vendor"))
        {
                // Vendor choices write only the "vendor" key, so "default" keeps whatever an
                // earlier choice left there. The pvendor branch below works the same way.
                editor.putString("vendor", str);
        }
        else if (this.fragment.savedSort.equals("pdestplace")) {
            if ("所有目的地".equals(str))
            {
                this.fragment.sortNewestText.setText("所有目的地");
                editor.putString("pdestplace", "所有目的地");
                editor.putString("default", "所有目的地");
            }
            else
            {
                editor.putString("pdestplace", str);
                editor.putString("default", "n");
            }

        }
        else if (this.fragment.savedSort.equals("pitem"))
        {
            if ("所有主题".equals(str))
            {
                this.fragment.priceValueText.setText("所有主题");
                editor.putString("pitem", "所有主题");
                editor.putString("default", "所有主题");
            }else
            {
                editor.putString("pitem", str);
                editor.putString("default", "n");
            }
        }
        else if (this.fragment.savedSort.equals("ptype"))
        {
            if ("所有类型".equals(str))
            {
                this.fragment.salesText.setText("所有类型");
                // As with age, the fixed literal is stored as the code "88", and typeCode converts
                // any other label.
                editor.putString("ptype", "88");
                editor.putString("default", "所有类型");
            }
            else
            {
                editor.putString("ptype", fragment.typeCode(str));
                editor.putString("default", "n");
            }
        }
        else if (this.fragment.savedSort.equals("pvendor"))
        {
            editor.putString("pvendor", str);
        }
        else if (this.fragment.savedSort.equals("plocations")) {
            if ("所有体验点".equals(str))
            {
                this.fragment.sortNewestText.setText("所有体验点");
                editor.putString("plocations", "所有体验点");
                editor.putString("default", "所有体验点");
            }
            else
            {
                editor.putString("plocations", str);
                editor.putString("default", "n");
            }

        }
        else if (this.fragment.savedSort.equals("Sequence"))
        {
            // For a sort choice, the label is saved as "typec" and compared with five string
            // resources to pick pageOffset. For example, the R.string.zueixin label sets "2", and
            // a label that matches none leaves pageOffset unchanged.
            editor.putString("typec", str);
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
                // For the R.string.juli choice, the GPS dialog appears when location is off, but
                // pageOffset still becomes "5" and the query still runs.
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
        // commit() finishes writing before it returns, and loadFilterValues then rereads the
        // stored values into the fragment fields that feed params.
        editor.commit();
        this.fragment.loadFilterValues();
        // clearUnlimitedFilters runs after the reload and before params are read, so whatever it
        // changes in those fields is what the query sends.
        this.fragment.clearUnlimitedFilters();
        ProductListTask4 task = new ProductListTask4(this.fragment, this.fragment.context, false, true, false);
        // Index 0 is "0". In the same slot, ListPullRefreshListener's pull-up passes the adapter
        // count minus two, so this request begins from "0".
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
        // The popup is dismissed as soon as execute returns, without waiting for the query to
        // finish.
        this.fragment.categoryPopup.dismiss();
        return;
    }
}
