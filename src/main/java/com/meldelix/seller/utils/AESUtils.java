package com.meldelix.seller.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密 app_token: AES/ECB/PKCS5Padding with the 16-byte KEY, the result Base64 encoded
 * (no line breaks). The server decrypts with the same KEY and TRANSFORMATION.
 */
public class AESUtils {
    public static final String KEY = "seller_app_token";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        byte[] result = cipher.doFinal(content.getBytes("UTF-8"));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }
}
