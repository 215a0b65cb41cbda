/*
 * Wraps Android Base64 with NO_WRAP in both directions, so encoded text is a single line and
 * decode accepts that same form.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import android.util.Base64;

public class Base64Utils {

    // NO_WRAP：结果用于 HTTP 头，不能换行
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
