/*
 * Loads one page of messages for MessageNoticeFragment into its pull-to-refresh list.
 * doInBackground posts UID, type, and the fragment's current offset and pageSize to the v3.0 list
 * endpoint. onPostExecute maps each returned message onto an OrderInfo2 and either replaces the
 * list (refresh) or appends to it. An empty page attaches the fragment's emptyView, as a header on
 * refresh or as a footer on append.
 */
package com.ixvitro.yldsports.Fragment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.MessageAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.OrderInfo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadMessageListTask extends LoadingTask {
    final MessageNoticeFragment fragment;
    /**
     * True replaces items and rebuilds the adapter; false appends the page to the existing items.
     */
    private boolean refresh;
    /**
     * Hold the values of the message being converted; they are overwritten for each array element.
     */
    private String messageId;
    private String messageType;
    private String messageState;
    private String messageTitle;
    private String publisher;
    private String externalUrl;
    private String externalProductId;
    private String sendTime;
    private String receiver;
    private String content;

    public LoadMessageListTask(MessageNoticeFragment fragment, String onLoadingCompletePromptText, boolean async, Context context, ViewGroup progressContainer, boolean refresh){
        super(onLoadingCompletePromptText, async, context, progressContainer);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    /**
     * params[0] is the user id and params[1] the message type; offset and pageSize are read from
     * the fragment when the request is built, so they must be set before execute.
     */
    protected String requestMessageList(String... params) {
        String userId = params[0];
        String messageType = params[1];
        String serverAddress = fragment.getString(R.string.defaultServerAddress);
        String apiPath = "/api/v3.0/message/list";
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("UID", userId);
        requestParams.put("startposition", String.valueOf(fragment.offset));
        requestParams.put("count", String.valueOf(fragment.pageSize));
        requestParams.put("type", messageType);
        return HttpUtils.httpPost(serverAddress, apiPath, requestParams);
    }

    protected void showMessageList(String result) {
        // Ends the pull indicator first, so it stops even if the parsing below fails.
        fragment.listView.onRefreshComplete();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int state = jsonObject.getInt("result");
            if (state == 1) {
                JSONArray array = jsonObject.getJSONArray("MessageList");
                List<OrderInfo2> list = new ArrayList<>();
                JSONObject json = null;
                for (int i = 0; i < array.length(); i++) {
                    json = array.getJSONObject(i);
                    for (int o = 0; o < json.length(); o++) {
                        messageId = json.getString("message_id");
                        messageType = json.getString("message_type");
                        messageState = json.getString("message_state");
                        messageTitle = json.getString("message_title");
                        publisher = json.getString("message_publisher");
                        externalUrl = json.getString("message_externalurl");
                        externalProductId = json.getString("message_externalproductid");
                        sendTime = json.getString("message_sendtime");
                        receiver = json.getString("message_receiver");
                        content = json.getString("message_content");
                    }
                    // Message values go into OrderInfo2 setters: id holds the message id, orderNo
                    // the type, count the title, createTime the send time and phone the content,
                    // which MessageItemClickListener reads back; remark carries the fragment's
                    // refreshFlag.
                    OrderInfo2 orderInfo = new OrderInfo2();
                    orderInfo.setId(messageId); // 赋值
                    orderInfo.setOrderNo(messageType);
                    orderInfo.setName(messageState);
                    orderInfo.setCount(messageTitle);
                    orderInfo.setAmount(publisher);
                    orderInfo.setStatus(externalUrl);
                    orderInfo.setPayType(externalProductId);
                    orderInfo.setCreateTime(sendTime);
                    orderInfo.setAddress(receiver);
                    orderInfo.setPhone(content);
                    orderInfo.setRemark(fragment.refreshFlag);
                    list.add(orderInfo);
                }
                ((ListView) fragment.listView
                        .getRefreshableView()).removeFooterView(fragment.emptyView);
                ((ListView) fragment.listView
                        .getRefreshableView()).removeHeaderView(fragment.emptyView);
                // emptyView has just been removed from both ends, so it is attached at most once
                // by either branch. On refresh, items are replaced, a new adapter is installed and
                // pulling from both ends is enabled; an empty page shows emptyView as a
                // non-selectable header.
                if (refresh) {
                    fragment.items.clear();
                    fragment.items.addAll(list);
                    fragment.adapter = new MessageAdapter(fragment.getActivity(), fragment.items);
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.listView.setMode(Mode.BOTH);
                    if (null == list || 0 == list.size()) {
                        ((ListView) fragment.listView
                                .getRefreshableView())
                                .addHeaderView(fragment.emptyView, null, false);
                    }
                } else {
                    fragment.items.addAll(list);
                    fragment.adapter.notifyDataSetChanged();
                    // An empty appended page adds emptyView as a non-selectable footer and limits
                    // the list to Mode.PULL_FROM_START, so the end pull no longer fires.
                    if (0 == list.size()) {
                        ((ListView) fragment.listView
                                .getRefreshableView())
                                .addFooterView(fragment.emptyView, null, false);
                        fragment.listView.setMode(Mode.PULL_FROM_START);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Any result other than 1 shows a failure toast and leaves the list unchanged.
                Toast.makeText(fragment.getActivity(), "链接失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after both the success path and a caught exception, so LoadingTask's completion
        // handling still runs.
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((Integer[]) values);
    }

    protected void updateProgress(Integer... values) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestMessageList((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showMessageList((String)result);
    }
}
