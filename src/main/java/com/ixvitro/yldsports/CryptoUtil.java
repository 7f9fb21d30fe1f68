/*
 * Static helpers that build identifiers and digests: a random UUID, a device-derived UUID, hex
 * digests by algorithm name, and a chained digest of a UUID string. Each digest passes through
 * toHexString and comes out as uppercase hex text, which scrambleId feeds back into hashString.
 */
package com.ixvitro.yldsports;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class CryptoUtil
{
	public static String randomUuid()
	{
		return UUID.randomUUID().toString();
	}

	/** 获取设备码 */
	public static String getDeviceId(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// Prefixing "" turns a null result into the text null instead of throwing, so hashCode
		// below always has a string.
		String tmDevice = "" + tm.getDeviceId();
		String tmSerial = "" + tm.getSimSerialNumber();
		String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// The Android ID hash fills the high 64 bits. The device ID hash is shifted into the upper
		// half of the low 64 bits, and the SIM serial hash is ORed into it.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

		return deviceUuid.toString().toUpperCase();
	}

	/** 去掉 uuid 中的连字符后做多重散列 */
	public static String scrambleId(String uuid)
	{
		// The substrings drop the hyphens at indexes 8, 13, 18 and 23 of a 36-character UUID
		// string, leaving 32 hex characters; shorter input throws StringIndexOutOfBoundsException.
		// The digests run innermost first: SHA-256 once, then MD5 three times, each on the
		// previous hex text.
		String s1 = CryptoUtil.hashString(  CryptoUtil.hashString(  CryptoUtil.hashString(  CryptoUtil.hashString(  uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(24)  , "SHA-256")  ,  "MD5")  ,  "MD5")  ,  "MD5"  );
		// The 32-character MD5 hex is reversed before the final MD5 and SHA-256, so the result is
		// a 64-character uppercase hex string.
		String s2 = new StringBuffer(s1).reverse().toString();

		return CryptoUtil.hashString(  CryptoUtil.hashString( s2 , "MD5")  ,  "SHA-256"  );
	}

	/**
	 * 按指定算法计算散列，结果为大写十六进制串；算法为空时使用 SHA-256，算法不存在时返回 null
	 *
	 * @param oriString 原始字符串
	 * @param Algorithm 散列算法名
	 */
	public static String hashString(String oriString, String Algorithm)
	{
		// getBytes uses the platform default charset.
		byte[] original = oriString.getBytes();
		String result = null;
		String algorithm = null;

		if (Algorithm == null || Algorithm.equals(""))
		{
			algorithm = "SHA-256";
		}
		else
		{
			algorithm = Algorithm;
		}


		MessageDigest md = null;
		try
		{
			md = MessageDigest.getInstance(algorithm);
			md.update(original);

			result = CryptoUtil.toHexString(md.digest());
		}
		catch (NoSuchAlgorithmException e)
		{
		}

		return result;
	}

	/**
	 * 将byte转为16进制
	 */
	public static String toHexString(byte[] bytes)
	{
		String result = "";

		for (int i = 0; i < bytes.length; i++)
		{
			// Masking with 0xff stops sign extension, so byte -1 gives "ff" rather than
			// "ffffffff". Byte 10 gives "a", which the next branch pads to "0a".
			String hexString = Integer.toHexString(0x00ff & bytes[i]);
			if (hexString.length() == 1)
			{
				result += "0" + hexString;
			}
			else
			{
				result += hexString;
			}
		}

		return result.toUpperCase();
	}
}
