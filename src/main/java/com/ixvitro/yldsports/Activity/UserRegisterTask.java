/*
 * Registers a new user for ZhuceActivity2: doInBackground posts phone, user name and password, and
 * onPostExecute reads the result code from the JSON reply. On result 1 it saves the returned user
 * id, the user name and an encrypted form of the password in the activity's userPrefs, opens
 * MainActivity on tab "4" and finishes the registration screen; other codes only show a toast.
 * Register2ClickListener disables the submit button before starting this task, and the progress
 * dialog exists only when showProgress is set.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UserRegisterTask extends AsyncTask {
    final ZhuceActivity2 activity;

    private Context context;
    private boolean showProgress;
    private ProgressDialog progressDialog;

    /**
     * Copied from the execute arguments on the background thread and read again on the UI thread
     * when saving preferences.
     */
    private String phone;
    private String userName;
    private String password;
    private String encryptedPassword; // password is encrypted

    public UserRegisterTask(ZhuceActivity2 activity, Context context, boolean showProgress) {
        this.activity = activity;
        this.context = context;
        this.showProgress = showProgress;
    }

    
    /**
     * strings must hold user name, password and phone, the order Register2ClickListener passes
     * them.
     */
    protected String requestRegister(String... strings) {
        // 参数对应
        userName = strings[0];
        password = strings[1];
        phone = strings[2];


        // API地址
        String api = activity.getString(R.string.defaultServerAddress);
        String method = "/api/v3.0/user/register";

        Map<String, String> params = new HashMap<String, String>();
        params.put("UserPhonenumber", phone);
        params.put("UserName", userName);
        params.put("UserPassword", password);

        return HttpUtils.httpPost(api, method, params);
    }


    protected void handleResponse(String data) {
        // Empty or null reply: only the progress UI is closed and a load error shown.
        if (TextUtils.isEmpty(data)) {
            super.onPostExecute(data);
            if (showProgress) {
                progressDialog.dismiss();
                activity.loadingLayout.setVisibility(View.GONE);
                activity.loadingWheel.stopSpinning();
            }
            Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Re-enabled before parsing so the user can retry even if the reply is malformed
                // or rejected.
                activity.submitButton.setEnabled(true);
                JSONObject json = new JSONObject(data);
                int result = json.getInt("result");
                if (result == 1) {
                    JSONObject userInfo = json.getJSONObject("UserInfo");
                    String uid = userInfo.getString("user_id");

                    try {
                        // If encryption throws, an empty value is saved instead, so registration
                        // still completes.
                        encryptedPassword = PasswordEncryptor.encrypt("", password);
                    } catch (Exception e) {
                        encryptedPassword ="";
                    }

                    // 保存用户编号
                    SharedPreferences.Editor editor = activity.userPrefs.edit();
                    // commit writes synchronously, so these values are stored before MainActivity
                    // starts.
                    editor.putString("UID", uid);
                    editor.putString("user_name", userName);
                    editor.putString("user_password", encryptedPassword);
                    editor.commit();

                    // MainActivity gets tab "4", as with Home3ClickListener, and this screen is
                    // finished so Back does not return to it.
                    Intent intent = new Intent(activity , MainActivity.class);
                    intent.putExtra("tab","4");
                    activity.startActivity(intent);
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (result == 0) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else if (result == -1) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else if (result == -2) {
                    Toast.makeText(context, "用户名已存在", Toast.LENGTH_SHORT).show();
                } else if (result == -3) {
                    Toast.makeText(context, "用户名长度不合法", Toast.LENGTH_SHORT).show();
                }
                else if (result == 3 ) {
                    Toast.makeText(context, "密码长度不合法", Toast.LENGTH_SHORT).show();
                }
                else if (result == 4) {
                    Toast.makeText(context, "密码格式不正确，不能包含空格", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A parse error or missing key is only printed; no screen change follows, but the
                // button was already re-enabled.
                e.printStackTrace();
            }
            // Reached after any non-empty reply, including parse errors, so the dialog always
            // closes when it was created.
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
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        handleProgress((Integer[])values);
    }
}
