/*
 * Handler that turns a payment query reply (message what 1, carrying a JSON string) into a dialog
 * on the OnlineActivity. It checks the response signature before reporting success.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.toosl.PayResultChecker;
import com.ixvitro.yldsports.toosl.PaySigner;

import org.json.JSONObject;

class PayQueryHandler extends Handler
{
  PayQueryHandler(OnlineActivity activity)
  {
	  // 绑定活动环境
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
	// 拿出支付结果
    String str = (String)message.obj;
    switch (message.what)
    {
    case 1:
    {
      JSONObject object = PaySigner.parseJson(str);
      String retCode = object.optString("ret_code");
      String retMsg = object.optString("ret_msg");
      // With "0000" and a valid signature, "支付成功" is shown only when result_pay is SUCCESS in any
      // letter case; otherwise the server's ret_msg is shown. An invalid signature shows the
      // tampering warning instead.
      if ("0000".equals(retCode))
      {
        // 校验签名，2 表示签名通过
        if (new PayResultChecker(str).checkSign() == 2)
        {
          if ("SUCCESS".equalsIgnoreCase(object.optString("result_pay")))
          {
            PaySigner.showDialog(activity, "提示", "支付成功", android.R.drawable.ic_dialog_alert);
            break;
          }
          PaySigner.showDialog(activity, "提示", retMsg, android.R.drawable.ic_dialog_alert);
          break;
        }
        PaySigner.showDialog(activity, "提示", "您的订单信息已被非法篡改。", android.R.drawable.ic_dialog_alert);
        break;
      }
      // "2008" with result_pay PROCESSING shows ret_msg; "2008" with any other result_pay shows
      // nothing.
      if ("2008".equals(retCode))
      {
        if ("PROCESSING".equalsIgnoreCase(object.optString("result_pay")))
        {
          PaySigner.showDialog(activity, "提示", object.optString("ret_msg"), android.R.drawable.ic_dialog_alert);
        }
        break;
      }
      // Any other code shows the message followed by the code; for example, a ret_code of "1001"
      // appends "，交易状态码:1001".
      PaySigner.showDialog(activity, "提示", retMsg + "，交易状态码:" + retCode, android.R.drawable.ic_dialog_alert);
      break;
    }
    default:
      break;
    }
    // This runs after the switch for every message, including what values that are not handled.
    super.handleMessage(message);
  }

  final OnlineActivity activity;
}
