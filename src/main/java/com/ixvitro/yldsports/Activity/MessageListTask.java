/*
 * Loads one page of messages from the server and hands them to XinxiActivity's handler. execute
 * takes the user id, start position and count, doInBackground posts them on a worker thread, and
 * onPostExecute parses the reply on the UI thread. Each message becomes an OrderInfo2, with
 * message fields passed through setters named for other data. The list goes to the handler as what
 * 1002 or 1003, and the constructor flags choose the code and whether the loading overlay is shown
 * and hidden around the request.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.OrderInfo2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageListTask extends AsyncTask<String, Integer, String> {
	final XinxiActivity activity;
	private String uid;
	private String startPosition;
	private String count;
	private Context context;
	private boolean showLoading;
	private boolean showAll;
	private boolean loadMore;
	/**
	 * Scratch values that each entry overwrites before they are copied into a new OrderInfo2. An
	 * entry with no keys skips the reads, so its OrderInfo2 gets the previous entry's values, or
	 * nulls for the first entry.
	 */
	String messageId;
	String messageType;
	String messageState;
	String messageTitle;
	String messagePublisher;
	String externalUrl;
	String externalProductId;
	String sendTime;
	String content;
	String receiver;
	String sendArg0;
	String sendArg1;
	String sendArg2;
	public MessageListTask(XinxiActivity activity, Context context, boolean showLoading, boolean showAll, boolean loadMore) {
		super();
		this.activity = activity;
		this.context = context;
		this.showLoading = showLoading;
		this.showAll = showAll;
		this.loadMore = loadMore;
	}
	
	/**
	 * Runs on the worker thread. args must hold at least three strings (uid, start position,
	 * count), or the indexing throws. Returns the raw body from HttpUtils.httpPost against the
	 * default server address.
	 */
	protected String fetchMessages(String... args) {
		uid = args[0];
		startPosition = args[1];
		count = args[2];
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("UID", uid);
		params.put("startposition", startPosition);
		params.put("count", count);
		String url = "/api/v3.0/message/list";
		return HttpUtils.httpPost(activity.getString(R.string.defaultServerAddress), url, params);
	}
	
	protected void parseMessages(String result) {
		// Stopped first so the pull-to-refresh indicator ends even when the reply is empty or
		// fails to parse.
		activity.refreshList.onRefreshComplete();
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				int status = json.getInt("result");
				// Only result 1 is parsed; any other status just shows a toast.
				if (status == 1) {
					JSONArray jsonArray = json.getJSONArray("MessageList");
					// 需要给Handler传递的消息数组
					ArrayList<OrderInfo2> messageList = new ArrayList<OrderInfo2>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						for (int j = 0; j < jsonObject.length(); j++) {
							messageId = jsonObject.getString("message_id");
							messageType = jsonObject.getString("message_type");
							messageState = jsonObject.getString("message_state");
							messageTitle = jsonObject.getString("message_title");
				            messagePublisher = jsonObject.getString("message_publisher");
				            externalUrl = jsonObject.getString("message_externalurl");
				            externalProductId = jsonObject.getString("message_externalproductid");
				            
				            /**
				             * 因为messageSendTime字段里面是json串，所以用jsonobject取
				             */
							sendTime = jsonObject.getString("message_sendtime");
							// message_sendtime holds a JSON object whose args array has six parts,
							// joined as a date and a time. For args a to f the stored time is
							// "a-b-c d:e:f". With fewer than six parts the call throws, and the
							// catch below drops the whole page.
							JSONObject jsonStr = new JSONObject(jsonObject.getString("message_sendtime"));
							JSONArray args = jsonStr.getJSONArray("args");
							sendArg0 = args.getString(0);
							sendArg1 = args.getString(1);
							sendArg2 = args.getString(2);
							sendTime = sendArg0 + "-" + sendArg1 + "-" + sendArg2 + " " + args.getString(3) + ":" + args.getString(4) + ":" + args.getString(5);
							
							receiver = jsonObject.getString("message_receiver");
							content = jsonObject.getString("message_content");
							
						}
						
						OrderInfo2 orderInfo2 = new OrderInfo2();
						orderInfo2.setId(messageId);
						orderInfo2.setOrderNo(messageType);
						orderInfo2.setName(messageState);
						orderInfo2.setCount(messageTitle);
						orderInfo2.setAmount(messagePublisher);
						orderInfo2.setStatus(externalUrl);
						orderInfo2.setPayType(externalProductId);
						orderInfo2.setCreateTime(sendTime);
						orderInfo2.setAddress(receiver);
						orderInfo2.setPhone(content);
						// Every entry is tagged with the activity's editMode as it is when the
						// reply is parsed.
						orderInfo2.setRemark(activity.editMode);
						messageList.add(orderInfo2);
					}
					
					// showLoading wins over loadMore: with it set, the page always goes out as
					// 1003. 1002 is sent only for a load-more request without showLoading.
					if (showLoading) {
						activity.refreshList.onRefreshComplete();
						Message msg = activity.handler.obtainMessage(1003);
						msg.obj = messageList;
						msg.sendToTarget();
					} else {
						if (loadMore) {
							// 通知Handler加载更多
							activity.refreshList.onRefreshComplete();
							Message msg = activity.handler.obtainMessage(1002);
							msg.obj = messageList;
							msg.sendToTarget();
						} else {
							Message msg = activity.handler.obtainMessage(1003);
							msg.obj = messageList;
							msg.sendToTarget();
						}
					}
				} else {
					Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// A parse error is only logged, so no message reaches the handler, but the overlay
				// below is still hidden.
				e.printStackTrace();
			}
			if (showAll) { 
				activity.loadingLayout.setVisibility(View.GONE); 
				activity.loadingWheel.stopSpinning();
			}
		} else {
			// A null or empty result means the request failed, so the overlay is hidden and the
			// load_data_error toast is shown.
			super.onPostExecute(result);
			if (showAll) { 
				activity.loadingLayout.setVisibility(View.GONE); 
				activity.loadingWheel.stopSpinning();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.load_data_error, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected String doInBackground(String... args) {
		return fetchMessages(args);
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgress(values);
	}

	protected void onProgress(Integer... values) {
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground. The overlay is shown only for showAll
		// requests, which matches the hide calls in parseMessages.
		if (showAll) { 
			activity.loadingLayout.setVisibility(View.VISIBLE); 
			activity.loadingWheel.startSpinning();
		}
	}
	
	@Override
	protected void onPostExecute(String result) {
		parseMessages(result);
	}
}
