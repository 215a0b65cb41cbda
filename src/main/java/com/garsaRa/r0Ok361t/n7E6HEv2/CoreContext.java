/*
 * Keeps one process-wide Android Context in a lazily created singleton, so code without its own
 * Context can read the one the host sets through setContext.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2;

import android.content.Context;

public class CoreContext {

    private static volatile CoreContext _instance = null;

    private Context context;

    /*
    单实例，使用懒加载
     */
    public static synchronized CoreContext getInstance() {
        if (_instance == null) {
            synchronized (CoreContext.class) {
                if (_instance == null) {
                    _instance = new CoreContext();
                }
            }
        }
        return _instance;
    }

    public Context getContext() {
        // Returns null until setContext has run; DBHelperTest sets null on purpose to reach the
        // no-context path.
        return context;
    }

    /*
    由应用设置一次 Application Context
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
