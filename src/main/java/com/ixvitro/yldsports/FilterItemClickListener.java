/*
 * Applies the row a user taps in the category popup. The filter named by activity.extraInfo picks
 * which "screenInfo" preference receives the row's text. For "Sequence" it picks the sort code
 * instead. Every edit is committed in one step. The activity then reloads its filter fields, and a
 * ProductListTask2 fetches the first page with the new settings before the popup closes. This
 * depends on FilterOptionsTask having set extraInfo before it opened the popup.
 */
package com.ixvitro.yldsports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvitro.yldsports.toosl.LocationUtils;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final AuditionActivity activity;

    FilterItemClickListener(AuditionActivity activity){
        this.activity=activity;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // The chosen value is read from the row's matches_name text, not from the adapter, so it
        // equals the label shown in the list.
        String categoryName = ((TextView)view.findViewById(R.id.matches_name)).getText().toString();

        // One editor collects whichever branch runs and is committed once below. If extraInfo
        // matches no branch, the commit has nothing to write.
        SharedPreferences.Editor editor = activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();

        // For the filters with a leading entry added by FilterOptionsTask, picking that entry also
        // rewrites a tab label and stores its label under "default". Any other row stores "n"
        // under "default".
        if (activity.extraInfo.equals("item")){
            if ("所有项目".equals(categoryName)){
                activity.priceValueText.setText("所有项目");
                editor.putString("item", "所有项目");
                editor.putString("default", "所有项目");

            }else {
                editor.putString("item", categoryName);
                editor.putString("default", "n");
            }
        }else if (activity.extraInfo.equals("location")){
            if ("所有区域".equals(categoryName)){
                activity.zueixinText.setText("所有区域");
                editor.putString("location", "所有区域");
                editor.putString("default", "所有区域");
            }else {
                editor.putString("location", categoryName);
                editor.putString("default", "n");

            }
        }else if (activity.extraInfo.equals("age")){
            if ("所有年龄".equals(categoryName)){
                activity.salesText.setText("所有年龄");
                // Age is stored as a code: "99" for the leading entry, or the code getAgeCode
                // gives for any other label.
                editor.putString("age", "99");
                editor.putString("default", "所有年龄");
            }else {
                editor.putString("age", activity.getAgeCode(categoryName));
                editor.putString("default", "n");

            }
        }else if (activity.extraInfo.equals("vendor")){
            // The vendor filters have no leading entry, so they store the name and leave "default"
            // unchanged.
            editor.putString("vendor", categoryName);
        }else if (activity.extraInfo.equals("pdestplace")){
            if ("所有目的地".equals(categoryName)){
                activity.zueixinText.setText("所有目的地");
                editor.putString("pdestplace", "所有目的地");
                editor.putString("default", "所有目的地");
            }else {
                editor.putString("pdestplace", categoryName);
                editor.putString("default", "n");

            }
        }else if (activity.extraInfo.equals("pitem")){
            if ("所有主题".equals(categoryName)){
                activity.priceValueText.setText("所有主题");
                editor.putString("pitem", "所有主题");
                editor.putString("default", "所有主题");
            }else {
                editor.putString("pitem", categoryName);
                editor.putString("default", "n");

            }
        }else if (activity.extraInfo.equals("ptype")){
            if ("所有类型".equals(categoryName)){
                activity.salesText.setText("所有类型");
                // Like age, ptype stores a code: "88" for the leading entry, otherwise the result
                // of getTargetCode.
                editor.putString("ptype", "88");
                editor.putString("default", "所有类型");

            }else {
                editor.putString("ptype", activity.getTargetCode(categoryName));
                editor.putString("default", "n");

            }
        }else if (activity.extraInfo.equals("pvendor")){
            editor.putString("pvendor", categoryName);
        }else if (activity.extraInfo.equals("plocations")){
            if ("所有体验点".equals(categoryName)){
                activity.zueixinText.setText("所有体验点");
                editor.putString("plocations", "所有体验点");
                editor.putString("default", "所有体验点");

            }else {
                editor.putString("plocations", categoryName);
                editor.putString("default", "n");
            }
        }else if (activity.extraInfo.equals("Sequence")){
            // In the sort popup the label is kept under "typec", and sortSelection gets the
            // matching code. A label that matches none of the five strings leaves the previous
            // code in place.
            editor.putString("typec", categoryName );
            if (categoryName.equals(activity.context.getString(R.string.tueijianp))){
                activity.sortSelection ="0";
            }else if (categoryName.equals(activity.context.getString(R.string.zueixin))) {
                activity.sortSelection ="2";
            } else if (categoryName.equals(activity.context.getString(R.string.juli))) {
                // If location is off, the GPS dialog is shown, but the distance sort code "5" is
                // still set and the list request below still runs.
                if (!LocationUtils.isLocationEnabled(activity)) {
                    activity.showGpsDialog();
                }
                activity.sortSelection ="5";
            } else if (categoryName.equals(activity.context.getString(R.string.jiage))) {
                activity.sortSelection ="4";
            } else if (categoryName.equals(activity.context.getString(R.string.pingluen))) {
                activity.sortSelection ="3";
            }
        }
        editor.commit();
        // loadFilters must run after the commit so the activity's filter fields pick up the values
        // just written.
        activity.loadFilters();
        activity.resetUnlimitedFilters();
        //刷新列表
        ProductListTask2 task = new ProductListTask2(activity,activity.context, false, true, false);
        // With refresh false, ProductListTask2 reads these 13 arguments as start position "0",
        // list type "4", the sort code, then the ten filter fields and locationCoords. No count is
        // sent.
        task.execute("0", "4", activity.sortSelection, activity.movementFilter, activity.areaFilter, activity.ageFilter, activity.dayFilter, activity.goalFilter, activity.themeFilter, activity.kindFilter, activity.priceFilter, activity.experienceFilter, activity.locationCoords);
        // The popup closes right away, while the request runs in the background.
        activity.popupWindow.dismiss();
    }


}
