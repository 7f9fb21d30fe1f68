/*
 * Fetches the gallery list with a parameterless GET and appends it to ElegantFragment's grid.
 * doInBackground builds the request. onPostExecute first lets DialogLoadTask finish, then parses
 * the reply. When result is 1, it converts each AllGallery entry to an ImageBean with Gson, adds
 * them all and notifies the adapter.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;
import com.ixvitro.yldsports.util.bean.ImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadGalleryTask extends DialogLoadTask {
    final ElegantFragment fragment;

    public LoadGalleryTask(ElegantFragment fragment, String onLoadingCompletePromptText, boolean async, Context context){
        super(onLoadingCompletePromptText, async, context);
        this.fragment = fragment;
    }

    protected String requestGalleryList(String... params) {
        String serverAddress = fragment.getString(R.string.siyslchina_default_url);
        String apiPath = "/api/v1.0/gallery/list";
        Map<String, String> requestParams = new HashMap<>();
        return HttpUtils.httpGet(serverAddress, apiPath, requestParams);
    }

    protected void showGalleryList(String result) {
        super.onPostExecute(result);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            // Only result 1 changes the grid; any other value leaves it as it was.
            switch (jsonObject.getInt("result")) {
                case 1:
                    JSONArray array = jsonObject.getJSONArray("AllGallery");
                    List<ImageBean> beans = new ArrayList<>();
                    Gson gson = new Gson();
                    ImageBean bean = null;
                    if (null != array) {
                        for (int i = 0; i < array.length(); i++) {
                            bean = gson.fromJson(array.getString(i), ImageBean.class);
                            // The first avatar URL becomes the display picture; beans with a null
                            // or empty avatar list are still added, just without one.
                            if (bean.getImage_avatar() != null && !bean.getImage_avatar().isEmpty()) {
                                bean.setDisplayPicUrl((String) bean.getImage_avatar().get(0));
                            }
                            beans.add(bean);
                        }
                    }
                    // Adds rather than replaces, so each run of this task grows the list.
                    fragment.imageBeans.addAll(beans);
                    fragment.adapter.notifyDataSetChanged();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestGalleryList((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showGalleryList((String)result);
    }
}
