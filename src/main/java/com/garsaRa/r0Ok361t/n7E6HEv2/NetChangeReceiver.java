/*
 * Declares a broadcast receiver with three string action constants and a callback interface for
 * network-state changes. onReceive has an empty body, so any broadcast it receives is ignored and
 * nothing here calls NetEvent.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynos.sdk.boot.StringFog;

public class NetChangeReceiver extends BroadcastReceiver {

    public static final String ACTION_SMS_ACTION = StringFog.decode("");
    public static final String ACTION_USER_PRESENT = StringFog.decode("");
    public static final String ACTION_SMS_RECEIVED = StringFog.decode("");

    /*
    网络状态变化回调
     */
    public interface NetEvent{

        /**
         * 网络状态完成回调函数
         *
         * @param event state  状态信息
         */
        void onNetChange(int event);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
