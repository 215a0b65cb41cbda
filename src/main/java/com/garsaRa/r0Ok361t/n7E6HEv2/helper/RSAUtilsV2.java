/*
 * Converts bytes to lowercase hex and builds an RSA public key from X.509 bytes that are given as
 * hex text.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class RSAUtilsV2 {

    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            // Masking with 0xFF keeps each byte to two digits, so -1 prints as ff and not as a
            // sign-extended value.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /*
    十六进制写成的 X.509 公钥
     */
    public static RSAPublicKey getPublicKey(String hexKey) throws GeneralSecurityException {
        // An odd-length input loses its last character because length / 2 rounds down, and a
        // non-hex pair makes parseInt throw.
        byte[] keyBytes = new byte[hexKey.length() / 2];
        for (int ii = 0; ii < keyBytes.length; ii++) {
            keyBytes[ii] = (byte) Integer.parseInt(hexKey.substring(ii * 2, ii * 2 + 2), 16);
        }
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }
}
