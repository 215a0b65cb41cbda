/*
 * Immutable pair of a log type and its content, matching the two columns of the SDKLog table and
 * passed to DBHelper.saveSDKLog.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.vo;

public class SDKLog {

    private final String logType;
    private final String logContent;

    public SDKLog(String logType, String logContent) {
        this.logType = logType;
        this.logContent = logContent;
    }

    public String getLogType() {
        return logType;
    }

    public String getLogContent() {
        return logContent;
    }
}
