/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, taking the key as a string's
 * UTF-8 bytes; encrypt returns raw bytes, while decode expects Base64 text.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtilsV2 {

    public static byte[] encrypt(String content, String key) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
    }

    /*
    解密服务器返回的 Base64 文本
     */
    public static String decode(String content, String key) throws GeneralSecurityException {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Utils.decode(content));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        // A new Cipher is built for each call, so calls on different threads share no cipher
        // state.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string must encode to 16, 24 or 32 bytes, as PriKey's 16 ASCII characters do;
        // any other length makes init throw.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
