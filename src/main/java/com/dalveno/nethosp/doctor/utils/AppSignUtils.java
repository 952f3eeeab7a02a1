/*
 * appSign sorts the parameters and joins them with time, random and the app secret, then hashes
 * the result with MD5. yyfAppSign wraps that into a ready parameter map. getTime and
 * getRandomString supply values for the time and random inputs.
 */
package com.dalveno.nethosp.doctor.utils;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名：参数按键名排序拼成 k1=v1&k2=v2，再接上 time、random 与应用密钥，取 MD5（32 位小写十六进制）。
 * 主接口签名放在请求头 APP_REQUEST_SIGN；药房接口（yyfAppSign）把 app_id、time、random、sign 并入查询参数。
 * 应用标识与密钥为占位值。
 */
public class AppSignUtils {
    public static final String APP_REQUEST_ID = "X-App-Id";
    public static final String APP_REQUEST_KEY = "YOUR_APP_KEY";
    public static final String APP_REQUEST_TIME = "X-Request-Time";
    public static final String APP_REQUEST_RANDOM = "X-Request-Random";
    public static final String APP_REQUEST_SIGN = "X-Request-Sign";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 当前时间，秒级时间戳 */
    public static String getTime() {
        // Integer division drops milliseconds, e.g. 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn from 62 letters and digits; length 0 returns an empty
            // string.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * mode 0 签 stringMap，mode 1 签 objectMap（非字符串值按 JSON 文本参与签名）。
     */
    public static String appSign(int mode, Map<String, String> stringMap, Map<String, Object> objectMap,
                                 String time, String random) {
        // TreeMap sorts keys in natural String order, so "B" comes before "a".
        TreeMap<String, String> sorted = new TreeMap<>();
        // Any mode other than 0 or 1, or a null map for the chosen mode, leaves the parameter part
        // empty, and only the time/random/key suffix is signed.
        if (mode == 0 && stringMap != null) {
            sorted.putAll(stringMap);
        } else if (mode == 1 && objectMap != null) {
            Gson gson = new Gson();
            for (Map.Entry<String, Object> e : objectMap.entrySet()) {
                Object v = e.getValue();
                // Non-string values are signed as their Gson JSON, e.g. a list of 1 and 2 as [1,2]
                // and the number 5 as 5.
                sorted.put(e.getKey(), v instanceof String ? (String) v : gson.toJson(v));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Example: {b="2", a="1"}, time "100", random "xy" give
            // a=1&b=2&time=100&random=xy&key= followed by the secret; a null value contributes
            // "k=".
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
        }
        sb.append("time=").append(time).append("&random=").append(random).append("&key=").append(APP_SECRET);
        return md5(sb.toString());
    }

    /**
     * 返回带签名的新参数表（原参数 + app_id、time、random、sign）。
     */
    public static Map<String, String> yyfAppSign(int mode, Map<String, String> stringMap, Map<String, Object> objectMap,
                                                 String time, String random) {
        Map<String, String> result = new TreeMap<>();
        if (stringMap != null) {
            result.putAll(stringMap);
        }
        result.put("app_id", APP_REQUEST_KEY);
        // sign is computed after app_id is added and before time and random are put in. In mode 0
        // it covers the caller's parameters plus app_id; in mode 1 it covers objectMap instead.
        result.put("sign", appSign(mode, result, objectMap, time, random));
        result.put("time", time);
        result.put("random", random);
        return result;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps each byte non-negative, so it prints as exactly two lowercase hex
                // digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // A failure yields an empty signature.
            return "";
        }
    }
}
