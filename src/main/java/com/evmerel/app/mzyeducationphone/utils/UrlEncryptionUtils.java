package com.evmerel.app.mzyeducationphone.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs every request: the query string carries the current time and an MD5 signature of it
 * keyed with the app's secret, which the server checks.
 */
public class UrlEncryptionUtils {
    private static final String SECRET = "mzy-education-phone";
    private static UrlEncryptionUtils instance;

    public static synchronized UrlEncryptionUtils getInstance() {
        if (instance == null) {
            instance = new UrlEncryptionUtils();
        }
        return instance;
    }

    /**
     * Query text without a leading "?" or trailing "&": timestamp=...&sign=...
     */
    public String getParameter() {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return "timestamp=" + timestamp + "&sign=" + md5(timestamp + SECRET);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
