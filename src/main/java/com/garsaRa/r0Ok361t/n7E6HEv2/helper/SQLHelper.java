/*
 * Opens one SQLite database file for the library through a single lazily created SQLiteOpenHelper.
 * The first time the file is opened, onCreate builds four tables whose columns are untyped text,
 * apart from one integer counter. They hold key-value device info, queued tasks with a request
 * count, log entries, and JSON entries with a status.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "n7E6HEv2.db";
    private static final int DB_VERSION = 1;

    private static volatile SQLHelper _instance = null;

    private SQLHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /*
    单实例，使用懒加载
     */
    public static synchronized SQLHelper getInstance(Context context) {
        if (_instance == null) {
            synchronized (SQLHelper.class) {
                if (_instance == null) {
                    // The first caller's context is the one kept, and later calls ignore their
                    // argument.
                    _instance = new SQLHelper(context);
                }
            }
        }
        return _instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DeviceInfo (key TEXT, value TEXT)");
        db.execSQL("CREATE TABLE TaskManager (taskIndex TEXT, taskPostTime TEXT, taskInfo TEXT, logRequestTimes INTEGER)");
        db.execSQL("CREATE TABLE SDKLog (logType TEXT, logContent TEXT)");
        db.execSQL("CREATE TABLE ADJson (key TEXT, datum TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
