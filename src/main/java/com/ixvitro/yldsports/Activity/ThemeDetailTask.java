/*
 * Loads a theme's detail and its list of activities from the server, then refreshes the theme
 * screen. doInBackground sends the theme id to requestSubjectDetail. handleSubjectResult runs on
 * the UI thread with the body. It ends the pull-to-refresh, replaces the activity list, updates
 * the adapter, and fills in the header image and title. The title comes from the theme's own
 * detail when a theme object is already held, or from the first activity's subject name when none
 * is.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;
import com.ixvitro.yldsports.util.bean.ThemeActivityBean;
import com.ixvitro.yldsports.util.bean.ThemeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ThemeDetailTask extends DialogLoadTask {
    final ThemeDetailsActivity activity;

    public ThemeDetailTask(ThemeDetailsActivity activity, String title, boolean createDialog, Context context) {
        super(title, createDialog, context);
        this.activity = activity;
    }

    /**
     * param[0] is the theme id, sent as subject_id.
     */
    protected String requestSubjectDetail(String... param) {
        String themeId = param[0];

        HashMap params = new HashMap();
        params.put("subject_id", themeId);
        return HttpUtils.httpGet(this.activity.getString(R.string.defaultServerAddress), "/api/v3.0/subject/detail", params);
    }

    protected void handleSubjectResult(String json) {
        // Done first so the refresh indicator stops even when the body is empty or invalid.
        this.activity.refreshScrollView.onRefreshComplete();
        if (!(TextUtils.isEmpty(json))) {
            try {
                JSONObject object = new JSONObject(json);
                if ("1".equals(object.getString("result"))) {
                    JSONArray array = object.getJSONArray("SubjectObjectList");

                    if (array != null) {
                        Gson gson = new Gson();
                        // Built in a local list and swapped in only after every element parses, so
                        // a JSONException part-way through leaves the shown list untouched.
                        List activities = new ArrayList();
                        for (int i = 0; i < array.length(); i++) {
                            ThemeActivityBean activity = (ThemeActivityBean) gson.fromJson(array.getString(i), ThemeActivityBean.class);

                            activities.add(activity);
                        }
                        // clear and addAll keep the activity's existing list instance, so
                        // references to it stay valid.
                        this.activity.activities.clear();
                        this.activity.activities.addAll(activities);
                        this.activity.activityAdapter.notifyDataSetChanged();
                    }
                    if (this.activity.theme != null) {
                        // The detail is reparsed only when the held theme has no avatar; a theme
                        // that already has an avatar is left as it is.
                        if (TextUtils.isEmpty(this.activity.theme.getSubject_avatar())) {
                            String subject = object.getString("SubjectDetail");
                            // The replaced theme is null-checked again before its avatar and name
                            // are used.
                            this.activity.theme = ((ThemeBean) new Gson().fromJson(subject, ThemeBean.class));
                            if ((this.activity.theme != null) && (!(TextUtils.isEmpty(this.activity.theme.getSubject_avatar())))){

                                ImageLoader.getInstance().displayImage(this.activity.theme.getSubject_avatar(), this.activity.themeImage);
                            }
                            this.activity.titleText.setText((this.activity.theme == null || TextUtils.isEmpty(this.activity.theme.getSubject_name())) ? "" : this.activity.theme.getSubject_name());

                        }
                    } else if (!this.activity.activities.isEmpty()) {
                        // With no theme held, the first activity's subject name serves as the
                        // title.
                        ThemeActivityBean subject = (ThemeActivityBean)this.activity.activities.get(0);
                        this.activity.titleText.setText(TextUtils.isEmpty(subject.getSubject_object_subjectname()) ? "" : subject.getSubject_object_subjectname());
                    }
                } else {
                    // Any result other than "1" shows a load-failure toast.
                    Toast.makeText(this.activity.getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on every path, including empty bodies and parse errors.
        super.onPostExecute(json);
    }

    protected Object doInBackground(Object[] obj) {
        return requestSubjectDetail(((String[]) obj));

    }

    protected void onPostExecute(Object result) {
        handleSubjectResult(((String)result));
    }

}
