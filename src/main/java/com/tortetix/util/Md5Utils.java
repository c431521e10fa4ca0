/*
 * MD5 digests written as lowercase hex, for a string through toMd5 and toHexString, or for a file
 * through calcMD5 and bytesToHexString.
 */
package com.tortetix.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String toMd5(String msg, String sep) {
        try {
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that charset differs.
            byte[] inputBytes = msg.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(inputBytes);
            byte[] resultBytes = md.digest();
            return toHexString(resultBytes, sep);
        } catch (NoSuchAlgorithmException cause) {
            throw new RuntimeException(cause);
        }
    }

    public static String toHexString(byte[] bytes, String sep) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The separator follows every byte, the last one included: bytes 0x0a 0xff with sep
            // ":" give "0a:ff:", and an empty sep gives the plain 32-character hex.
            sb.append(String.format("%02x", b & 0xff)).append(sep);
        }
        return sb.toString();
    }

    /**
     * 计算指定文件MD5
     */
    public static final String calcMD5(File updateFile) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(updateFile);
            byte[] buffer = new byte[1024];
            int len;
            while (in.available() > 0) {
                len = in.read(buffer, 0, buffer.length);
                digest.update(buffer, 0, len);
            }
            in.close();
            byte[] bs = digest.digest();
            md5 = bytesToHexString(bs);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the file length, as a decimal string, is returned instead of a
            // digest.
            md5 = "" + updateFile.length();
        }


        return md5;
    }

    /**
     * 把byte[] 转成小写的十六进制
     */
    private static final String bytesToHexString(byte[] src) {
        StringBuffer stringBuilder = new StringBuffer("");
        for (int i = 0; i < src.length; i++) {
            // Adding 256 maps every byte into 128 to 383, and only the last two hex digits are
            // kept: -1 gives 255, so "ff"; 16 gives 272, "110", so "10".
            int v = src[i] + 256;
            String hv = "00" + Integer.toHexString(v);
            int l = hv.length();
            String hc = hv.substring(l - 2);
            stringBuilder.append(hc);
        }
        return stringBuilder.toString();
    }
}
