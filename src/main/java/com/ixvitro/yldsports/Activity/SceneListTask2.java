/*
 * Loads the scene options of a product for an OrderFormActivity and fills its pickers and price
 * fields from the result. onPreExecute shows a cancelable progress dialog whose cancel stops the
 * task through CancelTaskListener. fetchScenes then sends the product id, scene name, location and
 * time period to the scene list endpoint off the UI thread. On the UI thread, parseResult copies
 * the default scene into activity fields and views and rebuilds the three option lists from the
 * name, location and time period arrays. It then sets prices and limits by page type and calls
 * bindBuyButton.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.Scene;
import com.ixvitro.yldsports.util.ValueHolder;
import com.ixvitro.yldsports.util.StringHolder;
import com.ixvitro.yldsports.util.ValueHolder2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SceneListTask2 extends AsyncTask {
    final OrderFormActivity activity;
    private String pid;
    private String sceneName;
    private String sceneLocation;
    private String sceneTimeperiod;
    /**
     * Maximum people of the default scene as text, passed to both quantity editors as their limit.
     */
    String maxPeople;
    /**
     * Created in the constructor and shown in onPreExecute; dismissed after a non-empty response
     * is handled.
     */
    private ProgressDialog progressDialog = null;
    private Context context;

    public SceneListTask2(OrderFormActivity activity,Context baseContext) {
        super();
        this.activity = activity;
        this.context = baseContext;
        progressDialog =new ProgressDialog(this.context);
    }

    /**
     * args must hold at least four strings, read as product id, scene name, location and time
     * period in that order.
     */
    protected String fetchScenes(String... args) {
        pid = args[0];
        sceneName = args[1];
        sceneLocation = args[2];
        sceneTimeperiod = args[3];
        Map<String, String> paramss = new HashMap<String, String>();
        paramss.put("PID", pid);
        paramss.put("SceneName", sceneName);
        paramss.put("SceneLocation", sceneLocation);
        paramss.put("SceneTimeperiod", sceneTimeperiod);

        String result = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/product/scene/listall", paramss);
        return result;
    }

    protected void parseResult(String result) {
        int i = 0;
        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        }else {
            try {
                JSONObject rootjson = new JSONObject(result);
                int resultType = rootjson.getInt("result");
                if (resultType == 1) {
                    // The three option lists are cleared before the JSON is read, so a missing key
                    // below leaves them empty and skips bindBuyButton through the catch.
                    activity.matchesData.clear();
                    activity.teachingData.clear();
                    activity.curriculumData.clear();
                    Scene matchesItem = new Scene();

                    JSONObject field = rootjson.getJSONObject("DefaultScene");
                    JSONArray location = rootjson.getJSONArray("SceneLocations");
                    JSONArray timeperiod = rootjson.getJSONArray("SceneTimeperiods");
                    JSONArray name = rootjson.getJSONArray("SceneNames");
                    activity.sceneId = field.getString("scene_id");
                    matchesItem.setSceneId(activity.sceneId);
                    activity.childPrice = field.getString("scene_childprice");
                    activity.pricePlanId = field.getString("scene_name");
                    activity.extraInfo = field.getString("scene_locations");
                    activity.startPlaceItem = field.getString("scene_timeperiod");
                    activity.curriculumPriceItem = field.getString("scene_fullprice");
                    matchesItem.setSceneFullPrice(activity.curriculumPriceItem);
                    maxPeople = field.getString("scene_maxpeople");
                    matchesItem.setSceneMaxPeople(maxPeople);
                    activity.priceItem = field.getString("scene_description");

                    activity.curriculumNameView.setText(activity.pricePlanId);
                    activity.addressItemView.setText(activity.extraInfo);
                    activity.teachingItemView.setText(activity.startPlaceItem);

                    // matchesItems is not cleared here, so each successful run appends one more
                    // Scene built from the default scene.
                    activity.matchesItems.add(matchesItem);

                    // SceneNames fill matchesData, SceneLocations fill teachingData and
                    // SceneTimeperiods fill curriculumData, one holder per array entry in server
                    // order.
                    for (i = 0;i < name.length();i++) {
                        StringHolder scene2 = new StringHolder();
                        scene2.setValue(name.getString(i));
                        activity.matchesData.add(scene2);
                    }
                    for (i = 0;i < location.length();i++) {
                        ValueHolder scene = new ValueHolder();
                        scene.setValue(location.getString(i));
                        activity.teachingData.add(scene);
                    }
                    for (i = 0;i < timeperiod.length();i++) {
                        ValueHolder2 pricePlan = new ValueHolder2();
                        pricePlan.setValue(timeperiod.getString(i));
                        activity.curriculumData.add(pricePlan);
                    }
                    // Prices and limits are pushed to the views on every page type except tiyan;
                    // priceView is static on OrderFormActivity.
                    if (!activity.pageType.equals(context.getString(R.string.tiyan))) {
                        OrderFormActivity.priceView.setText("￥" + activity.curriculumPriceItem);
                        activity.addAndSubEditText.setPrice(activity.curriculumPriceItem);
                        activity.childrenEditText.setCprice(activity.childPrice);
                        activity.addAndSubEditText.setMax(maxPeople);
                        activity.childrenEditText.setMax(maxPeople);
                    }

                    if (activity.pageType.equals(context.getString(R.string.lyou))) {
                        // These are exact string checks: a childPrice of "25" shows
                        // integralLayout, "0" or "0.0" hides it, while "0.00" would still show it.
                        if (activity.childPrice != null && !activity.childPrice.equals("")  && !activity.childPrice.equals("0") && !activity.childPrice.equals("0.0")) {
                            activity.integralLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.integralLayout.setVisibility(View.GONE);
                        }
                    }



                } else {
                    Toast.makeText(context,context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }
                // Runs for any parsed result code, including failures, but not when parsing
                // throws.
                activity.bindBuyButton();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after parsing succeeds or throws, so the dialog closes on every non-empty
            // response.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }



    protected void handleProgress(Integer ... progress) {
        return;
    }

    /**
     * The cast succeeds only when execute is given an actual String array.
     */
    protected Object doInBackground(Object... args) {
        return this.fetchScenes((String[]) args);
    }

    protected void onPostExecute(Object result) {
        this.parseResult((String) result);

    }

    protected void onPreExecute() {

        progressDialog.setMessage(activity.getText(R.string.progressAddComment));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        // Cancelling the dialog calls cancel(true) on this task; AsyncTask then skips
        // onPostExecute, so parseResult does not run.
        progressDialog.setOnCancelListener(new CancelTaskListener(this));
        progressDialog.show();
    }

    protected void onProgressUpdate(Object ... progress) {
        this.handleProgress((Integer[]) progress);
    }


}
