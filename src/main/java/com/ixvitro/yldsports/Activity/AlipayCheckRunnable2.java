/*
 * When run, builds an Alipay PayTask for the activity, calls its a() method and hands the boolean
 * result to the activity's resultHandler as message what 2.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayCheckRunnable2 implements Runnable
{
  AlipayCheckRunnable2(OnlineActivity activity)
  {
	  // 绑定活动环境
    this.activity = activity;
  }

  @Override
  public void run()
  {
    PayTask alipay = new PayTask(this.activity);
    boolean checkResult = alipay.a();
    // 新建一个Message
    Message message = new Message();
    message.what = 2;
    message.obj = Boolean.valueOf(checkResult);
    this.activity.resultHandler.sendMessage(message);
  }

  final OnlineActivity activity;
}
