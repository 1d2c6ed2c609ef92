package com.quamemex.fq.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the question-bank files fetched from the object store. Scheme: the file body is Base64
 * text of AES/ECB/PKCS5Padding ciphertext; the 128-bit key is the MD5 digest of the key text
 * (KeyParamters.toString(), UTF-8).
 */
public class AESOperator {

    private static volatile AESOperator instance;

    private AESOperator() {
    }

    public static AESOperator getInstance() {
        if (instance == null) {
            synchronized (AESOperator.class) {
                if (instance == null) {
                    instance = new AESOperator();
                }
            }
        }
        return instance;
    }

    /**
     * The plain text in the given charset, or "" when the text cannot be opened with this key.
     */
    public String decrypt(String encrypted, String keyText, String charset) {
        if (encrypted == null || keyText == null) return "";
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(keyText.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted.trim(), Base64.DEFAULT));
            return new String(plain, charset);
        } catch (Exception e) {
            return "";
        }
    }
}
