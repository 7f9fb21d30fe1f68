/*
 * Deletes one message on the server in the background and reports the outcome. doInBackground
 * posts UID and MessageID to the v3.0 delete endpoint. onPostExecute parses the reply; on result 1
 * it sends a local update_receiver broadcast so the list can be reloaded, then toasts success. An
 * empty reply or any other result value toasts failure.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DeleteMessageTask extends DialogLoadTask {
    final MessageNoticeFragment fragment;
    private Context context2;

    public DeleteMessageTask(MessageNoticeFragment fragment, String title, boolean showLoading, Context context){
        super(title, showLoading, context);
        this.fragment = fragment;
        this.context2 = context;
    }

    /**
     * params must hold the user id first and the message id second, as DeleteConfirmListener3
     * passes them; the server address comes from the fragment's string resources, so the fragment
     * must still be attached.
     */
    protected String sendDeleteRequest(String... params) {
        String userId = params[0];
        String messageId = params[1];
        String serverAddress = fragment.getString(R.string.defaultServerAddress);
        String apiPath = "/api/v3.0/message/delete";
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("UID", userId);
        requestParams.put("MessageID", messageId);
        return HttpUtils.httpPost(serverAddress, apiPath, requestParams);
    }

    protected void showDeleteResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(fragment.getActivity(), context2.getString(R.string.deleteyouken),
                    Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int state = jsonObject.getInt("result");
                if (state == 1) {
                    Intent intents = new Intent("com.ixvitro.yldsports.Fragment.update_receiver");// 刷新界面
                    fragment.broadcastManager.sendBroadcast(intents);
                    Toast.makeText(context2, context2.getString(R.string.deleteyoukey),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context2, context2.getString(R.string.deleteyouken),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Left empty, so DialogLoadTask's own onPreExecute does not run for this task.
     */
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[]) values);
    }

    protected void updateProgress(Integer... values) {
    }

    /**
     * The caller passes a String[] as the whole varargs array, so the runtime array is a String[]
     * and this cast succeeds.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return sendDeleteRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showDeleteResult((String)result);
    }
}
