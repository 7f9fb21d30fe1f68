/*
 * Queries the server for the price of a scene chosen by product id, name, location and time
 * period, and shows it on an OrderFormActivity. fetchPrice runs off the UI thread, records its
 * four arguments on the activity and returns the raw response. parseResult runs on the UI thread,
 * stores ProductPrice in the activity and sets the price view. The loading layout and spinner are
 * shown in onPreExecute and hidden in parseResult, in both cases only when showProgress is set.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class PriceQueryTask extends AsyncTask {
    final OrderFormActivity activity;
    private boolean showProgress;
    private Context context;


    public PriceQueryTask(OrderFormActivity activity,Context baseContext,boolean showProgress) {
        super();
        this.activity = activity;
        this.context = baseContext;
        this.showProgress =showProgress;
    }

    /**
     * args must hold four strings in the order product id, scene name, location, time period; they
     * overwrite the activity's fields before the request is sent.
     */
    protected String fetchPrice(String... args) {
        activity.productId = args[0];
        activity.pricePlanId = args[1];
        activity.extraInfo = args[2];
        activity.startPlaceItem = args[3];
        Map<String, String> paramss = new HashMap<String, String>();
        paramss.put("PID", activity.productId);
        paramss.put("SceneName", activity.pricePlanId);
        paramss.put("SceneLocation", activity.extraInfo);
        paramss.put("SceneTimeperiod", activity.startPlaceItem);

        String result = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress),"/api/v3.0/product/scene/queryprice",paramss);
        return result;
    }

    protected void parseResult(String result) {

        if (TextUtils.isEmpty(result)) {
            super.onPostExecute(result);
            if (showProgress) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject rootjson = new JSONObject(result);
                int resultType = rootjson.getInt("result");
                if (resultType == 1) {
                    activity.orderStatus = rootjson.getString("ProductPrice");
                    // On the tiyan page the fetched price is stored but the view shows the
                    // activity's discountPrice with a ￥ prefix, e.g. "￥50" for a discountPrice of
                    // "50".
                    if (activity.pageType.equals(context.getString(R.string.tiyan))) {
                        activity.orderPriceView.setText("￥" + activity.discountPrice);
                    } else {
                        activity.orderPriceView.setText(activity.orderStatus);
                    }
                } else {
                    Toast.makeText(context,context.getString(R.string.lianjias), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Placed after the try/catch so the spinner is hidden even when parsing throws.
            if (showProgress) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingSpinner.stopSpinning();
            }

        }
    }

    protected void handleProgress(Integer ... progress) {
        return;
    }

    /**
     * The cast to String[] needs execute to receive a real String array.
     */
    protected Object doInBackground(Object... args) {
        return this.fetchPrice((String[]) args);
    }

    protected void onPostExecute(Object result) {
        this.parseResult((String) result);
    }

    protected void onPreExecute() {
        if (showProgress) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingSpinner.startSpinning();
        }
    }

    protected void onProgressUpdate(Object ... progress) {
        this.handleProgress((Integer[]) progress);
    }
}
