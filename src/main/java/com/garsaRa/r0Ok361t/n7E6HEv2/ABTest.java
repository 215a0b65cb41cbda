/*
 * Keeps one process-wide A/B test configuration, held as a JSON array string, along with a path
 * array, and answers lookups against it. Callers first store the configuration with setAllConfig.
 * getPathID and getNodeType then both delegate to getElement, which parses the stored string on
 * every call and scans for the entry whose key field equals the requested path.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2;

import com.cynos.sdk.boot.StringFog;
import com.garsaRa.r0Ok361t.n7E6HEv2.helper.LogHelper;

import org.json.JSONArray;

public class ABTest {

    private static volatile ABTest _instance = null;

    private String TYPE_PID = StringFog.decode("");
    private String TYPE_NT = StringFog.decode("");

    private String AllConfig;
    private String[] path;
    private String NodeType;

    /*
    单实例，使用懒加载
     */
    public static synchronized ABTest getInstance() {
        // Double-checked creation inside a method that is already synchronized, so at most one
        // instance is ever built.
        if (_instance == null) {
            synchronized (ABTest.class) {
                if (_instance == null) {
                    _instance = new ABTest();
                }
            }
        }
        return _instance;
    }

   

    public String getAllConfig() {
        return AllConfig;
    }

    /*
    设置新的abtest配置
     */
    public void setAllConfig(String allConfig) {
        AllConfig = allConfig;
    }

    public String[] getPath() {
        return path;
    }

    /*
    设置path信息
     */
    public void setPath(String[] path) {
        this.path = path;
    }

    /*
    通过abtest的path 获取path id
     */
    public String getPathID(String path) {
        return getElement(path, TYPE_PID);
    }

    /*
    通过abtest的path 获取NodeType
     */
    public String getNodeType(String path) {
        return getElement(path, TYPE_NT);
    }

    /**
     * The loop does not stop at a match, so when several entries share the path the last one wins.
     * A null or malformed configuration, or a matching entry without the requested field, throws.
     * The exception is caught, and the value found so far, or the initial default, is returned.
     */
    public String getElement(String path, String element) {
        String jsonStr = StringFog.decode("");
        LogHelper.printD(StringFog.decode("") + path);
        try {
            JSONArray jsonArray = new JSONArray(AllConfig);
            for (int ii = 0; ii < jsonArray.length(); ii++) {
                if (jsonArray.getJSONObject(ii).getString(StringFog.decode("")).equals(path)) {
                    LogHelper.printI(StringFog.decode("") + jsonArray.getJSONObject(ii).toString());
                    jsonStr = jsonArray.getJSONObject(ii).getString(element);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

}
