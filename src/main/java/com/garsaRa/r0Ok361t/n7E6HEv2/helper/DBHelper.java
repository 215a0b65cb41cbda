/*
 * Wraps a SQLite database obtained from SQLHelper, holding key/value device info, a task table,
 * SDK logs and ad JSON records. The constructor opens a writable database only if CoreContext
 * already has a context; otherwise every method returns "" or false. Reads and writes lock on the
 * shared SQLHelper, reopen the database when it is closed, and build SQL by formatting arguments
 * into string templates. Each write statement runs in its own transaction and closes the database
 * afterwards, so the next call reopens it.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cynos.sdk.boot.StringFog;
import com.garsaRa.r0Ok361t.n7E6HEv2.CoreContext;
import com.garsaRa.r0Ok361t.n7E6HEv2.vo.SDKLog;

public class DBHelper {

    private SQLiteDatabase _sqlDB = null;
    private SQLHelper _sqlHelper = null;
    public DBHelper() {
        if(CoreContext.getInstance().getContext() == null) {
            _sqlHelper = null;
        } else {
            _sqlHelper = SQLHelper.getInstance(CoreContext.getInstance().getContext());
        }

        if(_sqlHelper != null) {
            _sqlDB = _sqlHelper.getWritableDatabase();
        }
    }

    /**
     * An empty result, including a missing row or an unavailable database, gives defaultValue. An
     * exception escaping the lookup gives "" instead.
     */
    public String getDeviceInfoValueFromDB(String key,String defaultValue){
        try {
            String key_value = getDeviceInfoValueFromDB(key);
            if (TextUtils.isEmpty(key_value)) {
                return defaultValue;
            } else {
                return key_value;
            }
        }catch (Exception e){
            return "";
        }
    }

    public  void saveDeviceInfoValue2DB(String key, String value) {
        LogHelper.printI(StringFog.decode("") + key + StringFog.decode("") + value + StringFog.decode(""));
        updateDeviceInfoKeyValue(key, value);
    }

    /**
     * When several rows match, the last row's value is returned; when none match, the result is
     * "". A closed database is reopened through getReadableDatabase.
     */
    public String getDeviceInfoValueFromDB(String key) {
        String value = "";

        if(null == _sqlHelper) {
            return "";
        }
        synchronized(_sqlHelper) {
            if(_sqlDB==null || _sqlHelper==null) {
                return "";
            }
            if(_sqlDB.isOpen() == false) {
                _sqlDB = _sqlHelper.getReadableDatabase();
            }
            String sql = String.format(StringFog.decode(""), key);
            Cursor cursor = _sqlDB.rawQuery(sql, null);
            try {
                while(cursor.moveToNext()) {
                    value = cursor.getString(cursor.getColumnIndex(StringFog.decode("")));
                }
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Statements run one at a time, each under the lock and in its own transaction. A failing
     * statement marks the result false, but later statements still run. The database is closed
     * after each statement, so the next iteration reopens it. The result is true only when every
     * statement succeeded.
     */
    private boolean execSQL(String[] arr_sql, boolean isImportant) {
        boolean isSuccess = true;
        if(null == _sqlHelper) {
            return false;
        }
        for (int ll = 0; ll < arr_sql.length; ll++) {
            synchronized (_sqlHelper) {
                if(_sqlDB==null || _sqlHelper==null) { return false; }
                if(_sqlDB.isOpen() == false) {
                    _sqlDB = _sqlHelper.getWritableDatabase();
                }
                _sqlDB.beginTransaction();
                try {
                    _sqlDB.execSQL(arr_sql[ll]);
                    _sqlDB.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = false;
                } finally {
                    if(_sqlDB != null) {
                        _sqlDB.endTransaction();
                        _sqlDB.close();
                    }
                }
            }
        }
        return isSuccess;
    }

    /*
    更新DeviceInfo表数据
     */
    private boolean updateDeviceInfoKeyValue(String key, String value) {
        String sql_del = String.format(StringFog.decode(""), key);
        String sql_add = String.format(StringFog.decode(""), key, value);
        String sql[] = {sql_del, sql_add};
        return execSQL(sql, true);
    }

    /**
     * A positive logRequestTimes selects a template with one extra formatted argument. Zero or
     * negative values use the shorter template, which has no request count.
     */
    public boolean addTaskManager(String index, String taskPostTime, String taskInfo, int logRequestTimes) {
        String sql;
        if(logRequestTimes > 0){
            String logRequestTimes2String = StringFog.decode("") + logRequestTimes + StringFog.decode("");
            sql = String.format(StringFog.decode(""),index, taskPostTime, taskInfo, logRequestTimes2String);
        }else {
            sql = String.format(StringFog.decode(""),index, taskPostTime, taskInfo);
        }
        String arr_sql[] = {sql};
        return execSQL(arr_sql, true);
    }

    public boolean saveSDKLog(SDKLog logObj) {
        // The log content goes through a string replacement before it is formatted into the
        // statement.
        String sql = String.format(StringFog.decode(""), logObj.getLogType(), logObj.getLogContent().replace(StringFog.decode(""), StringFog.decode("")));
        String arr_sql[] = {sql};
        return execSQL(arr_sql, false);
    }

    public boolean saveADJson(String key, String datum, String status) {
        // Arguments are passed as datum, key, status, which is the order the template expects;
        // this differs from the parameter order.
        String sql_add = String.format(StringFog.decode(""), datum, key, status);
        String arr_sql[] = {sql_add};
        return execSQL(arr_sql, false);
    }

    /**
     * Follows the same lookup pattern as getDeviceInfoValueFromDB: the last matching row wins, and
     * "" is returned when there is no row or no database. A closed database is reopened as
     * writable.
     */
    public String getADJson(String key) {
        String value = "";
        if(null == _sqlHelper) {
            return "";
        }
        synchronized(_sqlHelper) {
            if(_sqlDB==null || _sqlHelper==null) {
                return "";
            }
            if(_sqlDB.isOpen() == false) {
                _sqlDB = _sqlHelper.getWritableDatabase();
            }
            String sql = String.format(StringFog.decode(""), key);
            Cursor cursor = _sqlDB.rawQuery(sql, null);
            try {
                while(cursor.moveToNext()) {
                    value = cursor.getString(cursor.getColumnIndex(StringFog.decode("")));
                }
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return value;
    }

}
