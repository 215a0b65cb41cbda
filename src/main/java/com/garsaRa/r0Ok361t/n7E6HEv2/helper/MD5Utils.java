/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, using RSAUtilsV2's hex formatter.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String getMD5Code(String content) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        return RSAUtilsV2.bytesToHexString(digest);
    }
}
