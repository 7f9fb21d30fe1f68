/*
 * Registers a user for ZhuceActivity: doInBackground posts the phone number, user name, password
 * and two linked account ids, and onPostExecute parses the reply and forwards it to the activity's
 * handler as message 2002 carrying the JSONObject. The result code is not inspected here; that is
 * left to the handler. The bind dialog is dismissed on every reply, and the progress dialog exists
 * only when showProgress is set.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class RegisterTask extends AsyncTask {
    final ZhuceActivity activity;

    private boolean showProgress;
    private ProgressDialog progressDialog;

    public RegisterTask(ZhuceActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    
    /**
     * strings needs seven entries in this order: account, token, phone number, nickname, wxOid,
     * wbOid and extra; fewer throws on the background thread. For the last three, both a real null
     * and the text "null" are replaced by an empty string.
     */
    protected String requestRegister(String... strings) {
        // 参数对应
        String account = strings[0];
        String token = strings[1];
        String phoneNumber = strings[2];
        String nickname = strings[3];
        String wxOid = strings[4];
        String wbOid = strings[5];
        String extra = strings[6];

        // 值为"null"时置空
        if (wxOid == null || wxOid.equals("null")) {
            wxOid = "";
        }
        if (wbOid == null || wbOid.equals("null")) {
            wbOid = "";
        }
        if (extra == null || extra.equals("null")) {
            extra = "";
        }
        // API地址
        String api = activity.getString(R.string.defaultServerAddress);
        String method = "/api/v3.0/user/register";


        Map<String, String> params = new HashMap<String, String>();
        params.put("UserPhonenumber", phoneNumber);
        params.put("UserName", nickname);
        params.put("UserPassword", token);
        params.put("WeChatOpenID", wxOid);
        params.put("SinaUID", wbOid);

        params.put("", extra);

        return HttpUtils.httpPost(api, method, params);
    }


    protected void handleResponse(String data) {
        // An empty or null reply never reaches the handler; only the dialogs and loader are closed
        // and an error toast shown.
        if (TextUtils.isEmpty(data)) {
            super.onPostExecute(data);
            activity.bindDialog.dismiss();
            if (showProgress) {
                progressDialog.dismiss();
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                activity.bindDialog.dismiss();
                JSONObject json = new JSONObject(data);


                // 通过Handler更新UI
                Message msg = new Message();
                // A JSON parse failure lands in the catch before this message is built, so the
                // handler only receives parsed objects.
                msg.what = 2002;
                msg.obj = json;
                activity.handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // progressDialog is created in onPreExecute only when showProgress is set, which is
            // why each dismiss is guarded by the same flag.
            if (showProgress) {
                progressDialog.dismiss();
            }
        }
    }

    
    protected void handleProgress(Integer... values) {

    }

    @Override
    protected Object doInBackground(Object... strings) {
        return requestRegister((String[])strings);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResponse((String)o);
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("正在注册，请稍候...");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot back out while the request runs; handleResponse
            // dismisses it in both branches.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        handleProgress((Integer[])values);
    }
}
