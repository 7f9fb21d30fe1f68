/*
 * Performs the account login as an AsyncTask: onPreExecute shows the activity's loading dialog,
 * doInBackground posts the name and password to the server's user login endpoint, and
 * onPostExecute hands the reply to handleLoginResult. On success the user fields from the reply
 * are saved to the activity's userPrefs, and the activity is finished, possibly after starting
 * MainActivity or ProductDetailsActivity. The task reads and writes LoginActivity fields, so it is
 * built with that activity and executed with a two-element String array of name then password.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.MainActivity;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;

import java.util.HashMap;

import org.json.JSONObject;

class LoginTask extends AsyncTask {
	final LoginActivity activity;
	private Context context;
	private String userName, userPassword;

	public LoginTask(LoginActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The String array passed to execute arrives as the varargs array itself, which is why
		// this cast holds for that call shape.
		return requestLogin((String[]) params);
	}

	@Override
	protected void onPreExecute() {
		activity.loadingDialog.show();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleLoginResult((String) result);

	}

	@Override
	protected void onProgressUpdate(Object... values) {
		onLoginProgress((Integer[]) values);
	}

	protected void onLoginProgress(Integer... result) {
	}

	/**
	 * Runs off the main thread and returns the response body; handleLoginResult treats an empty
	 * body as a load failure.
	 */
	protected String requestLogin(String... param) {
		userName = param[0];
		userPassword = param[1];
		HashMap map = new HashMap();
		map.put("UserName", userName);
		map.put("UserPassword", userPassword);
		String result = HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress),
				"/api/v3.0/user/login", map);
		return result;

	}

	protected void handleLoginResult(String result) {
		if (TextUtils.isEmpty(result)) {
			// 执行父方法
			super.onPostExecute(result);
			activity.loadingDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();

		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// getInt throws when "result" is missing or not a number; the catch below only
				// logs it, and the dialog is still dismissed afterwards.
				int resultNum = jsonObject.getInt("result");
				if (resultNum == 1) {

					JSONObject jsonObjUser = jsonObject.getJSONObject("UserInfo");
					String user_id = jsonObjUser.getString("user_id");
					String user_name = jsonObjUser.getString("user_name");
					String user_points = jsonObjUser.getString("user_points");
					String user_phonenumber = jsonObjUser.getString("user_phonenumber");
					try {
						// The stored token is derived from the password field's current text, not
						// from userPassword; any encryption error stores an empty token instead.
						activity.tokenText = PasswordEncryptor.encrypt("",
								activity.passwordInput.getText().toString());
					} catch (Exception e) {
						activity.tokenText = "";
					}
					// 保存令牌到本地
					SharedPreferences.Editor editor = activity.userPrefs.edit();
					editor.putString("UID", user_id);
					editor.putString("user_name", user_name);
					editor.putString("user_password", activity.tokenText);
					editor.putString("user_points", user_points);
					editor.putString("user_phonenumber", user_phonenumber);
					// commit writes synchronously, so the saved user data is in place before
					// another activity is started.
					editor.commit();
					if (activity.tabExtra != null && activity.tabExtra.equals("")) {
						Intent activityRequestIntent = new Intent(activity, MainActivity.class);
						activityRequestIntent.putExtra("tab", "0");

						activity.startActivity(activityRequestIntent);
						activity.finish();
					}
					if (activity.identifier != null && activity.identifier.equals("order")) {
						// 倒回购买页面
						Intent activityRequestIntent = new Intent(activity, ProductDetailsActivity.class);
						activityRequestIntent.putExtra("product_id", ProductDetailsActivity.productId);
						activity.startActivity(activityRequestIntent);
						activity.finish();
					}
					// The activity finishes on every successful login, whichever branch above ran.
					activity.finish();
				} else {
					// Only -1 and -2 get a message; any other code that is not 1 just closes the
					// dialog.
					if (resultNum == -1) {
						Toast.makeText(context, context.getString(R.string.userpasswordn), Toast.LENGTH_SHORT).show();
					} else if (resultNum == -2) {
						Toast.makeText(context, context.getString(R.string.usern), Toast.LENGTH_SHORT).show();
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.loadingDialog.dismiss();

		}

	}

}
