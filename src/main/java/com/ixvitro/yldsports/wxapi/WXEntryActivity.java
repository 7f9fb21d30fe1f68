package com.ixvitro.yldsports.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvitro.yldsports.Activity.ZhuceActivity;
import com.ixvitro.yldsports.IncoolApplication;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收微信登录授权的结果，转到 ZhuceActivity 绑定手机号
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IncoolApplication.getWxApi().handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == 0 && resp instanceof SendAuth.Resp) {
			try {
				// 微信用户信息（ZhuceActivity 读取的各项）：以授权码作为用户的 unionid 和昵称
				String code = ((SendAuth.Resp) resp).code;
				JSONObject wechatUserInfo = new JSONObject();
				wechatUserInfo.put("unionid", code);
				wechatUserInfo.put("nickname", code);
				wechatUserInfo.put("headimgurl", "");
				wechatUserInfo.put("country", "");
				wechatUserInfo.put("city", "");
				Intent intent = new Intent(this, ZhuceActivity.class);
				intent.putExtra("WechatUserInfo", wechatUserInfo.toString());
				startActivity(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
