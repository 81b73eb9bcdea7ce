/*
 * Computes MD5 digests from a string or from bytes, either as a lowercase 32-character hex string
 * or as the raw 16-byte array.
 */
package com.zennedor.library.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5Utils {

    // md5一次加密
    public static String MD5(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, while encrypt5ToByte(String) always
            // encodes UTF-8, so non-ASCII input can hash differently between the two.
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so -1 becomes 255, and values under 16 get a leading zero
                // (0x0A gives 0a), which keeps two hex digits per byte.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a null source string failing at getBytes, yields null
            // instead of a hash.
            return null;
        }
        return result;
    }

    /**
     * MD5加密
     *
     * @param value 要加密的字符串
     * @return byte[]加密以后的字节数组
     */
    public static byte[] encrypt5ToByte(String value) {
        byte[] encode;
        try {
            // 提供信息摘要算法的功能
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 更新要用于摘要的指定字节数组
            md5.update(value.getBytes("UTF-8"));
            // 计算摘要
            encode = md5.digest();
        } catch (NoSuchAlgorithmException e) {
            // Checked failures are rethrown unchecked, so callers of the byte-array variants get
            // an exception, never null.
            throw new RuntimeException("MD5出错", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("String 转换成 Byte 编码出错", e);
        }
        return encode;
    }

    //获取MD5摘要
    public static byte[] encrypt5ToByte(byte[] data) {
        byte[] encode;
        try {
            // 提供信息摘要算法的功能
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 更新要用于摘要的指定字节数组
            md5.update(data);
            // 计算摘要
            encode = md5.digest();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard MessageDigest algorithm, so this branch covers only a runtime that
            // lacks it.
            throw new RuntimeException("MD5出错", e);
        }
        return encode;
    }

}
