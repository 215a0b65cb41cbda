/*
 * Stand-in for the string-hiding tool's runtime class, which that tool's build step generates.
 * decode hands its argument back as it is: it decodes nothing, so the code's hidden strings stay hidden.
 */
package com.cynos.sdk.boot;

public final class StringFog {

    public static String decode(String data) {
        return data;
    }
}
