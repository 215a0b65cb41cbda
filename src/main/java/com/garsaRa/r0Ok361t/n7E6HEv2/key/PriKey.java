/*
 * Makes one random 16-character key per process from 62 letters and digits with SecureRandom, and
 * shares it through a lazily created singleton, so every caller sees the same key until the
 * process restarts.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.key;

import java.security.SecureRandom;

public class PriKey {

    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final int KEY_LENGTH = 16;

    private static volatile PriKey _instance = null;

    // 会话密钥，16 个字符供 AES-128 使用
    private final String _key;

    private PriKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(KEY_LENGTH);
        for (int ii = 0; ii < KEY_LENGTH; ii++) {
            // Each character is drawn uniformly from CHARS, and because they are ASCII the 16
            // characters encode to 16 UTF-8 bytes.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        _key = sb.toString();
    }

    /*
    单实例，使用懒加载
     */
    public static synchronized PriKey getInstance() {
        if (_instance == null) {
            synchronized (PriKey.class) {
                if (_instance == null) {
                    _instance = new PriKey();
                }
            }
        }
        return _instance;
    }

    public String get_key() {
        return _key;
    }
}
