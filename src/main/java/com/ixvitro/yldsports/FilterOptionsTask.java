/*
 * Fetches the choices for one filter from the server and shows them in the activity's category
 * popup. execute takes a type and a filter name. The background step stores the name in
 * activity.extraInfo and sends both as query parameters. On the UI thread, the JSON reply is
 * turned into labels in activity.categoryList, and the popup opens only when the server reports
 * success. The extraInfo value set here decides both how items are parsed and where
 * FilterItemClickListener later saves the user's pick.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class FilterOptionsTask extends AsyncTask<String, Integer, String> {

    final AuditionActivity activity;
    private Context context;

    public FilterOptionsTask(AuditionActivity activity, Context context){
        super();
        this.activity=activity;
        this.context = context;
    }

    /**
     * Runs on the background thread. params[0] is the type and params[1] is the filter name. Both
     * must be present, or indexing throws.
     */
    protected String requestFilterOptions(String... params)
    {
        String type = params[0];
        activity.extraInfo = params[1];
        Map<String,String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("filtername", activity.extraInfo);
        // The URL joins the defaultServerAddress string resource with the filter-list path; the
        // two parameters travel as query values.
        return HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/filter/list", map);
    }

    protected void parseFilterOptions(String filters)
    {
        try
        {
            // The list is cleared before parsing, so an error leaves it holding only what was
            // added before the exception.
            activity.categoryList.clear();
            JSONObject object = new JSONObject(filters);
            int result = object.getInt("result");
            SharedPreferences.Editor editor = activity.getSharedPreferences("screenInfo", Context.MODE_PRIVATE).edit();
            // Seven filter names get a leading catch-all entry, which FilterItemClickListener
            // recognizes by its text. "vendor", "pvendor" and "Sequence" get none.
            if(activity.extraInfo.equals("age")){
               activity.categoryList.add("所有年龄");
            }else if(activity.extraInfo.equals("plocations")){
               activity.categoryList.add("所有体验点");
            }else if(activity.extraInfo.equals("pdestplace")){
               activity.categoryList.add("所有目的地");
            }else if(activity.extraInfo.equals("location")){
               activity.categoryList.add("所有区域");
            }else if(activity.extraInfo.equals("ptype")){
               activity.categoryList.add("所有类型");
            }else if(activity.extraInfo.equals("pitem")){
               activity.categoryList.add("所有主题");
            }else if(activity.extraInfo.equals("item")){
               activity.categoryList.add("所有项目");
            }
            editor.commit();

            // A result of 1 means success. Any other value shows the connection-failure toast and
            // no popup.
            if (result == 1)
            {
                JSONArray FilterItems = object.getJSONArray("FilterItems");
                for (int i = 0; i < FilterItems.length(); i++)
                {
                    // For "age", "ptype" and "Sequence", each item is a plain string code that the
                    // activity turns into a display label. All other filters send objects whose
                    // label field depends on the filter.
                    if(activity.extraInfo.equals("age")){
                       activity.categoryList.add(activity.getAgeLabel((String) FilterItems.get(i)));
                    }else if(activity.extraInfo.equals("ptype")){
                       activity.categoryList.add(activity.getTargetLabel((String) FilterItems.get(i)));
                    }else if(activity.extraInfo.equals("Sequence")){
                       activity.categoryList.add(activity.getTargetLabel((String) FilterItems.get(i)));
                    }else{
                        JSONObject object1 = FilterItems.getJSONObject(i);
                        if(activity.extraInfo.equals("plocations") || activity.extraInfo.equals("location") || activity.extraInfo.equals("pdestplace")){
                           activity.categoryList.add(object1.getString("product_area"));
                        }else if(activity.extraInfo.equals("vendor")){
                           activity.categoryList.add(object1.getString("user_vendorname"));
                        } else if(activity.extraInfo.equals("pvendor")){
                           activity.categoryList.add(object1.getString("user_vendorname"));
                        }else {
                           activity.categoryList.add(object1.getString("category_name"));
                        }
                    }

                }
                //显示分类弹出菜单
               activity.showCategoryPopup( AuditionActivity.displayWidth,AuditionActivity.displayHeight);
            }else{
                Toast.makeText(context, context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }

    /**
     * Progress hook with no body; nothing in this task calls publishProgress.
     */
    protected void updateProgress(Integer... progress){};

    @Override
    protected void onPreExecute(){}

    @Override
    protected void onProgressUpdate(Integer... progress){
        updateProgress(progress);
    }

    @Override
    protected String doInBackground(String... params){
        return requestFilterOptions(params);
    }

    /**
     * onPostExecute runs on the UI thread, which is why parsing here can touch the list and show
     * the popup.
     */
    @Override
    protected void onPostExecute(String result){
        parseFilterOptions(result);
    }

}
