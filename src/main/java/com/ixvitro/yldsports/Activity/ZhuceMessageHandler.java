/*
 * Handles, on the UI thread, the replies of the sign-up flow, each carried as a JSONObject in
 * msg.obj. Message 2001 is the user lookup from QueryUserInfoTask, 2002 is the registration
 * result, and 2003 is the avatar upload result from UploadAvatarTask. A successful 2002 stores the
 * user in qqUserInfo and starts the avatar upload. A later 2003 reads qqUserInfo and avatarDialog,
 * so it relies on that earlier 2002. A missing JSON key is logged and ends the handling, and any
 * preferences already written stay saved.
 */
package com.ixvitro.yldsports.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.PasswordEncryptor;

import org.json.JSONException;
import org.json.JSONObject;

class ZhuceMessageHandler extends Handler {
    final ZhuceActivity activity;

    ZhuceMessageHandler(ZhuceActivity zhuceActivity) {
        this.activity = zhuceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message must carry a JSONObject. Any other object type makes this cast throw
        // ClassCastException, which is not caught here.
        JSONObject json = (JSONObject) msg.obj;
        Log.d("", "msg.what: " + msg.what);
        try {
            int status;
            switch (msg.what) {
                case 2002:
                    status = json.getInt("result");
                    if (status == 1) {
                        // The dialog and qqUserInfo are set before uploadAvatar because the upload
                        // reads qqUserInfo's user_id and its reply handling dismisses
                        // avatarDialog. Style 0 is ProgressDialog.STYLE_SPINNER.
                        activity.avatarDialog = new ProgressDialog(activity);
                        activity.avatarDialog.setMessage("正在上传头像，请稍候...");
                        activity.avatarDialog.setIndeterminate(true);
                        activity.avatarDialog.setProgressStyle(0);
                        activity.avatarDialog.setCancelable(false);
                        activity.qqUserInfo = json.getJSONObject("UserInfo");
                        activity.uploadAvatar();
                        return;
                    } else if (status == 0) {
                        Toast.makeText(activity.context, "", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (status == -1) {
                        Toast.makeText(activity.context, "", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (status == -2) {
                        Toast.makeText(activity.context, "用户名已存在", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (status == -3) {
                        Toast.makeText(activity.context, "用户名长度不合法", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (status == 3) {
                        Toast.makeText(activity.context, "密码长度不合法", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (status == 4) {
                        Toast.makeText(activity.context, "密码格式不正确，不能包含空格", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(activity.context, "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                case 2003:
                    // Dismissed first, so the dialog closes whichever way the upload went.
                    activity.avatarDialog.dismiss();
                    status = json.getInt("result");
                    // Success and failure store the same login data from qqUserInfo and both open
                    // MainActivity on tab 4. A failed upload only adds a toast saying the WeChat
                    // avatar upload failed.
                    if (status == 1) {
                        com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "UID", activity.qqUserInfo.getString("user_id"));
                        com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_name", activity.qqUserInfo.getString("user_name"));
                        try {
                            // The stored password is the PasswordEncryptor output, held in
                            // activity.avatarUrl. If encryption throws, an empty string is saved
                            // instead, so the saves that follow still run.
                            activity.avatarUrl = PasswordEncryptor.encrypt("", activity.qqUserInfo.getString("user_password"));
                        } catch (Exception e) {
                            activity.avatarUrl = "";
                        }
                        com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_password", activity.avatarUrl);
                        com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_points", activity.qqUserInfo.getString("user_points"));
                        Intent intent = new Intent(activity, com.ixvitro.yldsports.MainActivity.class);
                        intent.putExtra("tab", "4");
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "UID", activity.qqUserInfo.getString("user_id"));
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_name", activity.qqUserInfo.getString("user_name"));
                    try {
                        activity.avatarUrl = PasswordEncryptor.encrypt("", activity.qqUserInfo.getString("user_password"));
                    } catch (Exception e2) {
                        activity.avatarUrl = "";
                    }
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_password", activity.avatarUrl);
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_points", activity.qqUserInfo.getString("user_points"));
                    Intent intent = new Intent(activity, com.ixvitro.yldsports.MainActivity.class);
                    intent.putExtra("tab", "4");
                    activity.startActivity(intent);
                    activity.finish();
                    Toast.makeText(activity, "上传微信头像失败", Toast.LENGTH_SHORT).show();
                    return;
                case 2001:
                    // Result 0 keeps the user on this form for sign-up. The WeChat card is filled
                    // only when neither a QQ nor a Weibo token is present, and only then is
                    // wechatUserInfo read.
                    if (json.getInt("result") == 0) {
                        if ((activity.qqToken == null || activity.qqToken.equals("")) && (activity.weiboToken == null || activity.weiboToken.equals(""))) {
                            activity.wechatLayout.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(activity.wechatUserInfo.getString("headimgurl"), activity.wechatHead, activity.imageOptions);
                            activity.wechatName.setText(activity.wechatUserInfo.getString("nickname"));
                            activity.wechatAddress.setText(String.format("", new Object[]{activity.wechatUserInfo.getString("country"), activity.wechatUserInfo.getString("city")}));
                        }
                        ((TextView) activity.findViewById(R.id.tabname)).setText("");
                        ((Button) activity.findViewById(R.id.xiayibu)).setText("");
                        return;
                    }
                    // Any other result is handled as an existing account. Its UserInfo is saved
                    // the same way as after a sign-up, and MainActivity opens on tab 4 without an
                    // avatar upload.
                    activity.wechatLayout.setVisibility(View.GONE);
                    JSONObject userInfo = json.getJSONObject("UserInfo");
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "UID", userInfo.getString("user_id"));
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_name", userInfo.getString("user_name"));
                    try {
                        activity.avatarUrl = PasswordEncryptor.encrypt("", userInfo.getString("user_password"));
                    } catch (Exception e3) {
                        activity.avatarUrl = "";
                    }
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_password", activity.avatarUrl);
                    com.ixvitro.yldsports.MainActivity.saveSharedPrefTo(activity.context, "userInfo", "user_points", userInfo.getString("user_points"));
                    Intent intent2 = new Intent(activity, com.ixvitro.yldsports.MainActivity.class);
                    intent2.putExtra("tab", "4");
                    activity.startActivity(intent2);
                    activity.finish();
                // Case 2001 falls through into this empty default, so nothing more runs.
                default:
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
    }
}
