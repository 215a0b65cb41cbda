/*
 * Holds a public key string in a lazily created singleton; the host stores it with set_key and
 * readers see the empty string until then.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.key;

public class PubKey {

    private static volatile PubKey _instance = null;

    // 服务器公钥（X.509 的 Base64），收到前为空
    private String _key = "";

    /*
    单实例，使用懒加载
     */
    public static synchronized PubKey getInstance() {
        if (_instance == null) {
            synchronized (PubKey.class) {
                if (_instance == null) {
                    _instance = new PubKey();
                }
            }
        }
        return _instance;
    }

    public String get_key() {
        return _key;
    }

    public void set_key(String key) {
        _key = key;
    }
}
