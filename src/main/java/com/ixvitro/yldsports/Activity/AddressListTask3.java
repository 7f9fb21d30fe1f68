/*
 * Fetches the user's address list from the server on a background thread and keeps the first entry
 * as the current order address. doInBackground hands its String arguments to fetchAddressList,
 * which records the user id on the shared OrderFormActivity2 and issues the GET. onPostExecute
 * passes the raw response to parseResult on the UI thread. parseResult writes the first address's
 * id to the activity and saves that id and the address text to the activity's userInfoPrefs. When
 * showProgress is set, onPreExecute shows the activity's loading layout and starts its spinner.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressListTask3 extends AsyncTask {
    final OrderFormActivity2 activity;
    private boolean showProgress;
    /**
     * Text of the first address from the last successful response; stays null until one arrives.
     */
    String address;
    private Context context;


    public AddressListTask3(OrderFormActivity2 activity,Context baseContext, boolean showProgress) {
        super();
        this.activity = activity;
        this.context = baseContext;
        this.showProgress =showProgress;
    }

    /**
     * args[0] must be the user id; it is stored on the shared activity before the request, so the
     * activity's userId changes even when the request fails.
     */
    protected String fetchAddressList(String... args) {
        activity.userId = args[0];
        Map<String, String> paramss = new HashMap<String, String>();
        paramss.put("UID", activity.userId);

        String result = HttpUtils.httpGet(activity.getString(R.string.defaultServerAddress), "/api/v3.0/user/address/list", paramss);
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
                // Only a result code of 1 counts as success; an empty AllUserAddress array makes
                // getJSONObject(0) throw, which the catch below only prints.
                if (resultType == 1) {
                    JSONArray jsonList = rootjson.getJSONArray("AllUserAddress");
                    JSONObject field = jsonList.getJSONObject(0);
                    activity.addressId = field.getString("useraddress_id");
                    address = field.getString("useraddress_address");

                    SharedPreferences.Editor editor = activity.userInfoPrefs.edit();
                    editor.putString("address_itme", address);
                    editor.putString("addressid", activity.addressId);
                    editor.commit();

                } else {
                    Toast.makeText(context, "链接失败", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    protected void handleProgress(Integer ... progress) {
        return;
    }

    protected Object doInBackground(Object... args) {
        return this.fetchAddressList((String[]) args);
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
