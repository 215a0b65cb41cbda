/*
 * Sends debug and info messages to the Android log under one fixed tag, so all of the library's
 * output can be filtered together.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import android.util.Log;

public class LogHelper {

    private static final String TAG = "n7E6HEv2";

    public static void printD(String msg) {
        Log.d(TAG, msg);
    }

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }
}
