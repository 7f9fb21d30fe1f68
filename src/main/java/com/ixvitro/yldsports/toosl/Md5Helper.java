/*
 * Computes lowercase hex MD5 digests, and signs and checks data by hashing data + "&key=" + key as
 * UTF-8. sign and verify build the hashed text the same way, so a value from sign passes verify
 * for the same data and key.
 */
package com.ixvitro.yldsports.toosl;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {

    private static Md5Helper instance = null;
    private Md5Helper() {

    }
    public static Md5Helper getInstance() {
        if (instance == null) {
            return new Md5Helper();
        }

        return instance;
    }

    /**
     * Maps a signed byte into 0..255, then splits it into high and low nibbles: -1 becomes 255,
     * which gives "ff", and 10 gives "0a".
     */
    private String byteToHex(byte b){
        int ret = b;
        if (ret<0) {
            ret += 256;
        }

        int m = ret/16;
        int n = ret%16;
        return hexDigits[m] + hexDigits[n];
    }

    /**
     * Two characters per byte, so a 16-byte MD5 digest becomes 32 characters.
     */
    private String bytesToHex(byte bytes[])  {
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    private static final String hexDigits[] = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"
    };

    /**
     * Data "a=1" with key "k" hashes "a=1&key=k"; a null data or key is joined as the text "null".
     */
    public String sign(String data, String key){
        String sign=null;
        data +="&key="+key;
        try {
            sign = md5(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sign;
    }

    public String md5(byte[] bytes){
        String resultString = null;
        try {
            // Returns null when MD5 is not available.
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = bytesToHex(md.digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // ignore
        }
        return resultString;
    }

    public boolean verify(String data, String sign, String key) {
        boolean isSuc = false;
        data +="&key="+key;
        try {
            String expected = md5(data.getBytes("UTF-8"));
            // A null on either side gives false, and sign must be lowercase hex to match.
            isSuc = expected != null && sign != null
                    && MessageDigest.isEqual(expected.getBytes("UTF-8"), sign.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return isSuc;
    }

}
