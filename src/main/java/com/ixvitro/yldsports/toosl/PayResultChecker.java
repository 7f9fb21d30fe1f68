package com.ixvitro.yldsports.toosl;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 连连支付结果签名校验：0 参数无效，1 签名不符，2 签名通过
 */
public class PayResultChecker {
	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;
	// 商户 MD5 密钥、连连支付 RSA 公钥（未随应用提供）
	public static final String MD5_KEY = "YOUR_LLPAY_MD5_KEY";
	private static final String RSA_YT_PUBLIC = "YOUR_LLPAY_RSA_PUBLIC_KEY";

	private String content;

	public PayResultChecker(String content) {
		this.content = content;
	}

	public int checkSign() {
		int retVal = RESULT_CHECK_SIGN_SUCCEED;
		try {
			JSONObject object = new JSONObject(content);
			String signType = object.optString("sign_type");
			String sign = object.optString("sign");
			// 除 sign 外的非空参数按键名排序，拼成 k1=v1&k2=v2
			List<String> keys = new ArrayList<String>();
			Iterator<String> it = object.keys();
			while (it.hasNext()) {
				keys.add(it.next());
			}
			Collections.sort(keys);
			StringBuilder data = new StringBuilder();
			for (String key : keys) {
				String value = object.optString(key);
				if ("sign".equals(key) || value.length() == 0) {
					continue;
				}
				if (data.length() > 0) {
					data.append("&");
				}
				data.append(key).append("=").append(value);
			}
			boolean verified;
			if ("MD5".equalsIgnoreCase(signType)) {
				verified = Md5Helper.getInstance().verify(data.toString(), sign, MD5_KEY);
			} else {
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(RSA_YT_PUBLIC, Base64.DEFAULT)));
				Signature signature = Signature.getInstance("MD5withRSA");
				signature.initVerify(publicKey);
				signature.update(data.toString().getBytes("UTF-8"));
				verified = signature.verify(Base64.decode(sign, Base64.DEFAULT));
			}
			if (!verified) {
				retVal = RESULT_CHECK_SIGN_FAILED;
			}
		} catch (Exception e) {
			retVal = RESULT_INVALID_PARAM;
			e.printStackTrace();
		}
		return retVal;
	}
}
