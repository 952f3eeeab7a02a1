/*
 * Each public method picks a mode and direction and delegates to run, which builds a fresh Cipher
 * on every call. Encryption returns Base64 without line breaks; decryption expects Base64 and
 * returns UTF-8 text.
 */
package com.dalveno.nethosp.doctor.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 加解密，密文为 Base64 文本。encrypt/decrypt 用 ECB，encryptCBC/decryptCBC 用 CBC + 偏移量；
 * 均为 PKCS5 填充。密钥与偏移量取自系统属性 hosp.aes_key / hosp.aes_iv（UTF-8，补零或截断到 16 字节），
 * 须与生成患者二维码的一方一致。解密失败返回 null。
 */
public class AESEncrypt implements IEncrypt {
    private static final String KEY = System.getProperty("hosp.aes_key", "YOUR_AES_KEY");
    private static final String IV = System.getProperty("hosp.aes_iv", "YOUR_AES_IV");

    @Override
    public String encrypt(String content) {
        return run(Cipher.ENCRYPT_MODE, "AES/ECB/PKCS5Padding", content);
    }

    @Override
    public String decrypt(String content) {
        return run(Cipher.DECRYPT_MODE, "AES/ECB/PKCS5Padding", content);
    }

    @Override
    public String encryptCBC(String content) {
        return run(Cipher.ENCRYPT_MODE, "AES/CBC/PKCS5Padding", content);
    }

    @Override
    public String decryptCBC(String content) {
        return run(Cipher.DECRYPT_MODE, "AES/CBC/PKCS5Padding", content);
    }

    private static byte[] bytes16(String s) {
        // Arrays.copyOf pads with zero bytes or truncates: "abc" becomes its 3 bytes plus 13
        // zeros, and a 20-byte value keeps its first 16.
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }

    private String run(int mode, String transformation, String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec key = new SecretKeySpec(bytes16(KEY), "AES");
            // Only the CBC transformations get an IV; ECB is initialized with the key alone.
            if (transformation.contains("CBC")) {
                cipher.init(mode, key, new IvParameterSpec(bytes16(IV)));
            } else {
                cipher.init(mode, key);
            }
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] out = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(out, Base64.NO_WRAP);
            }
            // Trimming first keeps surrounding whitespace or a trailing newline from breaking
            // Base64 decoding.
            byte[] out = cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
